/*
 * Common payment request parameters: a weak activity reference, the target user, user and room
 * ids, an entrance label and an app id. buildParams merges the store's common params with the
 * per-key params from the subclass's SessionParamStore. It then adds the three ids and the
 * entrance, so those four always replace same-named entries from the store.
 */
package app.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BasePaymentParams implements ParamsSource {
    /**
     * Held weakly so these params do not keep the activity alive; readers must handle get()
     * returning null.
     */
    public final WeakReference<Activity> activityRef;
    public final String appId;
    public final String showEntrance;
    public final long toUserId;
    public final long userId;
    public final long roomId;

    /**
     * The arguments come in the order toUserId, userId, roomId, then showEntrance.
     */
    public BasePaymentParams(WeakReference weakReference, long j, long j2, long j3, String str) {
        this.activityRef = weakReference;
        this.toUserId = j;
        this.userId = j2;
        this.roomId = j3;
        this.showEntrance = str;
        this.appId = "YOUR_MERCHANT_ID";
    }

    public final String getRoomId() {
        return String.valueOf(this.roomId);
    }

    public final String getToUserId() {
        return String.valueOf(this.toUserId);
    }

    public final String getUserId() {
        return String.valueOf(this.userId);
    }

    public Map<String, String> buildParams(RequestKey2 requestKey2) {
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        SessionParamStore paramStore = getParamStore();
        Map<String, String> linkedHashMap2 = new LinkedHashMap<>();
        // Common params go in first, so per-key entries for requestKey2 override them on equal
        // keys.
        linkedHashMap2.putAll((ConcurrentHashMap) paramStore.commonParams.getValue());
        // A key with no entry is allowed and adds nothing.
        Map map = (Map) ((ConcurrentHashMap) paramStore.paramsByKey.getValue()).get(requestKey2);
        if (map != null) {
            linkedHashMap2.putAll(map);
        }
        linkedHashMap.putAll(linkedHashMap2);
        // For a toUserId of 42 the map gets to_user_id = "42", replacing any stored to_user_id.
        linkedHashMap.put("to_user_id", getToUserId());
        linkedHashMap.put("user_id", getUserId());
        linkedHashMap.put("room_id", getRoomId());
        // A null showEntrance is stored as a null value, which LinkedHashMap accepts.
        linkedHashMap.put("show_entrance", this.showEntrance);
        return linkedHashMap;
    }
}
