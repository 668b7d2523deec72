/*
 * Holds the current CameraCapture and preview flags in static fields and tears the capture down.
 * releaseCamera asks the capture to release its camera only when a Cert is passed. It then either
 * hides the preview view at once or, when the smooth-room-create setting is on, posts
 * CameraReleaseRunnable to the main thread. The static reference is cleared whether or not a Cert
 * was given.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.broadcast.AnchorSmoothRoomCreateOptABSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastHostUseTTLH;
import com.bytedance.bpea.basics.Cert;

public final class CameraCaptureManager {
    public static CameraCapture cameraCapture;
    public static boolean isPreviewing;
    public static final PreconnectGate preconnectGate = new PreconnectGate(false);
    public static boolean smoothRoomCreateFlag = true;

    public static final boolean isSmoothRoomCreateEnabled() {
        // Enabled only when both the static flag and the LiveBroadcastHostUseTTLH setting are
        // true.
        if (!smoothRoomCreateFlag || !LiveBroadcastHostUseTTLH.getEnable()) {
            return false;
        }
        return true;
    }

    public static final void releaseCamera(Cert cert) {
        if (cert != null) {
            CameraCapture cameraCapture2 = cameraCapture;
            if (cameraCapture2 != null) {
                cameraCapture2.releaseCamera(cert);
            }
            if (AnchorSmoothRoomCreateOptABSetting.INSTANCE.enable()) {
                MainThreadHandler.post(CameraReleaseRunnable.INSTANCE);
            } else {
                CameraCapture cameraCapture3 = cameraCapture;
                View previewView = cameraCapture3 != null ? cameraCapture3.previewView : null;
                if (previewView != null) {
                    LiveUtilsKt.setGone(previewView);
                }
            }
        }
        cameraCapture = null;
    }
}
