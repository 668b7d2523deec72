package app.ui;

public final class AdStateIdle extends AdLandingState {
    /**
     * Shared singleton. The class has no fields, so one instance serves every use.
     */
    public static final AdStateIdle INSTANCE = new AdStateIdle();
}
