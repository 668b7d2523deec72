/*
 * Collects room, user and gift-effect fields into a string map and sends it both as an analytics
 * event and to ErrorReporter18. buildCommonParams reads the room from DataChannelGlobal and the
 * gift from GiftManager. reportMonitor lays the caller's JSON over those common params. When
 * LiveGiftAddEffectSDKSuccessMonitorSetting is enabled, it sends the ErrorReporter18 report under
 * a rewritten name.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftAddEffectSDKSuccessMonitorSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.effectmanager.common.utils.JsonExtKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.u;

import org.json.JSONObject;

public final class GiftEffectMonitor {
    public final static GiftEffectMonitor INSTANCE = new GiftEffectMonitor();

    public static Map buildCommonParams(GiftEffectState giftEffectState) {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomKey.class);
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("sticker_scene", LinkMicUtils.getCurrentLiveModeLite().getDesc());
        // With no room, String.valueOf of a null Long stores the text "null" for room_id and
        // anchor_id, and is_anchor is "0".
        linkedHashMap.put("room_id", String.valueOf(room != null ? Long.valueOf(room.getId()) : null));
        linkedHashMap.put("anchor_id", String.valueOf(room != null ? Long.valueOf(room.getOwnerUserId()) : null));
        linkedHashMap.put("is_anchor", (room != null && currentUserId == room.getOwnerUserId()) ? "1" : "0");
        linkedHashMap.put("render_sdk_version", String.valueOf(1));
        if (giftEffectState != null) {
            if (giftEffectState.displayDuration != null) {
                // The displayDuration entries go in first, so any key they share with the entries
                // written below is overwritten.
                linkedHashMap.putAll(giftEffectState.displayDuration);
            }
            Gift giftFindGiftById = GiftManager.inst().findGiftById(giftEffectState.giftId);
            linkedHashMap.put("gift_id", String.valueOf(giftEffectState.giftId));
            // gift_type becomes "null" when GiftManager has no gift with this id.
            linkedHashMap.put("gift_type", String.valueOf(giftFindGiftById != null ? Integer.valueOf(giftFindGiftById.type) : null));
            linkedHashMap.put("effect_id", String.valueOf(giftEffectState.protocolVersion));
            // A non-zero comboEndTime marks the gift as cross-screen, and the same value is also
            // reported as cross_screen_role.
            linkedHashMap.put("is_cross_screen_gift", giftEffectState.comboEndTime != 0 ? "1" : "0");
            linkedHashMap.put("cross_screen_role", String.valueOf(giftEffectState.comboEndTime));
            linkedHashMap.put("is_single_action", String.valueOf(giftEffectState.comboStartTime));
            linkedHashMap.put("cross_screen_order_id", String.valueOf(giftEffectState.comboDeadline));
            linkedHashMap.put("gift_recipient_team_id", String.valueOf(giftEffectState.intParams));
            linkedHashMap.put("current_user_team_id", String.valueOf(LinkMicUtils.getMatchId()));
        }
        return linkedHashMap;
    }

    public static void reportMonitor(String eventName, JSONObject jSONObject, GiftEffectState giftEffectState) {
        Map mapMutableMapOf = new LinkedHashMap();
        // The common params go in first, so caller keys with the same name overwrite them.
        mapMutableMapOf.putAll(buildCommonParams(giftEffectState));
        // Extra params as strings; empty when the JSON cannot be converted
        Map extraParams;
        try {
            Map<String, Object> map = JsonExtKt.toMap(jSONObject);
            LinkedHashMap stringParams = new LinkedHashMap(MapSizeUtils.mapCapacity(map.size()));
            extraParams = stringParams;
            Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = it.next();
                stringParams.put(entry.getKey(), entry.getValue().toString());
            }
        } catch (Throwable th) {
            ResultCompat.constructor_impl(new ResultFailure(th));
            extraParams = MapUtilsKt.emptyMap();
        }
        mapMutableMapOf.putAll(extraParams);
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent(eventName);
        eventLogBuilderCreateEvent.setChannelGlobals();
        eventLogBuilderCreateEvent.putAllParams(mapMutableMapOf);
        eventLogBuilderCreateEvent.send();
        // The event log keeps the original name. Only the ErrorReporter18 report uses the name
        // passed through u.LJJII with "livesdk_" and "ttlive_".
        String reportName = eventName;
        if (LiveGiftAddEffectSDKSuccessMonitorSetting.INSTANCE.isEnable()) {
            reportName = u.LJJII(eventName, "livesdk_", "ttlive_");
        }
        try {
            ErrorReporter18.report(reportName, new JSONObject(mapMutableMapOf), new JSONObject(), new JSONObject());
            ResultCompat.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th2) {
            ResultCompat.constructor_impl(new ResultFailure(th2));
        }
    }
}
