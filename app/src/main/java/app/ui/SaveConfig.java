/*
 * Two flags that SaveUploadVideoHelper reads when it decides whether an upload also saves locally.
 */
package app.ui;

public interface SaveConfig {
    boolean isEnabled();

    boolean isDownloadItemChecked();
}
