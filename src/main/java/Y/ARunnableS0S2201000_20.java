/*
 * Builds one "pattern_status" monitor event and hands it to SdkMonitorWrapper.report when the task
 * runs. The constructors capture an error code, message, pattern name, an optional cost and the
 * current SdkMonitorWrapper.instance. run then picks a static helper by type. That helper copies
 * the fields back out, writes the identifying values into a category JSONObject and the cost into
 * a metric JSONObject, and reports both between TraceLogger begin and end calls. The two helpers
 * differ only in the "type" value written and the trace label.
 */
package Y;

import X.SdkMonitorWrapper;
import X.TraceLogger;

import org.json.JSONObject;

/**
 * Runnable shared by two pattern status reports; {@code type} selects the compile (0) or match (1) report.
 */
public class ARunnableS0S2201000_20 implements Runnable {
    /**
     * Fixed at construction, so the branch never changes; any value other than 0 or 1 makes run
     * return without reporting.
     */
    public final int type;
    /**
     * Taken when the task is created, not when it runs, so the event goes to the instance that was
     * current at creation; the helpers cast it back to SdkMonitorWrapper.
     */
    public Object monitor;
    public int errCode;
    public String errMsg;
    public String patternName;
    /**
     * Declared as Object, but both constructors store a Long and the helpers cast it back to Long;
     * null means no cost metric is sent.
     */
    public Object cost;

    public ARunnableS0S2201000_20(int errCode, String errMsg, String patternName, Long cost, int type) {
        this.type = type;
        this.monitor = SdkMonitorWrapper.instance;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.patternName = patternName;
        this.cost = cost;
    }

    /**
     * Variant for callers without an error code: errCode is always written as 0.
     */
    public ARunnableS0S2201000_20(String errMsg, String patternName, Long cost, int type) {
        this.type = type;
        this.monitor = SdkMonitorWrapper.instance;
        this.errCode = 0;
        this.errMsg = errMsg;
        this.patternName = patternName;
        this.cost = cost;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ARunnableS0S2201000_20.runPatternCompileStatus(this);
                return;
            case 1:
                ARunnableS0S2201000_20.runPatternMatchStatus(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // A type-1 task prints as "1_" followed by the default Object text, so the chosen branch
        // shows up in logs.
        return this.type + "_" + super.toString();
    }

    public static final void runPatternCompileStatus(ARunnableS0S2201000_20 runnable) {
        try {
            SdkMonitorWrapper monitor = (SdkMonitorWrapper) runnable.monitor;
            int errCode = runnable.errCode;
            String errMsg = runnable.errMsg;
            String patternName = runnable.patternName;
            // This cast holds because both constructors only accept a Long.
            Long cost = (Long) runnable.cost;
            TraceLogger.begin("WifiClientMonitorKt@59e6.reportPatternCompileStatus$1L");
            JSONObject category = new JSONObject();
            category.put("err_code", errCode);
            category.put("err_msg", errMsg);
            category.put("pattern_name", patternName);
            category.put("type", "compile");
            JSONObject metric = new JSONObject();
            // A null cost leaves the metric object empty instead of storing a null entry, while a
            // cost of 0 still writes "cost": 0.
            if (cost != null) {
                metric.put("cost", cost.longValue());
            }
            SdkMonitorWrapper.report(monitor, "pattern_status", category, metric, 8);
            // Reached only when report returns normally; an exception leaves through the catch
            // without this end call.
            TraceLogger.end("WifiClientMonitorKt@59e6.reportPatternCompileStatus$1L");
        } catch (Throwable throwable) {
            // sneakyThrow never returns and rethrows the original throwable unchanged; the throw
            // keyword on its result only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    public static final void runPatternMatchStatus(ARunnableS0S2201000_20 runnable) {
        try {
            SdkMonitorWrapper monitor = (SdkMonitorWrapper) runnable.monitor;
            int errCode = runnable.errCode;
            String errMsg = runnable.errMsg;
            String patternName = runnable.patternName;
            Long cost = (Long) runnable.cost;
            TraceLogger.begin("WifiClientMonitorKt@59e6.reportPatternMatchStatus$1L");
            JSONObject category = new JSONObject();
            category.put("err_code", errCode);
            category.put("err_msg", errMsg);
            category.put("pattern_name", patternName);
            category.put("type", "match");
            JSONObject metric = new JSONObject();
            if (cost != null) {
                metric.put("cost", cost.longValue());
            }
            SdkMonitorWrapper.report(monitor, "pattern_status", category, metric, 8);
            TraceLogger.end("WifiClientMonitorKt@59e6.reportPatternMatchStatus$1L");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
