/*
 * Filters JSON events by the owning handler's event names, and on a match launches an
 * ECPreloadEventMatchJob with the event name and payload.
 */
package app.ui;

import org.json.JSONObject;

public final class EventForwarder implements JsonEventListener {
    public final ECPreloadEventConditionHandler owner;

    public EventForwarder(ECPreloadEventConditionHandler eCPreloadEventConditionHandler) {
        this.owner = eCPreloadEventConditionHandler;
    }

    @Override // app.ui.JsonEventListener
    public final void onEvent(String str, JSONObject jSONObject) {
        // Names that are not in the list are dropped without starting any coroutine.
        if (this.owner.eventNames.contains(str)) {
            CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, null, null, new ECPreloadEventMatchJob(this.owner, str, jSONObject, null), 3);
        }
    }
}
