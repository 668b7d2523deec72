/*
 * Task whose run method, chosen by kind, performs a capped live or VOD update on
 * StreamUpdateManager and then flushes, each inside trace begin and end markers. Any other kind
 * falls back to the base task's run.
 */
package app.ui;

public class DecisionConfigTask extends BaseTask2 {

    // 0 runs the live update task, 1 the VOD update task
    public final int kind;

    public DecisionConfigTask(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Works only while StreamUpdateManager.liveStream is set. updateLive then runs while
     * liveUpdateCount is below the configured live maximum, and flush runs every time. With a
     * maximum of 3, the first three runs update and flush, and the fourth and later runs only
     * flush. The counter is static, so it counts across all tasks.
     */
    public static final void runLiveTask(DecisionConfigTask _this) {
        TraceLogger.begin("DecisionConfigExperiment@7ace.liveTask$1");
        boolean _internal_isNeedEndTrace = TraceHelper2.startTrace(_this.bpeaTraceContext);
        try {
            if (StreamUpdateManager.liveStream != null) {
                if (StreamUpdateManager.liveUpdateCount < DecisionUpdateConfigHolder.getDecisionUpdateConfig().getLiveUpdateMaxCount()) {
                    StreamUpdateManager.INSTANCE.updateLive();
                    StreamUpdateManager.liveUpdateCount = StreamUpdateManager.liveUpdateCount + 1;
                }
                StreamUpdateManager.INSTANCE.flush();
            }
        } catch (Exception exception) {
        } catch (Throwable throwable) {
            // Any Exception is dropped. Other throwables are rethrown unless
            // ExceptionFilter.isHandled accepts them; on that path the trace is ended first, and
            // TraceLogger.end is skipped.
            try {
                if (!ExceptionFilter.isHandled(throwable)) {
                    throw throwable;
                }
            } catch (Throwable rethrown) {
                if (_internal_isNeedEndTrace) {
                    TraceHelper2.endTrace();
                }
                throw rethrown;
            }
        }
        if (_internal_isNeedEndTrace) {
            TraceHelper2.endTrace();
        }
        TraceLogger.end("DecisionConfigExperiment@7ace.liveTask$1");
    }

    public static final void runVodTask(DecisionConfigTask _this) {
        TraceLogger.begin("DecisionConfigExperiment@7ace.vodTask$1");
        boolean _internal_isNeedEndTrace = TraceHelper2.startTrace(_this.bpeaTraceContext);
        try {
            // The guard is the same liveStream check as in the live task; the cap uses
            // vodUpdateCount and the VOD maximum.
            if (StreamUpdateManager.liveStream != null) {
                if (StreamUpdateManager.vodUpdateCount < DecisionUpdateConfigHolder.getDecisionUpdateConfig().getVodUpdateMaxCount()) {
                    StreamUpdateManager.INSTANCE.updateVod();
                    StreamUpdateManager.vodUpdateCount = StreamUpdateManager.vodUpdateCount + 1;
                }
                StreamUpdateManager.INSTANCE.flush();
            }
        } catch (Exception exception) {
        } catch (Throwable throwable) {
            try {
                if (!ExceptionFilter.isHandled(throwable)) {
                    throw throwable;
                }
            } catch (Throwable rethrown) {
                if (_internal_isNeedEndTrace) {
                    TraceHelper2.endTrace();
                }
                throw rethrown;
            }
        }
        if (_internal_isNeedEndTrace) {
            TraceHelper2.endTrace();
        }
        TraceLogger.end("DecisionConfigExperiment@7ace.vodTask$1");
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runLiveTask(this);
                return;
            case 1:
                runVodTask(this);
                return;
            default:
                super.run();
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the base description with the kind, so kind 1 gives "1_" followed by the base
        // string.
        return this.kind + "_" + super.toString();
    }
}
