package app.ui;

import java.util.LinkedList;
import java.util.Map;

/**
 * Drains the diagnosis event queue, passing each event to every registered
 * {@link GiftDiagnosisHandler}. Errors are logged through {@link ErrorReporter22}
 * with the message {@code "GiftDiagnosis handle event error"}; afterwards
 * {@link GiftMessageNotifier#running} is cleared.
 */
public final class GiftDiagnosisRunner implements Runnable {
    public static final GiftDiagnosisRunner INSTANCE = new GiftDiagnosisRunner();

    public GiftDiagnosisRunner() {
    }

    /**
     * A throwable is rethrown unless ExceptionFilter.shouldIgnore accepts it, and TraceLogger.end
     * runs only when nothing is rethrown.
     */
    @Override
    public final void run() { TraceLogger.begin("GiftDiagnosis@a85c.onEvent$1"); try { drainEvents(); } catch (Throwable t) { if (!ExceptionFilter.shouldIgnore(t)) throw t; } TraceLogger.end("GiftDiagnosis@a85c.onEvent$1"); }

    /**
     * Handles its own errors. If a handler throws, the loop stops, and events still queued stay
     * there until the next drain.
     */
    public static void drainEvents() {
        LinkedList<GiftDiagnosisHandler> handlers = GiftMessageNotifier.listeners;
        try {
            while (true) {
                GiftDiagnosisEvent event = GiftMessageNotifier.eventQueue.poll();
                if (event == null) break;
                Map<String, Object> params = CommonParams6.params;
                // Every listener sees each event, in the list's insertion order, before the next
                // event is polled.
                for (GiftDiagnosisHandler h : GiftMessageNotifier.listeners) {
                    h.onEvent(event);
                }
            }
        } catch (Throwable t) {
            ErrorReporter22.logError(t, "GiftDiagnosis handle event error");
        } finally {
            // In finally, so the flag is cleared even after a handler error.
            GiftMessageNotifier.running.set(false);
        }
    }
}
