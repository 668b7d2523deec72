/*
 * Supplies a shared PanelOpener whose accept ignores the token and records nothing.
 */
package app.ui;

public final class NoOpPanelOpener implements PanelOpener {
    public static final NoOpPanelOpener instance = new NoOpPanelOpener();

    @Override // app.ui.PanelOpener
    public final void accept(long token) {
    }
}
