/*
 * When a composition finishes loading, sets the captured view's max frame to the composition's
 * duration minus one, truncating any fraction; for example, 90 frames gives 89.
 */
package app.ui;

public final class LottieMaxFrameListener implements CompositionLoadedListener {
    public final LottiePlayerView $this_apply;

    public LottieMaxFrameListener(LottiePlayerView view) {
        this.$this_apply = view;
    }

    @Override
    public final void onCompositionLoaded(AnimationComposition composition) {
        this.$this_apply.setMaxFrame((int) (composition.durationFrames - 1));
    }
}
