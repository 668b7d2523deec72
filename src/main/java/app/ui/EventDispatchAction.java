/*
 * Delivers one global mix event on whatever thread runs it. It goes first to every EventListener17
 * whose subscribed names contain the event name, then as a JSON payload to the JS side, and then
 * to every global callback. Listeners and callbacks are read from GlobalMixEventCenter's lazy
 * containers, so registration there decides who is called.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.base.GlobalMixEventBase;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class EventDispatchAction extends Lambda implements Function0<Unit> {
    public final MixMarker marker;
    public final String eventName;

    /**
     * p1 is kept as the MixMarker payload that is passed to listeners and serialized for the JS
     * side.
     */
    public EventDispatchAction(String p0, GlobalMixEventBase p1) {
        super(0);
        this.eventName = p0;
        this.marker = p1;
    }

    public final Unit invoke() {
        Object obj;
        // The ConcurrentHashMap entry set tolerates listeners being added or removed during
        // dispatch, and those changes may or may not be seen by this loop.
        for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) GlobalMixEventCenter.listenersLazy.getValue()).entrySet()) {
            if (((CopyOnWriteArraySet) entry.getValue()).contains(this.eventName)) {
                ((EventListener17) entry.getKey()).onMixEvent(this.eventName, this.marker);
            }
        }
        // The marker is turned into a JSON string and parsed back into a JSONObject; any throw is
        // caught, and obj then holds a ResultFailure wrapping it instead of the object.
        try {
            MixMarker mixMarker = this.marker;
            if (mixMarker != null) {
                obj = new JSONObject(ViewJsonUtils.toJsonString(mixMarker));
            } else {
                obj = null;
            }
            Result2.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        Throwable error = Result2.exceptionOrNull_impl(obj);
        // A conversion failure is only logged: the JS send below is skipped, but the global
        // callbacks still run.
        if (error != null) {
            Map<String, Object> params = CommonParams6.params;
            Logger26.errorWithCause("GlobalMixEventCenter", "sendEvent to Lynx parse param error, must be JSONObject", error);
        }
        if (Result2.isSuccess_impl(obj)) {
            JsEventSender64.sendEvent(this.eventName, (JSONObject) obj, System.currentTimeMillis(), false);
        }
        // Global callbacks run for every event, whatever its name, and receive no arguments.
        for (GlobalEventCallback globalEventCallback : (CopyOnWriteArraySet<GlobalEventCallback>) GlobalMixEventCenter.globalCallbacks.getValue()) {
            globalEventCallback.onEvent();
        }
        return Unit.INSTANCE;
    }
}
