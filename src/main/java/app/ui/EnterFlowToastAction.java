/*
 * Suspendable action that shows a short text toast from a string resource, using the context
 * stored in an EnterSocialAvatarFlowParam. invoke creates a new instance bound to the given
 * continuation and runs its body with Unit.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl$enterSocialAvatarFlow$1$3$1", f = "SocialAvatarServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class EnterFlowToastAction extends SuspendLambda implements Function2 {
   public final EnterSocialAvatarFlowParam request;

   public EnterFlowToastAction(EnterSocialAvatarFlowParam request, Continuation<? super EnterFlowToastAction> completion) {
      super(2, (Continuation)completion);
      this.request = request;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("SocialAvatarServiceImpl@45de.enterSocialAvatarFlow$1$3$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(value);
      Context context = this.request.context;
      Unit result = null;
      // The toast is built only for an Activity context; any other context skips it, and the body
      // then returns null instead of Unit.
      if (context instanceof Activity) {
         Activity it = (Activity)context;
         TextToastBuilder toast = new TextToastBuilder(it);
         toast.setText(com.ss.android.ugc.tiktok.lite.R.string.lg1);
         toast.show();
         result = Unit.INSTANCE;
      }
      TraceLogger.end("SocialAvatarServiceImpl@45de.enterSocialAvatarFlow$1$3$1");
      return result;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((SuspendBody)(Object)this.create(obj, (Continuation<?>)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Only the request is carried into the new instance; the value argument is ignored.
      return (Continuation)(new EnterFlowToastAction(this.request, completion));
   }
}
