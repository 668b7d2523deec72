/*
 * Looks up the registered CameraCaptureListener, returning null when the registry is null or holds
 * no such service.
 */
package app.ui;

import com.ss.android.vesdk.VECameraCapture;

public final class CameraCaptureServiceKt {
    public static final CameraCaptureListener<VECameraCapture> getCameraCaptureService() {
        ServiceRegistry17 registry = ServiceRegistry12.getRegistry();
        return (CameraCaptureListener) (registry != null ? registry.getService(CameraCaptureListener.class) : null);
    }
}
