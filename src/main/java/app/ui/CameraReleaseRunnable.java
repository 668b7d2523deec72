/*
 * Runnable that, when it runs, hides the preview view of whatever CameraCapture
 * CameraCaptureManager holds at that moment, and does nothing if the capture or its view is null.
 */
package app.ui;

import android.view.View;

public final class CameraReleaseRunnable implements Runnable {
    public static final CameraReleaseRunnable INSTANCE = new CameraReleaseRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("CameraCaptureManager@d881.release$1");
        try {
            CameraCapture cameraCapture = CameraCaptureManager.cameraCapture;
            View previewView = cameraCapture != null ? cameraCapture.previewView : null;
            if (previewView != null) {
                LiveUtilsKt.setGone(previewView);
            }
        } catch (Throwable th) {
            // Throwables accepted by ExceptionFilter are swallowed so that TraceLogger.end still
            // runs; any other Throwable is rethrown and skips it.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("CameraCaptureManager@d881.release$1");
    }
}
