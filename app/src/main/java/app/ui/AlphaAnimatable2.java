package app.ui;

/**
 * Target whose alpha can be animated.
 */
public interface AlphaAnimatable2 extends AnimationContext {
    /**
     * Alpha is a float, unlike the integer progress and visibility targets.
     */
    float getAlpha();

    void setAlpha(final float alpha);
}
