/*
 * Casts each incoming object to JsonEvent and passes its json to the held JsonListener, doing
 * nothing when that listener is null.
 */
package app.ui;

public final class JsonEventDispatcher extends ListenerHolder6<JsonEvent, JsonListener> implements EventDispatch {
    public JsonEventDispatcher(JsonListenerImpl listener) { super(listener); }

    @Override
    public final void dispatch(Object event) {
        JsonEvent jsonEvent = (JsonEvent) event;
        JsonListener jsonListener = (JsonListener) listener;
        if (jsonListener != null) jsonListener.onJson(jsonEvent.json);
    }
}
