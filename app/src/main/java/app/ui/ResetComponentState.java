package app.ui;

public final class ResetComponentState extends ComponentState {
    /**
     * Shared single instance. With no equals override, comparisons go by identity.
     */
    public static final ResetComponentState instance = new ResetComponentState();
}
