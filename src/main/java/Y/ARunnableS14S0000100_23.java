/*
 * Bundles three unrelated tasks into one Runnable, and run() picks one by the kind fixed at
 * construction. Kind 0 reports an ml_scene_run event with cost as data_cost. Kind 1 keeps cost as
 * a wall-clock window start when FpsMonitor holds samples, then refreshes FpsMonitor. Kind 2
 * reports a page-init success event with cost as its duration. Each task runs between a
 * TraceLogger begin and end call with its own label.
 */
package Y;

import X.CommonEventNotifier;
import X.EventReporter36;
import X.ExceptionFilter;
import X.FpsMonitor;
import X.TraceLogger;

import org.json.JSONObject;

public class ARunnableS14S0000100_23 implements Runnable {
    public final int kind;
    /**
     * A duration for kinds 0 and 2, but for kind 1 a millisecond timestamp that
     * inputRunnableAction starts and moves forward.
     */
    public long cost;

    public ARunnableS14S0000100_23(int kind) {
        this.kind = kind;
    }

    public ARunnableS14S0000100_23(long cost, int kind) {
        this.kind = kind;
        this.cost = cost;
    }

    public static final void runReportMlScene(ARunnableS14S0000100_23 ctx) {
        try {
            TraceLogger.begin("ClientAIFeatureHelper@1ae7.getBatchInputLabeledByGroup$2");
            try {
                // A recoverable failure is dropped so TraceLogger.end still runs. Any other
                // Throwable skips end, and the outer catch rethrows it unchanged through rethrow.
                CommonEventNotifier.instance.reportEvent("ml_scene_run", (new JSONObject()).put("scene", "getBatchInputLabeledByGroup").put("data_cost", ctx.cost));
            } catch (Throwable e) {
                if (ExceptionFilter.isRecoverable(e)) {
                    ;
                } else {
                    throw e;
                }
            }
            TraceLogger.end("ClientAIFeatureHelper@1ae7.getBatchInputLabeledByGroup$2");
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static final void inputRunnableAction(ARunnableS14S0000100_23 ctx) {
        TraceLogger.begin("FpsAnimationMonitor@a3be.inputRunnableAction$1");
        try {
            Object[] values = FpsMonitor.sampleValues;
            // Only slots 1 and 3 of the shared sample array are checked. If both are null, the
            // timestamp is left alone and only refresh runs.
            boolean hasSamples = values[1] != null || values[3] != null;
            if (hasSamples) {
                long nowMs = System.currentTimeMillis();
                // A cost of zero or less means no window has started, so the window starts now.
                if (ctx.cost <= 0L) {
                    ctx.cost = nowMs;
                }

                long elapsed = nowMs - ctx.cost;
                // Example: with cost 10000 and now 11200, elapsed is 1200, so cost moves to 11200.
                // At now 10900, elapsed is 900 and cost stays.
                if (elapsed >= 1000L) {
                    ctx.cost = nowMs;
                }
            }

            // The empty catch below swallows any Throwable, including one from refresh, so the end
            // call is reached.
            FpsMonitor.refresh();
        } catch (Throwable e) {
        }
        TraceLogger.end("FpsAnimationMonitor@a3be.inputRunnableAction$1");

    }

    public static final void runTopicTrack(ARunnableS14S0000100_23 ctx) {
        TraceLogger.begin("FaqEventTrack@30b9.trackTopicPageSuccess$1");
        try {
            ctx.trackTopicPageSuccess();
        } catch (Throwable e) {
            if (ExceptionFilter.isRecoverable(e)) {
                ;
            } else {
                throw e;
            }
        }
        TraceLogger.end("FaqEventTrack@30b9.trackTopicPageSuccess$1");
    }

    /**
     * Sends four fixed string params and a metrics object whose duration is cost to
     * EventReporter36, with null as the last argument. JSON errors are rethrown unchecked for
     * runTopicTrack's ExceptionFilter check.
     */
    public final void trackTopicPageSuccess() {
        try {
            JSONObject params = new JSONObject();
            params.put("entrance", "rap_main");
            params.put("enter_from", "rap_main_na");
            params.put("pathname", "rap_main_list_na");
            params.put("scene", "offline");
            JSONObject metrics = new JSONObject();
            metrics.put("duration", cost);
            EventReporter36.reportEvent("csp_page_init_success_na", params, metrics, null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final void run() {
        // Any kind other than 0, 1 or 2 makes run do nothing.
        switch (this.kind) {
            case 0:
                runReportMlScene(this);
                break;
            case 1:
                inputRunnableAction(this);
                break;
            case 2:
                runTopicTrack(this);
        }

    }

    @Override
    public String toString() {
        // Prefixes the kind so the chosen task shows in the string form.
        return this.kind + "_" + super.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
