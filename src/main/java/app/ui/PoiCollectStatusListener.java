/*
 * An event bus subscriber that copies collect-status changes into the POI anchor cache and
 * re-posts each change as a tracked poiCollectStatusChange event with a timestamp.
 */
package app.ui;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public final class PoiCollectStatusListener implements Startable3 {
    public static final PoiCollectStatusListener INSTANCE = new PoiCollectStatusListener();

    public static volatile boolean isStarted = false;

    @Override
    public void start() {
        // Once the volatile flag is set, later start calls skip registration.
        if (!isStarted) {
            isStarted = true;
            EventBusHelper.register((Object)this);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public final void onCollectedStatusChange(CollectEvent event) throws JSONException {
        if (event.poiId != null) {
            PoiAnchorHelper.updateCollectedStatus(event.poiId, event.isCollected);
        }
        long now = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        // With a null poiId, org.json's put drops the key, so the payload then holds only
        // is_collected, as 1 or 0.
        jSONObject.put("poi_id", event.poiId);
        jSONObject.put("is_collected", event.isCollected ? 1 : 0);
        JSONObject jsonObject = jSONObject;
        JsonParams3 jsonparams = new JsonParams3(jsonObject);
        EventBus13.post(new TrackedEvent(now, jsonparams, "poiCollectStatusChange"));
    }
}
