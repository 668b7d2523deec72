/*
 * Lookup table built once in a static initializer, so switches over DownloadStatus can branch on
 * small case numbers.
 */
package app.ui;

// Maps DownloadStatus ordinals to switch case numbers.
public final class PanelStateMapping {
    public static final int[] $SwitchMap$app$ui$DownloadStatus;

    static {
        // The array is sized to the enum's constant count, so any constant not assigned here maps
        // to 0, the default case. Each NoSuchFieldError is caught, so a constant absent at run
        // time leaves its slot at 0 instead of failing class initialization.
        int[] cases = new int[DownloadStatus.values().length];
        try {
            cases[DownloadStatus.NOT_DOWNLOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DownloadStatus.DOWNLOAD_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DownloadStatus.DOWNLOAD_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DownloadStatus.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DownloadStatus.DOWNLOADING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$DownloadStatus = cases;
    }
}
