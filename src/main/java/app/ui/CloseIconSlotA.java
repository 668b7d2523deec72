/*
 * ActionIcon whose icon is fixed to DismissAction11.CLOSE in the constructor and returned by
 * getIcon.
 */
package app.ui;

public final class CloseIconSlotA extends ActionIcon {
    public final DismissAction11 icon;
    public CloseIconSlotA() {
        this.icon = DismissAction11.CLOSE;
    }
    @Override
    public DismissAction11 getIcon() {
        return this.icon;
    }
}
