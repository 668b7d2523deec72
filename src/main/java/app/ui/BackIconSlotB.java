/*
 * ActionIcon that always reports DismissAction11.BACK, set by a field initializer.
 */
package app.ui;

public final class BackIconSlotB extends ActionIcon {
    public final DismissAction11 icon = DismissAction11.BACK;

    @Override
    public DismissAction11 getIcon() {
        return icon;
    }
}
