/*
 * Runnable that sends an init event to the event sink, carrying the current session id and sid
 * refer, when both the hub instance and its sink exist.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegressionListener implements Runnable {
    public static final RegressionListener INSTANCE = new RegressionListener();

    @Override
    public void run() {
        // Tracing brackets the report: an ignorable throwable is swallowed and end still runs,
        // while any other throwable is rethrown and end is skipped.
        TraceLogger.begin("NxETInitializer@387c.delayRunTask$2");
        try {
            reportInit();
        } catch (Throwable e) {
            if (ExceptionFilter.isIgnorable(e)) {
                // ignored
            } else {
                // This compiles without a throws clause because the try block can only throw
                // unchecked exceptions.
                throw e;
            }
        }
        TraceLogger.end("NxETInitializer@387c.delayRunTask$2");
    }

    public static void reportInit() {
        try {
            EventDispatchHelper helper = EventHub2.instance;
            if (helper != null) {
                EventSink11 sink = helper.sink;
                if (sink != null) {
                    JSONObject json = new JSONObject();
                    json.put("nxet_sessid", ReferFilters.sessionId.getValue());
                    json.put("nxet_sidrefer", ReferFilters.sidRefer.getValue());
                    sink.send("nxet_init", json, null);
                }
            }
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, so reportInit needs no throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
