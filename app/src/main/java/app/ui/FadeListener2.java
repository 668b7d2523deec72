package app.ui;

/**
 * Listener held by {@link ViewFadeAnimator3}.
 */
public interface FadeListener2 {
    /**
     * Implementations take one callback per fade direction.
     */
    void onFadeIn();

    void onFadeOut();
}
