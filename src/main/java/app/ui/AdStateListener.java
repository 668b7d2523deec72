package app.ui;

public interface AdStateListener {
    /**
     * Receives the new landing state, for example AdStateShown.INSTANCE.
     */
    void onAdStateChange(AdLandingState adLandingState);
}
