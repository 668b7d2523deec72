/*
 * Reports one frame-rate adjustment on the handler thread it is posted to. The run wrapper traces
 * the work and swallows ignorable exceptions, and reportFpsAdjust fills the owner's envelope and
 * hands it to the owner's callback. Unlike the log upload tasks, every field sits directly on the
 * envelope rather than inside a "message" string, and a JSONException is logged instead of
 * dropped.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class FpsAdjustTask implements Runnable {
    public final ErrorState15 owner;
    public final long sessionId;
    public final int fpsBefore;
    public final int fpsAfter;
    public final int minFps;
    public final int maxFps;
    public final String adjustment;

    public FpsAdjustTask(ErrorState15 owner, long sessionId, int fpsBefore, int fpsAfter, int minFps, int maxFps, String adjustment) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.fpsBefore = fpsBefore;
        this.fpsAfter = fpsAfter;
        this.minFps = minFps;
        this.maxFps = maxFps;
        this.adjustment = adjustment;
    }

    @Override
    public final void run() {
        TraceSection.begin("LiveStreamLogService@648d.onFpsAdjust$1");
        try {
            reportFpsAdjust();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("LiveStreamLogService@648d.onFpsAdjust$1");
    }

    public final void reportFpsAdjust() {
        JSONObject localJSONObject = owner.createEnvelope(sessionId);
        // Without an envelope nothing is reported.
        if (localJSONObject != null) {
            try {
                // adjust_step is the unsigned change, so 30 to 24 and 24 to 30 both give 6.
                localJSONObject.put("event_key", "fps_adjust")
                        .put("fps_beforeadjust", fpsBefore)
                        .put("fps_afteradjust", fpsAfter)
                        .put("min_fps", minFps)
                        .put("max_fps", maxFps)
                        .put("adjustment", adjustment)
                        .put("adjust_step", Math.abs(fpsAfter - fpsBefore));
                if (owner.callback != null) {
                    owner.callback.onResult(localJSONObject);
                }
            } catch (JSONException e) {
                ViewUtils2.logException(e);
            }
        }
    }
}
