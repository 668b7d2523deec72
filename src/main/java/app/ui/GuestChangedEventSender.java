/*
 * Takes a guest-list change and broadcasts which linked guests belong to which room. Guests
 * without a room id are dropped, and the rest are grouped by room id in the order each room first
 * appears. Each group becomes a list of user-id strings, then a JSON object {"roomGuests":
 * {roomId: [userIds]}}, which is logged and sent as a web event. For example, (room 5, user 1),
 * (no room, user 2), (room 5, user 3) and (room 7, user 4) yield
 * {"roomGuests":{"5":["1","3"],"7":["4"]}}.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

// Sends the linked co-host guests, grouped by room id, as a LiveCohostGuestChangedEvent.
public final class GuestChangedEventSender extends LambdaBase implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        try {
            List<CohostUserItem> guests = ((GuestListChangeEventData) obj).linkedGuests;

            // First pass: a guest whose roomId is null is left out entirely, so an empty input or
            // one with no room ids sends an empty roomGuests.
            List list = new ArrayList();
            for (Object item : guests) {
                GuestInfo2 guest = (GuestInfo2) item;
                if (guest.roomId != null) {
                    list.add(item);
                }
            }
            // A LinkedHashMap keeps rooms in first-seen order, so the JSON keys follow the input
            // order.
            Map linkedHashMap = new LinkedHashMap();
            for (Object item : list) {
                GuestInfo2 guest = (GuestInfo2) item;
                Long roomId = guest.roomId;
                Object group = linkedHashMap.get(roomId);
                if (group == null) {
                    group = new ArrayList();
                    linkedHashMap.put(roomId, group);
                }
                ((List) group).add(item);
            }

            // Second map, presized from the group count, replaces each group's guests with their
            // user ids as strings.
            Map guestIdsByRoom = new LinkedHashMap(MapSizeUtils.mapCapacity(linkedHashMap.size()));
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                Object key = entry.getKey();
                Iterable value = (Iterable) entry.getValue();
                List guestIds = new ArrayList(CollectionUtils2.collectionSizeOrDefault(value, 10));
                for (GuestInfo2 guest : (Iterable<GuestInfo2>) value) {
                    guestIds.add(String.valueOf(guest.userId));
                }
                guestIdsByRoom.put(key, guestIds);
            }

            JSONObject roomGuests = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) guestIdsByRoom.entrySet()) {
                Object key = entry.getKey();
                Collection value = (Collection) entry.getValue();
                // String.valueOf turns each Long room id into a JSON object key, because JSON keys
                // must be strings.
                roomGuests.put(String.valueOf(key), new JSONArray(value));
            }
            JSONObject params = new JSONObject();
            params.put("roomGuests", roomGuests);
            LiveLogger.log("CoHostEventSender",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("Sending LiveCohostGuestChangedEvent event ").append(params)));
            // The event carries the current wall-clock time and false as its last argument.
            WebEventBroadcaster.broadcast("LiveCohostGuestChangedEvent", params, System.currentTimeMillis(), false);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including the checked JSONException that put can raise, is rethrown
            // unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public GuestChangedEventSender() {
        super(1);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
