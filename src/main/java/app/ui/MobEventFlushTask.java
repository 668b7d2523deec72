/*
 * Drains the events queued under event_list in the store and forwards each named event to
 * EventTracker43, between trace markers. As a Callable it returns Unit.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MobEventFlushTask<V> implements Callable {
    public static final MobEventFlushTask INSTANCE = new MobEventFlushTask<>();

    @Override
    public final Object call() {
        TraceLogger.begin("MultiProcessMobEventTask@d065.run$1");
        MobEventStore.INSTANCE.getClass();
        try {
            DeferredValue2 store = MobEventStore.store;
            String cached = ((Keva) store.getValue()).getString("event_list", "[]");
            ((Keva) store.getValue()).storeString("event_list", "[]");
            JSONArray jsonar = new JSONArray(cached);
            int length = jsonar.length();
            for (int i = 0; i < length; i++) {
                JSONObject json = JSONArrayProtectorUtils.getJSONObject(jsonar, i);
                String eventName = json.optString("event_name");
                if (eventName != null && eventName.length() != 0) {
                    // event_name is taken out of the payload so that only the remaining fields are
                    // tracked; entries without a name are skipped.
                    json.remove("event_name");
                    EventTracker43.trackText2ImageJson(eventName, json);
                }
            }
        } catch (Exception e) {
            ViewUtils5.logError(e);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MultiProcessMobEventTask@d065.run$1");
        return unit;
    }
}
