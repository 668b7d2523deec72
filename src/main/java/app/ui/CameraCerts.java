/*
 * Creates two Cert objects once, at class initialization, through the EventReporter51 singleton.
 * One is for opening the camera on page entry and one is for preview surface creation.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

public final class CameraCerts {

    public static final Cert openCameraCert;
    public static final Cert openCameraPreviewCert;

    static {
        EventReporter51 reporter = EventReporter51.INSTANCE;
        openCameraCert = reporter.create(
                CameraEvent2.FTC_OPEN_CAMERA_ENTER_PAGE,
                DuetSource.SHOOT
        );
        openCameraPreviewCert = reporter.create(
                CameraEvent2.OPEN_CAMERA_ENTER_PAGE_SURFACE_CREATE,
                DuetSource.TTEP_PREVIEW
        );
    }
}
