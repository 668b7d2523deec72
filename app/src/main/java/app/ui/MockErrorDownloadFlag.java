/*
 * Returns the mock error download integer setting as is, read on every call.
 */
package app.ui;

public final class MockErrorDownloadFlag {
    public static int getMockErrorDownloadValue() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "mock_error_download",
                true
        );
    }
}
