/*
 * Adapts a PublishComponentHost and a PublishListener to SaveConfig, reading their checked and
 * enabled states on each call.
 */
package app.ui;

public final class CheckableEnabledAdapter implements SaveConfig {
    public final PublishComponentHost checkable;
    public final PublishListener listener;

    public CheckableEnabledAdapter(PublishComponentHost checkable2, PublishListener enabledControl) {
        this.checkable = checkable2;
        this.listener = enabledControl;
    }

    @Override
    public final boolean isDownloadItemChecked() {
        PublishComponentHost checkable2 = this.checkable;
        // A null host counts as unchecked.
        return checkable2 != null && checkable2.isChecked();
    }

    @Override
    public final boolean isEnabled() {
        PublishListener enabledControl = this.listener;
        // A null listener counts as disabled; otherwise its enabled field is read live, not
        // captured at construction.
        return enabledControl != null && enabledControl.enabled;
    }
}
