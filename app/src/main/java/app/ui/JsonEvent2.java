/*
 * An event that carries an action name and a JSON payload. post and postSticky each hand the event
 * to EventBus2 and return the same event, so a call can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

import org.json.JSONObject;

public final class JsonEvent2 implements IEvent {
    public final String action;
    public final JSONObject payload;

    public JsonEvent2(String action, JSONObject payload) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
