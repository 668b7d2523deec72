/*
 * ActionIcon that stores DismissAction11.CLOSE at construction and hands the same value back from
 * getIcon.
 */
package app.ui;

public final class CloseIconSlotD extends ActionIcon {
    public final DismissAction11 icon;

    public CloseIconSlotD() {
        this.icon = DismissAction11.CLOSE;
    }

    @Override
    public DismissAction11 getIcon() {
        return this.icon;
    }
}
