/*
 * Groups three deferred jobs that share one payload: an int value and two longs. Kind 0 passes the
 * payload to a ScopeMonitorManager's updateTimePoint. Kind 1 turns it into a bitrate-adjust JSON
 * event and queues it on a LiveLogReporter's logBatcher. Kind 2 delivers a camera frame from a
 * CameraVideoCapturer. Only kind 2 is wrapped with ExceptionFilter.
 */
package app.task;

import app.ui.CameraVideoCapturer;
import app.ui.ExceptionFilter;
import app.ui.GlMatrixUtils;
import app.ui.LiveLogReporter;
import app.ui.MatrixPool;
import app.ui.ScopeMonitorManager;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.graphics.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedTaskRunnable implements Runnable {

    /**
     * Selects the task that {@link #run()} executes.
     */
    public final int kind;
    public Object target;

    /**
     * For kind 0 this is the first argument to updateTimePoint. For kind 1 it is a signed adjust
     * step. For kind 2 it is the first argument of the frame delivery calls.
     */
    public int value;

    /**
     * In kind 1, timestamp is passed to buildEventLog and duration becomes adjust_time_cost.
     */
    public long timestamp;
    public long duration;

    public TimedTaskRunnable(Object target, int value,
                             long timestamp, long duration, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    public static final void runUpdateTimePoint(TimedTaskRunnable obj) {
        ScopeMonitorManager manager = (ScopeMonitorManager) obj.target;
        int value = obj.value;
        long timestamp = obj.timestamp;
        long duration = obj.duration;

        TraceLogger.begin("TTLHScopeMonitorOptManager@9c18" + ".updateTimePoint$1L");
        manager.updateTimePoint(value, timestamp, duration);
        TraceLogger.end("TTLHScopeMonitorOptManager@9c18.updateTimePoint$1L");
    }

    public static final void runReportBwAdjustTime(TimedTaskRunnable obj) {
        LiveLogReporter reporter = (LiveLogReporter) obj.target;
        long timestamp = obj.timestamp;
        int step = obj.value;
        long duration = obj.duration;

        TraceLogger.begin("VeLiveLogService@5388" + ".onReportBwAdjustTime$1L");
        // When buildEventLog returns null, nothing is recorded for this event.
        JSONObject statsLog = reporter.buildEventLog(null, timestamp);
        if (statsLog != null) {
            try {
                // adjustment is 1 for a positive step and 0 otherwise, and adjust_step keeps only
                // the magnitude. Step -2 gives 0 and 2, step 3 gives 1 and 3, and step 0 gives 0
                // and 0.
                statsLog.put("event_key", "bitrate_adjust_timecost")
                        .put("adjustment", step > 0 ? 1 : 0)
                        .put("adjust_step", Math.abs(step))
                        .put("adjust_time_cost", duration);
                // The event is queued only after every put has succeeded. On a JSONException the
                // exception is logged and the event is not queued.
                reporter.logBatcher.enqueue(statsLog);
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
        }
        TraceLogger.end("VeLiveLogService@5388.onReportBwAdjustTime$1L");
    }

    public static final void runTryDeliverFrame(TimedTaskRunnable obj) {
        TraceLogger.begin("CameraVideoCapturer@8f5e" + ".tryDeliverFrame$1");
        try {
            obj.deliverFrame();
        } catch (Throwable th) {
            if (!ExceptionFilter.tryHandle(th)) throw th;
        }
        TraceLogger.end("CameraVideoCapturer@8f5e.tryDeliverFrame$1");
    }

    /**
     * Delivers the captured frame, as a texture with a transform matrix
     * or with its size and rotation.
     */
    public final void deliverFrame() {
        Matrix transformMatrix;
        if (((CameraVideoCapturer) target).isTextureCapture()) {
            // With the flag set, the capturer's transformHelper is updated in place and its matrix
            // reused. Otherwise a new Matrix is built for this frame.
            if (MatrixPool.useCachedMatrix) {
                ((CameraVideoCapturer) target).transformHelper.update(
                        ((CameraVideoCapturer) target).frameRotation,
                        ((CameraVideoCapturer) target).flipHorizontal,
                        ((CameraVideoCapturer) target).flipVertical,
                        ((CameraVideoCapturer) target).textureMatrix);
                transformMatrix = ((CameraVideoCapturer) target).transformHelper.matrix;
            } else {
                transformMatrix = new Matrix();
                // Android's pre calls take effect on points in reverse order. A point is shifted
                // by -0.5, flipped, rotated, then shifted back, so it turns around the centre of
                // unit texture space. Example: with no rotation and a horizontal flip, (0, 0)
                // becomes (-0.5, -0.5), then (0.5, -0.5), then (1, 0).
                transformMatrix.preTranslate(0.5f, 0.5f);
                transformMatrix.preRotate(((CameraVideoCapturer) target).frameRotation);
                transformMatrix.preScale(((CameraVideoCapturer) target).flipHorizontal ? -1.0f : 1.0f,
                        ((CameraVideoCapturer) target).flipVertical ? -1.0f : 1.0f);
                transformMatrix.preTranslate(-0.5f, -0.5f);
                // postConcat applies the matrix built from textureMatrix after the centre
                // transform.
                transformMatrix.postConcat(GlMatrixUtils.createMatrix(0, ((CameraVideoCapturer) target).textureMatrix));
            }
            ((CameraVideoCapturer) target).deliverTextureFrame(value,
                    false,
                    ((CameraVideoCapturer) target).textureWidth,
                    ((CameraVideoCapturer) target).textureHeight,
                    transformMatrix,
                    timestamp,
                    duration, 0L);
        } else {
            ((CameraVideoCapturer) target).deliverBufferFrame(
                    value,
                    false,
                    ((CameraVideoCapturer) target).captureWidth,
                    ((CameraVideoCapturer) target).captureHeight,
                    ((CameraVideoCapturer) target).frameRotation,
                    ((CameraVideoCapturer) target).textureMatrix,
                    timestamp,
                    null,
                    duration, 0L);
        }
    }

    @Override
    public final void run() {
        // Kinds beyond 2 do nothing.
        switch (this.kind) {
            case 0:
                runUpdateTimePoint(this);
                return;
            case 1:
                runReportBwAdjustTime(this);
                return;
            case 2:
                runTryDeliverFrame(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
