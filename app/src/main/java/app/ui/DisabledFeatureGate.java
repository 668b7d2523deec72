/*
 * Implements SaveConfig so that both the download-item check and isEnabled always return false.
 */
package app.ui;

public final class DisabledFeatureGate implements SaveConfig {
    @Override // app.ui.SaveConfig
    public boolean isDownloadItemChecked() {
        return false;
    }

    @Override // app.ui.SaveConfig
    public boolean isEnabled() {
        return false;
    }
}
