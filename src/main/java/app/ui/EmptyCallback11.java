package app.ui;

/**
 * No-op action for callers that need a non-null PanelAction2.
 */
public final class EmptyCallback11 implements PanelAction2 {
    public static final EmptyCallback11 INSTANCE = new EmptyCallback11();

    @Override
    public final void execute() {
    }
}
