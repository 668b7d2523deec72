/*
 * Suspendable action that starts the social avatar flow from a captured entrance model and
 * completion callback. invoke builds a new instance through create, bound to the given
 * continuation, and runs its body with Unit. The body checks its input for failure, then hands the
 * model and callback to the static SocialAvatarServiceImpl.startSocialAvatarFlow.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl$enterSocialAvatarFlow$1$2", f = "SocialAvatarServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class EnterFlowAction extends SuspendLambda implements Function2 {
   public final SocialAvatarServiceImpl service;
   public final SocialAvatarCreationEntranceModel model;
   public final Function0<Unit> callback;

   public EnterFlowAction(SocialAvatarServiceImpl service, SocialAvatarCreationEntranceModel model, Function0<Unit> callback, Continuation<? super EnterFlowAction> completion) {
      super(2, (Continuation)completion);
      this.service = service;
      this.model = model;
      this.callback = callback;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("SocialAvatarServiceImpl@45de.enterSocialAvatarFlow$1$2");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(value);
      SocialAvatarCreationEntranceModel model = this.model;
      Function0<Unit> callback = this.callback;
      // Static call, so the flow starts from the model and callback alone; the body returns Unit
      // whenever startSocialAvatarFlow returns normally.
      SocialAvatarServiceImpl.startSocialAvatarFlow(model, callback);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("SocialAvatarServiceImpl@45de.enterSocialAvatarFlow$1$2");
      return unit;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((SuspendBody)(Object)this.create(obj, (Continuation<?>)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The new instance shares the same service, model and callback objects by reference.
      return (Continuation)(new EnterFlowAction(this.service, this.model, this.callback, completion));
   }
}
