/*
 * Reports show and click analytics events for the donation info board. Both methods decode the
 * board's params bytes into a map and keep only the entries whose values are strings. They pick a
 * user type from the scene and admin status, then build the event with data-channel logs, those
 * params, the config's extra log fields, the user type and the current user id before sending. A
 * decoding error is caught and only drops the board params; the event still goes out.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import webcast.data.host_board.HostBoard;

public final class DonationBoardProvider implements BoardProvider {
    @Override // app.ui.BoardProvider
    public void reportShow(HostBoard board, BillboardConfig config) {
        HashMap map;
        String userType;
        Object failure;
        String str = null;
        try {
            failure = null;
            // When paramsData is null, failure stays null, the result holds null and map ends up
            // null, so no board params are added.
            byte[] bArr = board.paramsData;
            if (bArr != null) {
                HashMap<String, Object> decodeBase64ToMap = LiveUtilsKt.decodeBase64ToMap(bArr);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Filters to string values; e.g. a decoded map {title: "x", count: 5} keeps only
                // title.
                for (Map.Entry<String, Object> entry : decodeBase64ToMap.entrySet()) {
                    if (entry.getValue() instanceof String) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                // The second pass copies the filtered entries into a map presized for their count,
                // with String values.
                LinkedHashMap<Object, String> linkedHashMap2 = new LinkedHashMap<>(MapCapacityUtils.mapCapacity(linkedHashMap.size()));
                Iterator it = linkedHashMap.entrySet().iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Map.Entry entry2 = (Map.Entry) next;
                    linkedHashMap2.put(entry2.getKey(), (String) entry2.getValue());
                }
                failure = new HashMap(linkedHashMap2);
            }
            Result2.constructor_impl(failure);
        } catch (Throwable th) {
            // Any throwable from decoding or casting is wrapped as a failure rather than
            // propagated.
            Object failureValue = new ResultFailure(th);
            Result2.constructor_impl(failureValue);
            failure = failureValue;
        }
        // A failure result yields a null map; otherwise the success value is the HashMap built
        // above.
        if (Result2.exceptionOrNull_impl(failure) != null) {
            map = null;
        } else {
            map = (HashMap) failure;
        }
        // The broadcast scene wins over the admin check: it is always tagged anchor, and other
        // scenes get admin or viewer.
        if (config.scene == BillboardScene.BROADCAST) {
            userType = "anchor";
        } else if (AdminChecker.isAdmin(config.dataChannel)) {
            userType = "admin";
        } else {
            userType = "viewer";
        }
        EventLogBuilder newBuilder = LiveEventFactory.createEvent("livesdk_donation_infoboard_show");
        newBuilder.setDataChannelLogs(config.dataChannel);
        newBuilder.putAllParams(map);
        newBuilder.putAllParams(config.logExtra);
        // putValue takes the value first and the key second.
        newBuilder.putValue(userType, "user_type");
        UserSession user = UserService.getInstance().user();
        // When user() returns null, user_id is put as null.
        if (user != null) {
            str = Long.valueOf(user.getCurrentUserId()).toString();
        }
        newBuilder.putValue(str, "user_id");
        newBuilder.send();
    }

    @Override // app.ui.BoardProvider
    public void reportClick(String str, HostBoard board, BillboardConfig config) {
        HashMap map;
        String userType;
        Object failure;
        String str2 = null;
        try {
            failure = null;
            // Same decode, filter and fallback as reportShow; only the event name and the extra
            // click_type field differ.
            byte[] bArr = board.paramsData;
            if (bArr != null) {
                HashMap<String, Object> decodeBase64ToMap = LiveUtilsKt.decodeBase64ToMap(bArr);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Map.Entry<String, Object> entry : decodeBase64ToMap.entrySet()) {
                    if (entry.getValue() instanceof String) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                LinkedHashMap<Object, String> linkedHashMap2 = new LinkedHashMap<>(MapCapacityUtils.mapCapacity(linkedHashMap.size()));
                Iterator it = linkedHashMap.entrySet().iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Map.Entry entry2 = (Map.Entry) next;
                    linkedHashMap2.put(entry2.getKey(), (String) entry2.getValue());
                }
                failure = new HashMap(linkedHashMap2);
            }
            Result2.constructor_impl(failure);
        } catch (Throwable th) {
            Object failureValue = new ResultFailure(th);
            Result2.constructor_impl(failureValue);
            failure = failureValue;
        }
        if (Result2.exceptionOrNull_impl(failure) != null) {
            map = null;
        } else {
            map = (HashMap) failure;
        }
        if (config.scene == BillboardScene.BROADCAST) {
            userType = "anchor";
        } else if (AdminChecker.isAdmin(config.dataChannel)) {
            userType = "admin";
        } else {
            userType = "viewer";
        }
        EventLogBuilder newBuilder = LiveEventFactory.createEvent("livesdk_donation_infoboard_click");
        newBuilder.setDataChannelLogs(config.dataChannel);
        newBuilder.putAllParams(map);
        newBuilder.putAllParams(config.logExtra);
        newBuilder.putValue(userType, "user_type");
        // The caller's click label is recorded as click_type as given, so a null label passes
        // through.
        newBuilder.putValue(str, "click_type");
        UserSession user = UserService.getInstance().user();
        if (user != null) {
            str2 = Long.valueOf(user.getCurrentUserId()).toString();
        }
        newBuilder.putValue(str2, "user_id");
        newBuilder.send();
    }
}
