/*
 * Contract a live photo component offers to callers: state queries on whether shooting may start
 * or is allowed, suspend calls for zoom and for advancing, and hooks for recording events, stop
 * callbacks, prerecord timing and the first frame.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract interface LivePhotoRecordContract extends app.ui.ApiComponent {

    public boolean canStartShoot();

    public boolean isNotBlocked();

    public Object advanceSuspend(app.ui.Resumable<? super Unit> continuation);

    public boolean isAllowed();

    public Object setZoomSuspend(float zoom, app.ui.Resumable<? super Unit> continuation);

    public void reset();

    public void updatePrerecordTime(long time);

    public void addStopCallback(Function0<Unit> callback);

    public void onRecordingEvent(boolean enabled, boolean animate, boolean stopRecording, boolean notifyListeners);

    public boolean isReady();

    public boolean isFirstFrameReady();

    public void onFirstFrame();

    public boolean isRecordingStarted();

}
