package app.ui;

public final class AdStateHidden extends AdLandingState {
    /**
     * Shared singleton. It carries no data, so one instance is enough.
     */
    public static final AdStateHidden INSTANCE = new AdStateHidden();
}
