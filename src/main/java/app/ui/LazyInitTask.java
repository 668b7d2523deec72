/*
 * Reports a lazy-initialization statistic when run: it builds a BehaviorStatEvent for the
 * session's source with type "lazy" and the stored duration, and sends it. The work runs inside a
 * trace section. A Throwable is swallowed when ExceptionFilter.shouldIgnore accepts it and
 * rethrown otherwise.
 */
package app.ui;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class LazyInitTask implements Runnable {
    /**
     * Sent unchanged as the "duration" parameter.
     */
    public final double duration;
    public final MynaRuntimeSession viewContext;

    public LazyInitTask(MynaRuntimeSession viewContext, double duration) {
        this.viewContext = viewContext;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // Opens the trace section that the end call below closes with the same label.
        TraceSection.begin("MynaView@ca96.lazyInitMynaGlobalServiceIfNeed$1");
        try {
            sendLazyInitEvent();
        } catch (Throwable th) {
            // Only throwables the filter rejects reach the caller; ignored ones let run finish
            // normally.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("MynaView@ca96.lazyInitMynaGlobalServiceIfNeed$1");
    }

    public final void sendLazyInitEvent() {
        // The event's source is read from the session's runtimeHolder at send time, with event
        // type FOREST_X_INIT.
        MynaEvent behaviorStatEvent = new BehaviorStatEvent(this.viewContext.runtimeHolder.getSource(), EventType.FOREST_X_INIT);
        Pair[] pairArr = new Pair[2];
        pairArr[0] = TuplesKt.to("type", "lazy");
        // The duration is boxed as a Double in the parameter map.
        pairArr[1] = TuplesKt.to("duration", Double.valueOf(this.duration));
        behaviorStatEvent.send(MapHelpers.mapOf(pairArr));
    }
}
