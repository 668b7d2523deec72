/*
 * Runs one of two timed tasks chosen by kind. Kind 0 opens a camera on the target with the
 * capture, callback and cert held in the shared fields. It logs how long the task waited and how
 * long opening took, both measured from timeMs. Kind 1 folds one frame's render cost into a
 * PipelineCost record: it updates the totals and counts normal or serious jank against thresholds
 * in the manager's RenderReportSetting. It can also post a jank report to the manager's report
 * thread, and it tracks the interval since the previous frame.
 */
package Y;

import app.ui.BooleanHolder;
import app.ui.CameraCallback;
import app.ui.ElapsedTime;
import app.ui.ExceptionFilter;
import app.ui.OptimizerHelper;
import app.ui.PipelineCost;
import app.ui.RenderCostExtraParams;
import app.ui.RenderCostManager;
import app.ui.StringBuilderUtils;
import app.ui.TELogger;
import app.ui.TraceLogger;

import com.bytedance.bpea.basics.Cert;
import com.ss.android.ttvecamera.TECameraCapture;
import com.ss.android.ttvecamera.b0;
import com.ss.lyrax.video.RenderReportSetting;

public class ARunnableS3S0400100_20 implements Runnable {
    // Selects which of the merged bodies run() executes.
    public final int kind;
    public Object target;
    /**
     * For kind 0, the System.currentTimeMillis() value taken when the open task was pushed. For
     * kind 1, the current frame time, which becomes the next lastTimestamp.
     */
    public long timeMs;
    public Object first;
    public Object second;
    public Object third;

    public ARunnableS3S0400100_20(Object target, long timeMs, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.timeMs = timeMs;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static final void runOpenCamera(ARunnableS3S0400100_20 runnable) {
        TraceLogger.begin("TECameraServer@d252.open$1");
        try {
            runnable.openCamera();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("TECameraServer@d252.open$1");
    }

    public static final void runUpdatePipeline(ARunnableS3S0400100_20 runnable) {
        PipelineCost pipeline = (PipelineCost) runnable.first;
        ElapsedTime start = (ElapsedTime) runnable.second;
        RenderCostManager manager = (RenderCostManager) runnable.third;
        RenderCostExtraParams extraParams = (RenderCostExtraParams) runnable.target;
        long currentMs = runnable.timeMs;
        TraceLogger.begin("RenderCostManager@5343.updatePipeline$1L");
        // The frame's cost is read from the ElapsedTime holder, stored as the latest cost and
        // added to totalCost.
        long cost = pipeline.cost = start.element;
        pipeline.totalCost += cost;
        // A cost above seriousJankThreshold counts as serious jank; otherwise a cost above
        // normalJankThreshold counts as normal jank. For example, with thresholds of 50 and 100, a
        // cost of 70 counts as normal and a cost of 120 as serious. The serious result is held in
        // a BooleanHolder that is handed to the report task.
        if (pipeline.cost > manager.setting.normalJankThreshold) {
            BooleanHolder isSerious = new BooleanHolder();
            long frameCost = pipeline.cost;
            RenderReportSetting renderReportSetting = manager.setting;
            if (frameCost > renderReportSetting.seriousJankThreshold) {
                pipeline.seriousJankCount++;
                isSerious.element = true;
            } else if (frameCost > renderReportSetting.normalJankThreshold) {
                pipeline.normalJankCount++;
            }
            if (renderReportSetting.enableFrameJankReport) {
                // The report runs later on reportThread, not here, and only when
                // enableFrameJankReport is set. The jank counts are updated whether or not a
                // report is posted.
                manager.reportThread.post(new ARunnableS26S0400000_20(manager, pipeline, extraParams, true, isSerious, 17));
            }
        }
        long lastTimestamp = pipeline.lastTimestamp;
        long interval = 0L;
        // The first frame has lastTimestamp 0, so its interval is 0 rather than the whole
        // timestamp. For example, frames at 1000 and then 1016 give intervals of 0 and 16, and
        // count rises by one each time.
        if (lastTimestamp > 0L) {
            interval = currentMs - lastTimestamp;
        }
        pipeline.interval = interval;
        pipeline.totalInterval += interval;
        pipeline.count++;
        pipeline.lastTimestamp = currentMs;
        TraceLogger.end("RenderCostManager@5343.updatePipeline$1L");
    }

    public final void openCamera() {
        int regionValue = OptimizerHelper.blackDenseRegionValue;
        // The time elapsed since timeMs when this task starts, which is how long it waited before
        // running.
        TELogger.info("TECameraServer", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Push open task cost: ").append(System.currentTimeMillis() - this.timeMs)));
        ((b0) this.target).open((TECameraCapture) this.first, (CameraCallback) this.second, (Cert) this.third);
        // This uses the same base timeMs, so the figure includes the wait logged above plus the
        // time taken by the open call.
        TELogger.debug("TECameraServer", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Camera open cost: ").append(System.currentTimeMillis() - this.timeMs).append("ms")));
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runOpenCamera(this);
                return;
            case 1:
                runUpdatePipeline(this);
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
