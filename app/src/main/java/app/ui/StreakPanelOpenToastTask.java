/*
 * Shows the R.string.gtr toast on a captured activity. create copies the activity into a new
 * instance bound to the new completion. invoke runs create and then invokeSuspend with Unit.
 * invokeSuspend resolves the string through the activity and passes it to a ToastBuilder6 built on
 * that same activity.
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
   c = "com.ss.android.ugc.aweme.im.streak.impl.view.panel.StreakPanelRouter$openPanel$1$2$1",
   f = "StreakPanelRouter.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StreakPanelOpenToastTask extends SuspendLambda implements Function2 {
   public final Activity activity;

   public StreakPanelOpenToastTask(Activity activity, Continuation<? super StreakPanelOpenToastTask> completion) {
      super(2, (Continuation)completion);
      this.activity = activity;
   }

   // The completion given to create becomes the new instance's completion; the value argument is
   // dropped.
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new StreakPanelOpenToastTask(this.activity, (Continuation)completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((StreakPanelOpenToastTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("StreakPanelRouter@b39d.openPanel$1$2$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      // getString is called directly on the captured activity, so a null activity throws here
      // before any toast is built.
      String text = this.activity.getString(R.string.gtr);
      ToastBuilder6 toast = new ToastBuilder6(this.activity);
      toast.setText(text);
      toast.show();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("StreakPanelRouter@b39d.openPanel$1$2$1");
      return unit;
   }
}
