package app.ui;

public final class AdStateClosed extends AdLandingState {
    /**
     * Shared singleton. It carries no data, so one instance is enough.
     */
    public static final AdStateClosed INSTANCE = new AdStateClosed();
}
