/*
 * Builds the event that announces updated global props and hands it, under the name anole_event,
 * to a caller-supplied two-argument function.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class AnoleEventSender {
    public static final int VERSION = 0;

    public static void sendGlobalPropsUpdate(Function2 function2) {
        try {
            JSONObject event = new JSONObject();
            event.put("type", "businessCustomized");
            JSONObject extra = new JSONObject();
            extra.put("translationEvent", "globalPropsUpdated");
            event.put("extra", extra);
            function2.invoke("anole_event", event);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
