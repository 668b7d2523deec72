/*
 * Monitor event for a resource problem, filed under MonitorType.ResourceIdMonitor and serialized
 * to JSON with its code, message, locale and the fixed event name resource_event.
 */
package app.ui;

import java.util.Locale;

import org.json.JSONObject;

public final class ResourceEventMonitorData extends MonitorEventBase {
    public final int code;
    public final Locale locale;
    public final String message;

    public ResourceEventMonitorData(Locale locale, int code, String message) {
        this.locale = locale;
        this.code = code;
        this.message = message;
    }

    @Override
    public final MonitorType getMonitorType() {
        return MonitorType.ResourceIdMonitor;
    }

    @Override
    public final JSONObject toJson() {
        try {
            // The Locale goes in as an object, and JSONObject writes it with toString, such as
            // en_US; a null message or locale leaves that key out.
            return new JSONObject().put("code", this.code).put("event", "resource_event").put("message", this.message).put("locale", this.locale);
        } catch (Throwable thrown) {
            // A JSONException from put reaches the caller unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
