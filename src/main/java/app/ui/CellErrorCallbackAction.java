/*
 * Suspendable action that passes a caught Exception to the noNetworkToast callback of a
 * SocialAvatarBottomSheetActionFragment. create copies the fragment and exception into a new
 * instance tied to the supplied continuation, and invoke runs that copy's body with Unit. The body
 * checks its input for failure, then follows fragment.actionCallback to noNetworkToast.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.ui.SocialAvatarBottomSheetActionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.ui.SocialAvatarBottomSheetActionFragment$setUpCellsInSocialAvatar$2$1$1$1$1$2$1", f = "SocialAvatarBottomSheetActionFragment.kt", l = {}, m = "invokeSuspend")
public final class CellErrorCallbackAction extends SuspendLambda implements Function2 {
   public final SocialAvatarBottomSheetActionFragment fragment;
   public final Exception exception;

   public CellErrorCallbackAction(SocialAvatarBottomSheetActionFragment fragment, Exception exception, Continuation<? super CellErrorCallbackAction> completion) {
      super(2, (Continuation)completion);
      this.fragment = fragment;
      this.exception = exception;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("SocialAvatarBottomSheetActionFragment@c983.setUpCellsInSocialAvatar$2$1$1$1$1$2$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(value);
      SocialAvatarSheetCallbacks callbacks = this.fragment.actionCallback;
      // Returns null when actionCallback or its noNetworkToast function is null, and Unit only
      // after the callback has received the exception.
      Unit result = null;
      if (callbacks != null) {
         Function1<Exception, Unit> callback = callbacks.noNetworkToast;
         if (callback != null) {
            callback.invoke(this.exception);
            result = Unit.INSTANCE;
         }
      }
      TraceLogger.end("SocialAvatarBottomSheetActionFragment@c983.setUpCellsInSocialAvatar$2$1$1$1$1$2$1");
      return result;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((SuspendBody)(Object)this.create(obj, (Continuation<?>)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each call yields a new instance with the same fragment and exception, so one action can be
      // started more than once.
      return (Continuation)(new CellErrorCallbackAction(this.fragment, this.exception, completion));
   }
}
