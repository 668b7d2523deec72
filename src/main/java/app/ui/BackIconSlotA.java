/*
 * ActionIcon whose icon is set to DismissAction11.BACK in the constructor and returned unchanged.
 */
package app.ui;

public final class BackIconSlotA extends ActionIcon {
    public final DismissAction11 icon;
    public BackIconSlotA() {
        this.icon = DismissAction11.BACK;
    }
    @Override
    public DismissAction11 getIcon() {
        return this.icon;
    }
}
