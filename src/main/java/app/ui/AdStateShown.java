package app.ui;

public final class AdStateShown extends AdLandingState {
    /**
     * Shared singleton. It carries no data, so one instance is enough.
     */
    public static final AdStateShown INSTANCE = new AdStateShown();
}
