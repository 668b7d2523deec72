/*
 * Result callback for the trim panel: cancel and failure both exit without saving, while success
 * does nothing.
 */
package app.ui;

public final class ExitOnResultListener implements ResultCallback22 {
    public final SmartTrimPanel3 panel;

    public ExitOnResultListener(SmartTrimPanel3 smartTrimPanel3) {
        this.panel = smartTrimPanel3;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onCancel() {
        this.panel.exit(false);
    }

    @Override
    public final void onFail() {
        this.panel.exit(false);
    }
}
