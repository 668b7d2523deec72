/*
 * Immutable event carrying an integer code, a method name and JSON parameters. post() sends it
 * through EventBus2 and postSticky() sends it as a sticky event; both return this same instance.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

import org.json.JSONObject;

public final class CardInvokeEvent implements IEvent {
    public final int code;
    public final String method;
    public final JSONObject params;

    public CardInvokeEvent(int code, String method, JSONObject params) {
        this.code = code;
        this.method = method;
        this.params = params;
    }

    @Override
    public final IEvent post() {
        EventBus2.send(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.sendSticky(this);
        return this;
    }
}
