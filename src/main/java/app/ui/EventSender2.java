/*
 * Sends a named event to EventBus13, but first reports the send through ErrorReporter18. The
 * report gives the event name, whether EventBus13 already lists subscribers for that name, and
 * whether the current user owns the room. dispatchEventWithPairs builds the JSON payload from
 * key/value pairs, stamps the current time and hands off to dispatchEvent. Both entry points
 * therefore keep the same report-then-post order.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.LinkedHashMap;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender2 {
    public static final void dispatchEvent(String eventName, JSONObject jsonParams, long timestamp, boolean activeAfterIntervene) {
        // A null JSONObject gives a null payload rather than an empty one.
        JsonParams3 info = jsonParams == null ? null : new JsonParams3(jsonParams);
        TrackedEvent event = new TrackedEvent(timestamp, info, eventName);

        // The active flag is only ever cleared here, never set, so a true argument leaves the
        // TrackedEvent default.
        if (!activeAfterIntervene) {
            event.active = false;
        }
        // 1. report
        boolean hasSubscriber = EventBus13.getSubscribers().containsKey(eventName);
        // Stays true on the preview page; elsewhere it is recomputed from the room owner. The
        // subscriber check above runs before the event is posted.
        Boolean isAnchor = true;
        if (!LiveUtilsKt.isPreviewPage()) {
            UserSession user = UserService.getInstance().user();
            // A missing user session gives id 0, which the comparison below never accepts.
            long currentUserId = user != null ? user.getCurrentUserId() : 0;
            boolean isAnchor1 = false;
            Room room = DataChannelGlobal.INSTANCE.get(RoomSetting.class);
            if (room != null) {
                User owner = room.getOwner();
                if (owner != null) {
                    long ownerId = owner.getId();
                    // Both ids must be nonzero, so a missing user and an owner with id 0 never
                    // count as a match.
                    if (ownerId != 0 && currentUserId != 0 && ownerId == currentUserId) {
                        isAnchor1 = true;
                    }
                }
            }
            isAnchor = Boolean.valueOf(isAnchor1);
        }

        // The report is sent before the post, so it reflects the subscriber state before dispatch.
        ErrorReporter18.report("event_center_event_send",
                MapUtilsKt.mutableMapOf(new Pair("event_name", eventName),
                        new Pair("has_subscriber", hasSubscriber),
                        new Pair("is_anchor", isAnchor)),
                new LinkedHashMap(),
                new LinkedHashMap());
        // 2. dispatch
        EventBus13.post(event);
    }

    public static void dispatchEventWithPairs(String eventName, Pair[] jsonParams) {
        try {
            long timestamp = System.currentTimeMillis();
            // Stays null for an empty pairs array, so no payload is attached; a null array throws
            // NullPointerException at the length check.
            JSONObject jsonObject = null;
            // Check if pairs array is not empty
            if (jsonParams.length != 0) {
                jsonObject = new JSONObject();
                for (Pair pair : jsonParams) {
                    // Keys are cast to String, and a repeated key keeps the last value because
                    // JSONObject.put replaces it.
                    jsonObject.put((String) pair.getFirst(), pair.getSecond());
                }
            }
            // Always passes false, so events sent this way are marked inactive.
            dispatchEvent(eventName, jsonObject, timestamp, false);
        } catch (JSONException jsonException) {
            throw sneakyThrow(jsonException);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
