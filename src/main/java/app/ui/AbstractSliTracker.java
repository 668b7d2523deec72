/*
 * Tracks one timed scene and reports its outcome once as a quality event. trackState moves from
 * initial to recording in onTrackStart and from recording to finished in reportTrack, and reset
 * returns it to initial. The terminal calls (abort, complete and error) record a status and
 * trigger type, stop the timer and call reportTrack. Subclasses add their own fields through
 * fillReport.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public abstract class AbstractSliTracker {
    public final String sceneName;
    public final Stopwatch5 costTimer;
    /**
     * The compare-and-set transitions on this value make sure only one start takes effect per
     * cycle and only one report is emitted, even if terminal calls race.
     */
    public volatile AtomicInteger trackState;
    public final IntHolder4 triggerType;
    public volatile IntHolder4 statusCode;
    public volatile IntHolder4 errorCode;

    public AbstractSliTracker(final String sceneName) {
        this.sceneName = sceneName;
        this.trackState = new AtomicInteger(TrackStateType.INITIAL_TYPE.getValue());
        // Status and error start at -1, meaning not set. Terminal calls overwrite the status.
        this.statusCode = new IntHolder4(-1);
        this.errorCode = new IntHolder4(-1);
        this.costTimer = new Stopwatch5();
        this.triggerType = new IntHolder4(0);
    }

    public final boolean isRecording() {
        return this.trackState.get() == TrackStateType.RECORDING_TYPE.getValue();
    }

    /**
     * An abort reports trigger type 1 and status 1. errorCode stays at -1 unless an earlier error
     * call set it, so the report carries error_code -1.
     */
    public void onTrackAbort() {
        if (this.isRecording()) {
            Logger3.info("BulletinBoardSliQualityEvent",
                    "bulletin_board_sli_qualitySceneName:" + this.sceneName + ": onTrackAbort");
            if (this.isRecording()) {
                // stopIfUnset keeps the first stop time, so a later terminal call in the same
                // cycle cannot stretch the measured cost.
                this.costTimer.stopIfUnset();
                this.triggerType.value = 1;
            }
            this.statusCode.value = 1;
            this.reportTrack();
        }
    }

    public final void onTrackComplete() {
        if (this.isRecording()) {
            Logger3.info("BulletinBoardSliQualityEvent",
                    "bulletin_board_sli_qualitySceneName:" + this.sceneName + ": onTrackComplete");
            if (this.isRecording()) {
                this.costTimer.stopIfUnset();
                this.triggerType.value = 0;
            }
            this.statusCode.value = 0;
            this.reportTrack();
        }
    }

    /**
     * An error reports status 1 with the given code, and trigger type 0 like a normal completion.
     */
    public final void onTrackError(final int errorCode) {
        if (this.isRecording()) {
            Logger3.info("BulletinBoardSliQualityEvent",
                    "bulletin_board_sli_qualitySceneName:" + this.sceneName + ": onTrackError");
            this.errorCode.value = errorCode;
            if (this.isRecording()) {
                this.costTimer.stopIfUnset();
                this.triggerType.value = 0;
            }
            this.statusCode.value = 1;
            this.reportTrack();
        }
    }

    public void onTrackStart() {
        // Only a tracker in the initial state starts. A second start while recording returns early
        // and does not restart the timer.
        if (!this.trackState.compareAndSet(TrackStateType.INITIAL_TYPE.getValue(), TrackStateType.RECORDING_TYPE.getValue())) {
            return;
        }
        Logger3.info("BulletinBoardSliQualityEvent",
                "bulletin_board_sli_qualitySceneName:" + this.sceneName + ": onTrackStart");
        this.costTimer.start();
    }

    /**
     * Hook called after the base fields are written, so an override can add keys or replace those
     * already put.
     */
    public void fillReport(final EventParams6 params) {

    }

    public final void reportTrack() {
        // If another call already finished this cycle, the compare-and-set fails and nothing is
        // reported or reset. For example, a start at 1000 and a completion at 1300 report
        // total_cost_time 300, trigger 0 and status 0, with no error_code.
        if (this.trackState.compareAndSet(TrackStateType.RECORDING_TYPE.getValue(), TrackStateType.RECORD_FINISH_TYPE.getValue())) {
            final EventParams6 params = new EventParams6();
            params.putString("scene_name", this.sceneName);
            params.putLong(this.costTimer.getElapsed(), "total_cost_time");
            params.putInt(this.triggerType.value, "trigger_report_type");
            params.putInt(this.statusCode.value, "status_code");
            // error_code is included only for failed outcomes, which are abort and error.
            if (this.statusCode.value == 1) {
                params.putInt(this.errorCode.value, "error_code");
            }
            this.fillReport(params);
            final JSONObject json = params.toJson();
            final String trackData = "reportTrackData: " + (json != null ? ViewUtils5.toJsonString(json) : null);
            EventLogger13.trackText2ImageJson("bulletin_board_sli_quality", json);
            // Resetting after the report returns the tracker to the initial state, so the same
            // instance can track another cycle.
            this.reset();
        }
    }

    public void reset() {
        this.costTimer.startTime = 0L;
        this.costTimer.stopTime = 0L;
        this.trackState.set(TrackStateType.INITIAL_TYPE.getValue());
        this.errorCode.value = -1;
        this.statusCode.value = -1;
        // This sets trigger type to -1, while the constructor uses 0. Each terminal call
        // overwrites it before reporting.
        this.triggerType.value = -1;
    }
}
