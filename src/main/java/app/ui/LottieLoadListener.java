/*
 * Runs when the Lottie composition has loaded. If the guide scene has already played, it launches
 * RecommendEffectPlayStartJob with a delay and unregisters itself.
 */
package app.ui;

public final class LottieLoadListener implements ResultListener11 {
   public final RecommendEffectGuideScene owner;
   public final LottieAnimationView animationView;

   public LottieLoadListener(RecommendEffectGuideScene owner, LottieAnimationView animationView) {
      super();
      this.owner = owner;
      this.animationView = animationView;
   }

   @Override
   public final void onResult2(LottieComposition2 composition) {
      if (this.owner.hasPlayed) {
         // The delay is twice the duration after the cast to long, so 1500.7 becomes 1500 and then
         // 3000; a null composition gives 0.
         long delay = composition != null ? (long)composition.getDuration() * 2L : 0L;
         RecommendEffectGuideScene scene = this.owner;
         EmptyCoroutineScope scope = EmptyCoroutineScope.INSTANCE;
         TaskDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
         CoroutineLauncher6.launch$default(scope, IoDispatcher.instance, null, new RecommendEffectPlayStartJob(delay, scene, null), 2);
         // Removal happens only inside this branch, so the listener stays registered while
         // hasPlayed is false.
         this.animationView.removeLottieOnCompositionLoadedListener(this);
      }

   }
}
