/*
 * Suspendable two-argument action that closes the host Activity of a SocialAvatarReviewFragment.
 * invoke asks create for a fresh instance bound to the given continuation and runs that instance's
 * body with Unit. The body checks the incoming value for a failure, then finishes the Activity if
 * the fragment still has one.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment$uploadAndSaveAvatars$2$1", f = "SocialAvatarReviewFragment.kt", l = {}, m = "invokeSuspend")
public final class AvatarUploadFinishAction extends SuspendLambda implements Function2 {
   public final SocialAvatarReviewFragment fragment;

   public AvatarUploadFinishAction(SocialAvatarReviewFragment fragment, Continuation<? super AvatarUploadFinishAction> completion) {
      super(2, (Continuation)completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("SocialAvatarReviewFragment@1d80.uploadAndSaveAvatars$2$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(value);
      Activity activity = this.fragment.getActivity();
      // Stays null when getActivity returns null, so a detached fragment makes the body return
      // null instead of Unit.
      Unit result = null;
      if (activity != null) {
         activity.finish();
         result = Unit.INSTANCE;
      }
      TraceLogger.end("SocialAvatarReviewFragment@1d80.uploadAndSaveAvatars$2$1");
      return result;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((SuspendBody)(Object)this.create(obj, (Continuation<?>)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The value argument is ignored; only the fragment is carried over to the new instance.
      return (Continuation)(new AvatarUploadFinishAction(this.fragment, completion));
   }
}
