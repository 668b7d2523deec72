package app.ui;

import org.json.JSONObject;

public final class JsonEventForwarder implements EventForwarder {

    public static final void forward(JSONObject json) {
        // Events are dropped when no JSON listener is registered.
        if (AppLogHost.jsonListener != null) {
            AppLogHost.jsonListener.onJson(json);
        }
    }
}
