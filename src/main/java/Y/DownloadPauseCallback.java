/*
 * Pause listener with two variants that differ only in what they cancel: variant 0 cancels an
 * ApiCall and variant 1 a DownloadTask5. On a true argument each sets a shared one-element flag
 * array, cancels the download and detaches itself from the controller. On false it does nothing.
 */
package Y;

import X.ApiCall;
import X.DownloadPauseController;
import X.DownloadTask5;
import X.GeckoLogger;

import kotlin.jvm.functions.Function1;

public class DownloadPauseCallback implements Function1 {
    // Selects which body invoke() runs.
    public final int variant;
    /**
     * Must hold a boolean[] of length at least one. The array is shared, so whoever created it
     * sees index 0 become true.
     */
    public Object pausedFlag;
    public Object download;
    public Object controller;

    public DownloadPauseCallback(Object pausedFlag, Object download, Object controller, int variant) {
        this.variant = variant;
        this.pausedFlag = pausedFlag;
        this.download = download;
        this.controller = controller;
    }

    public static final Object onPauseCall(DownloadPauseCallback downloadPauseCallback, Object obj) {
        if (((Boolean) obj).booleanValue()) {
            GeckoLogger.log("gecko-debug-tag", "on pause in downloadFile");
            boolean[] zArr = (boolean[]) downloadPauseCallback.pausedFlag;
            zArr[0] = true;
            ((ApiCall) downloadPauseCallback.download).cancel();
            ((DownloadPauseController) downloadPauseCallback.controller).removeListener(downloadPauseCallback);
        }
        return null;
    }

    public static final Object onPauseTask(DownloadPauseCallback downloadPauseCallback, Object obj) {
        if (((Boolean) obj).booleanValue()) {
            GeckoLogger.log("gecko-debug-tag", "on pause in downloadFile");
            boolean[] zArr = (boolean[]) downloadPauseCallback.pausedFlag;
            zArr[0] = true;
            ((DownloadTask5) downloadPauseCallback.download).cancel();
            ((DownloadPauseController) downloadPauseCallback.controller).removeListener(downloadPauseCallback);
        }
        return null;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return onPauseCall(this, obj);
            case 1:
                return onPauseTask(this, obj);
            default:
                return null;
        }
    }
}
