package app.ui;

public final class AdStateShowing extends AdLandingState {
    /**
     * Shared singleton. It carries no data, so one instance is enough.
     */
    public static final AdStateShowing INSTANCE = new AdStateShowing();
}
