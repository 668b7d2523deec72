/*
 * Shows a toast with caller-supplied text on a given activity when run as a coroutine body. The
 * constructor captures the activity and the text. create copies both into a fresh instance bound
 * to the new completion. invoke chains create with invokeSuspend, so each call runs on its own
 * instance. invokeSuspend builds a ToastBuilder6 from the activity, sets the text, shows it and
 * returns Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.bagicon.BagGuideTooltipController$debugToast$1$1",
   f = "BagGuideTooltipController.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BagGuideDebugToastTask extends SuspendLambda implements Function2 {
   public final Activity activity;
   public final String text;

   public BagGuideDebugToastTask(Activity activity, String text, Continuation<? super BagGuideDebugToastTask> completion) {
      super(2, (Continuation)completion);
      this.activity = activity;
      this.text = text;
   }

   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new BagGuideDebugToastTask(this.activity, this.text, (Continuation)completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((BagGuideDebugToastTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("BagGuideTooltipController@43e3.debugToast$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // throwOnFailure rethrows when $result holds a failed Result; when called through invoke,
      // $result is Unit.INSTANCE, so it does not throw on that path.
      ResultKt.throwOnFailure($result);
      ToastBuilder6 toast = new ToastBuilder6(this.activity);
      toast.setText(this.text);
      toast.show();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("BagGuideTooltipController@43e3.debugToast$1$1");
      return unit;
   }
}
