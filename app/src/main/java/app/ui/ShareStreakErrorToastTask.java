/*
 * Shows the R.string.h9f error toast on the activity of the topmost page host taken from
 * ActivityStack2. It captures no state, so create only wraps the new completion, and invoke runs
 * create followed by invokeSuspend with Unit. When there is no host or no activity, invokeSuspend
 * returns Unit without a toast. Both exits call TraceLogger.end with the label used by begin.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;
import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.streak.impl.pet.share.ShareStreakUtil$showErrorToast$2",
   f = "StreakShareUtil.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShareStreakErrorToastTask extends SuspendLambda implements Function2 {
   public ShareStreakErrorToastTask(Continuation<? super ShareStreakErrorToastTask> completion) {
      super(2, (Continuation)completion);
   }

   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new ShareStreakErrorToastTask((Continuation)completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ShareStreakErrorToastTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ShareStreakUtil@bf84.showErrorToast$2");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      ScenePageHost host = ActivityStack2.getTopHost();
      Activity activity = null;
      if(host != null) {
         activity = host.getActivity();
      }

      // instanceof is false for null, so this one test covers both a missing host and a host whose
      // getActivity returns null.
      if(!(activity instanceof Activity) || activity == null) {
         Unit unit = Unit.INSTANCE;
         TraceLogger.end("ShareStreakUtil@bf84.showErrorToast$2");
         return unit;
      }

      // The string is resolved through the activity itself, which the check above has already
      // shown to be non-null.
      String text = activity.getString(R.string.h9f);
      ToastBuilder6 toast = new ToastBuilder6(activity);
      toast.setText(text);
      toast.show();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ShareStreakUtil@bf84.showErrorToast$2");
      return unit;
   }
}
