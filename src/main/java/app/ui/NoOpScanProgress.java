/*
 * Progress listener whose onProgress ignores every scan progress report.
 */
package app.ui;

public final class NoOpScanProgress extends ScanProgressAdapter {
    @Override
    public final void onProgress() {
    }
}
