/*
 * Shows a toast with the R.string.r5u text on the fragment of the topmost page host, if there is
 * one. It captures no state: create only binds a new completion, and invoke runs create and then
 * invokeSuspend with Unit. invokeSuspend asks ActivityStack2 for the top host, takes its fragment,
 * resolves the string through the fragment's context and shows it with ToastBuilder6. With no host
 * or no fragment it shows nothing and just returns Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.ai.impl.smartreply.feedbackpanel.FeedbackPanelOpenHelper$notifyMsgLikeFeedback$1$3$2$1",
   f = "FeedbackPanelOpenHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FeedbackPanelRetryToastTask extends SuspendLambda implements Function2 {
   public FeedbackPanelRetryToastTask(Continuation<? super FeedbackPanelRetryToastTask> completion) {
      super(2, (Continuation)completion);
   }

   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new FeedbackPanelRetryToastTask((Continuation)completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((FeedbackPanelRetryToastTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("FeedbackPanelOpenHelper@aa11.notifyMsgLikeFeedback$1$3$2$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      ScenePageHost host = ActivityStack2.getTopHost();
      if(host != null) {
         Fragment fragment = host.getFragment();
         if(fragment != null) {
            Context context = fragment.getContext();
            // If the fragment has no context, text stays null and is still handed to setText; only
            // a missing host or fragment skips the toast.
            String text = null;
            if(context != null) {
               text = context.getString(R.string.r5u);
            }

            ToastBuilder6 toast = new ToastBuilder6(fragment);
            toast.setText(text);
            toast.show();
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("FeedbackPanelOpenHelper@aa11.notifyMsgLikeFeedback$1$3$2$1");
      return unit;
   }
}
