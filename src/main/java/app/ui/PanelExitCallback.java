/*
 * Toolbar callback for the sound adjust panel that exits saving on confirm and exits discarding on
 * cancel.
 */
package app.ui;

public final class PanelExitCallback implements ToolbarCancelCallback {
    public final SoundAdjustPanel panel;

    public PanelExitCallback(SoundAdjustPanel soundAdjustPanel) {
        this.panel = soundAdjustPanel;
    }

    @Override
    public final void onConfirm() {
        this.panel.exit(true);
    }

    @Override
    public final void onCancel() {
        this.panel.exit(false);
    }
}
