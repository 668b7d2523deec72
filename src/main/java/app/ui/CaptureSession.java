/*
 * Mutable state for one capture session: start and stop flags, plus a frame counter and state code
 * that PreviewFrameCallback updates. It also keeps the manager, capture, context, info and the
 * handler that notices are posted to.
 */
package app.ui;

import android.os.Handler;

import com.ss.android.ttvecamera.TECameraCapture;

public final class CaptureSession {
    public boolean started;
    public boolean stopped;
    public int frameCount;
    public final CameraCaptureManager2 task;
    public final TECameraCapture capture;
    public final SessionContext2 sessionContext;
    public final CameraCaptureInfo captureInfo;
    public final Handler handler;
    public int state;
    public int width;
    public int height;
    public String tag;

    public CaptureSession(CameraCaptureManager2 task, TECameraCapture capture, SessionContext2 sessionContext, CameraCaptureInfo captureInfo, Handler handler) {
        this.task = task;
        this.capture = capture;
        this.sessionContext = sessionContext;
        this.captureInfo = captureInfo;
        this.handler = handler;
        // State, width and height start at -1, which stays distinct from any real size or counted
        // state.
        this.state = -1;
        this.width = -1;
        this.height = -1;
        this.tag = "";
    }
}
