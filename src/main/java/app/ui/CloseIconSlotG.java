/*
 * ActionIcon with a fixed DismissAction11.CLOSE icon, assigned in the constructor and returned
 * unchanged by getIcon.
 */
package app.ui;

/**
 * 关闭图标
 */
public final class CloseIconSlotG extends ActionIcon {

    public final DismissAction11 icon;

    public CloseIconSlotG() {
        this.icon = DismissAction11.CLOSE;
    }

    @Override
    public DismissAction11 getIcon() {
        return this.icon;
    }
}
