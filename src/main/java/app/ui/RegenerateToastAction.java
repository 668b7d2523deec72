/*
 * Suspendable action on a SocialAvatarReviewFragment that turns off the fragment's loading state
 * and then shows a text toast from a string resource. invoke builds a new instance through create
 * and runs its body with Unit.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment$triggerRegenerate$1$2$1", f = "SocialAvatarReviewFragment.kt", l = {}, m = "invokeSuspend")
public final class RegenerateToastAction extends SuspendLambda implements Function2 {
   public final SocialAvatarReviewFragment fragment;

   public RegenerateToastAction(SocialAvatarReviewFragment fragment, Continuation<? super RegenerateToastAction> completion) {
      super(2, (Continuation)completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("SocialAvatarReviewFragment@1d80.triggerRegenerate$1$2$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(value);
      // Loading is cleared, with both flags false, before the toast appears; the body always
      // returns Unit, with no Activity check.
      this.fragment.showLoading(false, false);
      // The toast builder takes the fragment itself rather than an Activity.
      TextToastBuilder toast = new TextToastBuilder(this.fragment);
      toast.setText(com.ss.android.ugc.tiktok.lite.R.string.lg1);
      toast.show();
      TraceLogger.end("SocialAvatarReviewFragment@1d80.triggerRegenerate$1$2$1");
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((SuspendBody)(Object)this.create(obj, (Continuation<?>)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new RegenerateToastAction(this.fragment, completion));
   }
}
