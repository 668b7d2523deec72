package app.ui;

/**
 * Target whose progress can be animated.
 */
public interface ProgressAnimatable extends AnimationContext {
    /**
     * Progress is an integer, unlike the float alpha of AlphaAnimatable2.
     */
    int getProgress();

    void setProgress(final int progress);
}
