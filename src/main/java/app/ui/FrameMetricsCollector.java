/*
 * Stores the latest double value it receives and answers JSON write requests by launching a
 * drop-frame job. The job runs on a scope built from the IO dispatcher and receives the JSON, the
 * session id and this collector. Frame metrics callbacks are accepted but do nothing.
 */
package app.ui;

import Y.ARunnableS94S0100000_9;

import android.view.FrameMetrics;

import java.util.List;

import org.json.JSONObject;

public final class FrameMetricsCollector implements JsonWritable, DoubleCallback, FrameMetricsCallback {
    public String sessionId;
    public final IoDispatcher4 scheduler = CoroutineDispatchers.ioDispatcher;
    public double lastValue = -1.0d;
    public long lastDispatchTime = -1;
    public long lastTimestamp = -1;
    public final ARunnableS94S0100000_9 dispatchRunnable = new ARunnableS94S0100000_9(this, 121);

    @Override // X.FrameMetricsCallback
    public final void onFrameMetrics(List<FrameMetrics> list) {
    }

    @Override // X.DoubleCallback
    public final void onValue(double d) {
        this.lastValue = d;
        // Each new value cancels any pending run of dispatchRunnable queued on the main handler.
        MainThreadUtils.mainHandler.removeCallbacks(this.dispatchRunnable);
    }

    @Override // X.JsonWritable
    public final void writeJson(JSONObject jSONObject) {
        String str = this.sessionId;
        // No job is launched until sessionId is set, or when the JSON object is null.
        if (str == null) {
            return;
        }
        if (jSONObject == null) {
            return;
        }
        CoroutineLauncher6.launch$default(CoroutineScopeFactory2.create(this.scheduler), null, null, new VisualSearchDropFrameJob(jSONObject, str, this, null), 3);
    }
}
