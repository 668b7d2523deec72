/*
 * ActionIcon that always yields DismissAction11.CLOSE, because its final icon field is assigned
 * only in the constructor.
 */
package app.ui;

public final class CloseIconSlotF extends ActionIcon {
    public final DismissAction11 icon;

    public CloseIconSlotF() {
        this.icon = DismissAction11.CLOSE;
    }

    @Override
    public DismissAction11 getIcon() {
        return this.icon;
    }
}
