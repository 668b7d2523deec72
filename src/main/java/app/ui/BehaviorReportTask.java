/*
 * Runnable that reports one behavior statistics event carrying a type string and a duration,
 * wrapped in trace begin and end markers. Errors thrown while reporting are rethrown unless
 * ExceptionFilter says to suppress them.
 */
package app.ui;

import kotlin.Pair;

public final class BehaviorReportTask implements Runnable {
    public final String source;
    public final String type;
    public final double duration;

    public BehaviorReportTask(String source, String type, double duration) {
        this.source = source;
        this.type = type;
        this.duration = duration;
    }

    public final void report() {
        // The behavior is always GLOBAL_CONFIG_INIT; the type field only goes into the extra
        // parameters, next to duration.
        MynaEvent event = new BehaviorStatEvent(this.source, EventType.GLOBAL_CONFIG_INIT);
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("type", this.type);
        pairs[1] = new Pair<>("duration", this.duration);
        event.report(MapUtilsKt.mapOfPairs(pairs));
    }

    @Override
    public final void run() {
        TraceLogger.begin("MynaRender@48ac.init$1");

        try {
            this.report();
        } catch (Throwable error) {
            // A rethrown error skips TraceLogger.end, since that call sits outside any finally
            // block.
            if (!ExceptionFilter.shouldSuppress(error)) {
                throw error;
            }
        }

        TraceLogger.end("MynaRender@48ac.init$1");
    }
}
