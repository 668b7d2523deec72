/*
 * Looks up the page host on top of ActivityStack2 and, when that host has a fragment, toasts the
 * R.string.r5u text on it through ToastBuilder6. Its body matches FeedbackPanelRetryToastTask step
 * for step, differing only in the trace label. No fields are captured, so create builds a blank
 * instance around the new completion, and invoke runs that instance's invokeSuspend with Unit.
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
   c = "com.ss.android.ugc.aweme.im.ai.impl.smartreply.feedbackpanel.FeedbackPanelOpenHelper$notifyMsgLikeFeedback$1$2$2$1",
   f = "FeedbackPanelOpenHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FeedbackPanelToastTask extends SuspendLambda implements Function2 {
   public FeedbackPanelToastTask(Continuation<? super FeedbackPanelToastTask> completion) {
      super(2, (Continuation)completion);
   }

   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new FeedbackPanelToastTask((Continuation)completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((FeedbackPanelToastTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      // TraceLogger.begin and end take the same label and bracket the whole body, so any new
      // return path must call end with that label too.
      TraceLogger.begin("FeedbackPanelOpenHelper@aa11.notifyMsgLikeFeedback$1$2$2$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      ScenePageHost host = ActivityStack2.getTopHost();
      if(host != null) {
         Fragment fragment = host.getFragment();
         if(fragment != null) {
            Context context = fragment.getContext();
            // A fragment without a context leaves text null, and that null still reaches setText.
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
      TraceLogger.end("FeedbackPanelOpenHelper@aa11.notifyMsgLikeFeedback$1$2$2$1");
      return unit;
   }
}
