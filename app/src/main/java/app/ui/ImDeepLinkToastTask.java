/*
 * Shows the R.string.eqa toast on a captured activity when run as a coroutine. The activity is the
 * only state. create passes it into a new instance with the new completion, and invoke runs create
 * and then invokeSuspend with Unit. invokeSuspend builds a ToastBuilder6 on the activity, sets the
 * resource id and shows it.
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
   c = "com.ss.android.ugc.aweme.im.service.impl.deeplink.IMDeepLinkHandlerAssem$showToast$2",
   f = "IMDeepLinkHandlerAssem.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ImDeepLinkToastTask extends SuspendLambda implements Function2 {
   public final Activity activity;

   public ImDeepLinkToastTask(Activity activity, Continuation<? super ImDeepLinkToastTask> completion) {
      super(2, (Continuation)completion);
      this.activity = activity;
   }

   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new ImDeepLinkToastTask(this.activity, (Continuation)completion));
   }

   // invoke does not run this instance's own body; it runs the copy that create returns.
   public final Object invoke(Object scope, Object completion) {
      return ((ImDeepLinkToastTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("IMDeepLinkHandlerAssem@8d6e.showToast$2");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      // Unlike the tasks that read ActivityStack2, this one never checks the activity and relies
      // on the one captured at construction.
      ToastBuilder6 toast = new ToastBuilder6(this.activity);
      // Passes the resource id and leaves resolving it to ToastBuilder6, so no string is looked up
      // here.
      toast.setTextRes(R.string.eqa);
      toast.show();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("IMDeepLinkHandlerAssem@8d6e.showToast$2");
      return unit;
   }
}
