/*
 * Camera contract for the live features, extending CameraRecordView with a live-start event and
 * operations to open, switch, pause, resume, stop or close the camera, control audio and
 * recording, capture frames, place and token panels, and reuse the camera for live. Many
 * operations that touch the camera take a Cert. LiveShootModeComponent obtains an implementation
 * as a required dependency through its DI container.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.bytedance.bpea.basics.Cert;

import java.util.List;
import java.util.UUID;

public interface LiveCameraApi extends CameraRecordView {
    LiveEvent<Boolean> getLiveStartEvent();

    CameraMediaSession getCameraMediaSession();

    void checkCert(Cert cert, String str);

    void openCameraForLive(boolean z, Cert cert, boolean z2, boolean z3);

    CameraConfig getCameraConfig();

    void switchCamera(boolean z, Cert cert, boolean z2);

    void pauseCamera(boolean z, Cert cert);

    void enableAudio(boolean z);

    CommandSender2 getCapabilities();

    CameraHandle getPanelPosition(int[] iArr);

    void stopPreview(Cert cert, boolean z);

    int selectCamera(boolean z, Cert cert, String str);

    void setCameraOpened(Cert cert, boolean z);

    void setRecording(boolean z);

    UUID createPanelToken(int[] iArr);

    void closeCamera(boolean z, Cert cert);

    void notifyCaptureStarted();

    void resumeCamera(boolean z, Cert cert);

    void setMirror(boolean z, Cert cert);

    void reuseCameraForLive();

    void openCamera(Cert cert);

    void openCamera(Cert cert, boolean z);

    void setLiveMode(boolean z);

    void captureFrame(int i, int i2, boolean z, boolean z2, BitmapLoadListener2 bitmapLoadListener2, boolean z3);

    boolean isRunning();

    void setPaths(List<String> list);

    void release();

    void addPreviewListener(PreviewListener previewListener);
}
