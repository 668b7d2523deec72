/*
 * Builds a fixed behavior group of auto-play, matrix transition and fade children, added in that
 * order. Each child gets its own SpringInterpolator instance, all with the argument 4.0.
 */
package app.ui;

// Default behavior set
public final class DefaultBehaviorSet extends AnimationTarget2 {
    public DefaultBehaviorSet() {
        // AutoPlayElement
        AnimationTargetBase autoPlay = new AutoPlayElement(true);
        autoPlay.interpolator = new SpringInterpolator(4.0F);
        addChild(autoPlay);

        // MatrixTransition
        AnimationTargetBase matrix = new MatrixTransition();
        matrix.interpolator = new SpringInterpolator(4.0F);
        addChild(matrix);

        // FadeBehavior
        AnimationTargetBase fade = new FadeBehavior();
        fade.interpolator = new SpringInterpolator(4.0F);
        addChild(fade);
    }
}
