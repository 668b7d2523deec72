/*
 * Bridges record-button gestures from a GestureView to the record panel API, camera zoom and click
 * logging. RecordPresenter2 creates and installs this listener, which reads the presenter's event
 * logger whenever a click is logged. Duration-limit and disabled-recording checks gate the limit
 * and countdown paths, while press progress drives camera scaling.
 */
package app.ui;

import app.adapters.RecordClickListener;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel;

public final class RecordButtonListener implements RecordLayoutCallback {
    public final HostActivity activity;
    public final View.OnClickListener clickListener;
    public final GestureView gestureView;
    public final LiveCameraApi cameraApi;
    public final RecordPresenter2 presenter;
    public final RecordPanelApi recordControlApi;

    /**
     * Starts true so the zoom log event in onPressProgress fires once per listener. It is cleared
     * even when no ShortVideoContext is found.
     */
    public boolean isFirstPress;

    public RecordButtonListener(RecordPresenter2 presenter, RecordPanelApi recordControlApi, HostActivity activity, RecordClickListener clickListener, GestureView gestureView, LiveCameraApi cameraApi) {
        this.presenter = presenter;
        this.recordControlApi = recordControlApi;
        this.activity = activity;
        this.clickListener = clickListener;
        this.gestureView = gestureView;
        this.cameraApi = cameraApi;
        this.isFirstPress = true;
    }

    @Override // app.ui.RecordLayoutCallback
    public final boolean isRecordBlocked() {
        return false;
    }

    @Override // app.ui.RecordLayoutCallback
    public final boolean isDurationLimitReached() {
        // A null activity counts as not reached, so no toast is attempted without a context.
        if (this.activity == null) {
            return false;
        }
        return RecordLimitChecker.isDurationLimitReached(this.cameraApi, this.activity);
    }

    @Override // app.ui.RecordLayoutCallback
    public final void onCountdownRecord(CountdownMode countdownMode) {
        // Uses the activity-scoped view model; when it reports recording disabled, the countdown
        // request is dropped.
        ShortVideoContextViewModel shortVideoContextViewModel = ViewModelProviders.of(this.activity).get(ShortVideoContextViewModel.class);
        if (shortVideoContextViewModel.isRecordDisabled()) {
            return;
        }
        this.recordControlApi.setRecordPhaseFlag(new CountdownConfig5(countdownMode), false);
    }

    @Override // app.ui.RecordLayoutCallback
    public final void onRecordEnd() {
        // The end request travels through setCameraOrientation together with its reason string.
        this.recordControlApi.setCameraOrientation(new RecordEndRequest("record end"));
    }

    @Override // app.ui.RecordLayoutCallback
    public final void onRecordStart() {
        if (TraceState.enabled) {
            // The flag is cleared before tracing, so record_start is traced only once until
            // something sets the flag again.
            TraceState.enabled = false;
            TraceState.trace("record_start");
        }
        this.recordControlApi.setRecordPhaseMode(null);
    }

    @Override // app.ui.RecordLayoutCallback
    public final void onScaleEnd() {
        // Scale mode is reset to 0 before the camera ends its scale.
        this.gestureView.setCurrentScaleMode(0);
        this.cameraApi.endScale();
    }

    @Override // app.ui.RecordLayoutCallback
    public final void onRecordCancel() {
    }

    @Override // app.ui.RecordLayoutCallback
    public final void onPressProgress(float progress) {
        // Negative progress neither logs nor clears isFirstPress, but it still reaches the camera
        // below.
        if (this.isFirstPress && progress >= 0.0f) {
            ShortVideoContext shortVideoContext = ViewModelProvider5.of(this.gestureView).get(ShortVideoContextViewModel.class).shortVideoContext;
            if (shortVideoContext != null) {
                ZoomEventLogger.log(1, shortVideoContext.getSessionId(), shortVideoContext.shootWay, "press_record_button");
            }
            this.isFirstPress = false;
        }
        // Every call marks the view as move-scaled and passes the progress along with the view's
        // current Y.
        this.gestureView.setHasBeenMoveScaled(true);
        this.cameraApi.onPressScale(progress, this.gestureView.getY());
    }

    @Override // app.ui.RecordLayoutCallback
    public final void performRecordClick() {
        // The gesture view is used as the click source.
        this.clickListener.onClick(this.gestureView);
    }

    @Override // app.ui.RecordLayoutCallback
    public final void logRecordClick() {
        ClickEventLogger clickEventLogger = this.presenter.eventLogger;
        // Logs the press length: an action down at 1000 ms and a current time of 1250 ms give 250.
        clickEventLogger.logClickOnce(-1, System.currentTimeMillis() - this.gestureView.getActionDownTime(), "click_record", false);
    }
}
