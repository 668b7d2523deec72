/*
 * Abstract base for performance events: each carries a fixed event name and must validate itself,
 * reset for reuse and serialize to JSON.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePerfEvent {
    public final String eventName;

    public abstract boolean isValid();

    public abstract void reset();

    public abstract JSONObject toJson() throws JSONException;

    public BasePerfEvent(String eventName) {
        this.eventName = eventName;
    }
}
