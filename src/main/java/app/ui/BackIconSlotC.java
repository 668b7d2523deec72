/*
 * ActionIcon that fixes DismissAction11.BACK in its constructor and returns it from getIcon.
 */
package app.ui;

public final class BackIconSlotC extends ActionIcon {
    public final DismissAction11 icon;
    public BackIconSlotC() {
        this.icon = DismissAction11.BACK;
    }
    @Override
    public DismissAction11 getIcon() {
        return this.icon;
    }
}
