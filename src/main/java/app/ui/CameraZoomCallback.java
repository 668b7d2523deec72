/*
 * Receives zoom capability results from the camera and logs them when IO-device logging is on. It
 * then hands the maximum zoom back through an int array shared with the caller. Element 1 is
 * written under the caller's lock, followed by notifyAll, so a thread waiting on that same lock
 * wakes up and can read the value.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.List;

public final class CameraZoomCallback implements ZoomAbilityListener {
    /**
     * Set to true in the constructor and never changed, so isSupported always reports true.
     */
    public final boolean supported;
    public final Object lock;
    public final int[] zoomResult;

    @Override
    public final boolean isSupported() {
        return this.supported;
    }

    public CameraZoomCallback(Object lock, int[] zoomResult) {
        this.supported = true;
        this.lock = lock;
        this.zoomResult = zoomResult;
    }

    @Override
    public final void onZoomValue(float zoomValue, int cameraType, boolean stopped) {
        if (AVLog.enableLogToIODevice2()) {
            AVLog.logToIODevice2(4, "CameraCaptureManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("queryZoomAbility: cameraType ").append(cameraType).append(", zoomValue ").append(zoomValue).append(", stopped ").append(stopped)), null, 31, 10000);
        }
    }

    @Override
    public final void onZoomAbility(int cameraType, boolean supportZoom, boolean supportSmooth, float maxZoom, List<Integer> ratios) {
        try {
            Object guard = this.lock;
            int[] results = this.zoomResult;
            synchronized (guard) {
                if (AVLog.enableLogToIODevice2()) {
                    String text = "";
                    // Builds a bracketed list: ratios 1 and 2 give "[1", then "[1, 2". The closing
                    // bracket is added only when at least one ratio was seen.
                    for (Number ratio : ratios) {
                        int ratioValue = ratio.intValue();
                        text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(text).append(text.length() == 0 ? "[" : ", ").append(ratioValue));
                    }
                    String ratiosText = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(text).append(text.length() == 0 ? "" : "]"));
                    AVLog.logToIODevice2(4, "CameraCaptureManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("queryZoomAbility: cameraType ").append(cameraType).append(", supportZoom ").append(supportZoom).append(", supportSmooth ").append(supportSmooth).append(", maxZoom ").append(maxZoom).append(", ratios ").append(ratiosText)), null, 20, 10000);
                }
                // The int cast drops the fraction, so a maxZoom of 7.9 is stored as 7. The write
                // comes before notifyAll, so the woken thread sees it.
                results[1] = (int) maxZoom;
                guard.notifyAll();
            }
            return;
        } catch (Exception e) {
            ViewUtils5.reportException(e);
            return;
        }
    }
}
