/*
 * Builds string-valued parameter maps for cross-screen gift and gift-tray events and sends them as
 * analytics events. buildSpecialGiftParams works from SEI info and buildGiftTrayParams from a gift
 * message. logSeiReceive and logGiftTrayIgnore turn those maps into a JSONObject, name the event
 * with the suffix from getLogSuffix, and pass it to sendLog. Both log methods catch any Throwable,
 * so a logging failure never reaches the caller.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.gift.model.CrossScreenSeiInfo;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftFixTrayLogSetting;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

public final class CrossScreenGiftLogger {
    public static final CrossScreenGiftLogger INSTANCE = new CrossScreenGiftLogger();

    /**
     * Combines fixed flags with SEI fields and passes the map through
     * DowngradeEventHelper.applyDowngrade. The map is then copied with each value replaced by its
     * toString(), so every value must be non-null or the copy throws. Example: isSingleAction true
     * gives "is_single_action" -> "1".
     */
    public static Map buildSpecialGiftParams(CrossScreenSeiInfo crossScreenSeiInfo, long crossScreenRole, long selectedEffectId, boolean isSingleAction) {
        Map mapMutableMapOf = MapUtilsKt.mutableMapOf(new Pair[]{new Pair("is_cross_screen_gift", 1), new Pair("cross_screen_role", Long.valueOf(crossScreenRole)), new Pair("cross_screen_selected_effect_id", Long.valueOf(selectedEffectId)), new Pair("is_single_action", Integer.valueOf(isSingleAction ? 1 : 0)), new Pair("gift_id", crossScreenSeiInfo.giftId), new Pair("price", crossScreenSeiInfo.price), new Pair("duration", crossScreenSeiInfo.duration), new Pair("cross_screen_order_id", crossScreenSeiInfo.crossScreenId), new Pair("gift_recipient_team_id", crossScreenSeiInfo.teamId), new Pair("current_user_team_id", LinkMicUtils.getMatchId()), new Pair("repeat_count", crossScreenSeiInfo.repeatCount), new Pair("sei_write_timestamp", crossScreenSeiInfo.seiWriteTimestamp), new Pair("sticker_scene", LinkMicUtils.getCurrentLiveModeLite().getDesc())});
        DowngradeEventHelper.applyDowngrade(mapMutableMapOf);
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapSizeUtils.mapCapacity(mapMutableMapOf.size()));
        Iterator it = ((LinkedHashMap) mapMutableMapOf).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            linkedHashMap.put(entry.getKey(), entry.getValue().toString());
        }
        return linkedHashMap;
    }

    /**
     * Returns an empty map for a null message. A gift counts as cross-screen only when
     * interactiveGiftInfo exists and its crossScreenRole is non-zero. Otherwise only the four base
     * keys are returned, with "is_cross_screen_gift" -> "0".
     */
    public static Map buildGiftTrayParams(GiftMessage giftMessage, GiftRenderState giftRenderState) {
        if (giftMessage == null) {
            return MapUtilsKt.emptyMap();
        }
        GiftMessage.InteractiveGiftInfo interactiveGiftInfo = giftMessage.interactiveGiftInfo;
        long crossScreenRole = interactiveGiftInfo != null ? interactiveGiftInfo.crossScreenRole : 0L;
        boolean isCrossScreen = crossScreenRole != 0;
        Map mapMutableMapOf = MapUtilsKt.mutableMapOf(new Pair[]{new Pair("is_cross_screen_gift", Integer.valueOf(isCrossScreen ? 1 : 0)), new Pair("gift_id", giftMessage.giftId), new Pair("current_user_team_id", LinkMicUtils.getMatchId()), new Pair("sticker_scene", LinkMicUtils.getCurrentLiveModeLite().getDesc())});
        if (isCrossScreen) {
            // Each cross-screen key falls back to 0 when giftRenderState or interactiveGiftInfo is
            // null.
            mapMutableMapOf.putAll(MapUtilsKt.mapOfPairs(new Pair[]{new Pair("cross_screen_role", Long.valueOf(crossScreenRole)), new Pair("cross_screen_selected_effect_id", giftRenderState != null ? Long.valueOf(giftRenderState.startTime) : 0L), new Pair("is_single_action", giftRenderState != null && giftRenderState.isSkipped ? 1L : 0L), new Pair("cross_screen_order_id", interactiveGiftInfo != null ? interactiveGiftInfo.uniqId : 0L), new Pair("gift_recipient_team_id", interactiveGiftInfo != null ? interactiveGiftInfo.toUserTeamId : 0L)}));
            if (giftRenderState != null) {
                mapMutableMapOf.putAll(MapUtilsKt.mutableMapOf(new Pair[]{new Pair("source", giftRenderState.channelName), new Pair("alternate_source_status", giftRenderState.timeoutEvent)}));
            }
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapSizeUtils.mapCapacity(mapMutableMapOf.size()));
        Iterator it = ((LinkedHashMap) mapMutableMapOf).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            linkedHashMap.put(entry.getKey(), entry.getValue().toString());
        }
        return linkedHashMap;
    }

    /**
     * The anchor check runs first, so an anchor gets "_anchor" even if the owner check would also
     * pass. A user who is neither gets "", which leaves the base event name unchanged.
     */
    public static String getLogSuffix() {
        return AnchorChecker.isAnchor() ? "_anchor" : LinkMicUtils.isCurrentUserOwner() ? "_guest" : "";
    }

    /**
     * The same JSONObject goes first to ErrorReporter18.report, together with two empty objects,
     * and then into the event payload after channel globals are set.
     */
    public static void sendLog(String eventName, JSONObject jSONObject) {
        ErrorReporter18.report(eventName, jSONObject, new JSONObject(), new JSONObject());
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent(eventName);
        eventLogBuilderCreateEvent.setChannelGlobals();
        eventLogBuilderCreateEvent.putOrgJsonObject(jSONObject);
        eventLogBuilderCreateEvent.send();
    }

    public static void logSeiReceive(CrossScreenSeiInfo crossScreenSeiInfo, long receiveTimestamp) {
        try {
            // Latency is the receive time minus the SEI write time. For example, received at 1500
            // and written at 1200 gives 300.
            Map mapMutableMapOf = MapUtilsKt.mutableMapOf(new Pair[]{new Pair("sei_receive_timestamp", Long.valueOf(receiveTimestamp)), new Pair("sei_latency", Long.valueOf(receiveTimestamp - crossScreenSeiInfo.seiWriteTimestamp))});
            // The role is fixed at 2, with effect id 0 and single action false.
            mapMutableMapOf.putAll(buildSpecialGiftParams(crossScreenSeiInfo, 2L, 0L, false));
            JSONObject jSONObject = new JSONObject(MapUtilsKt.toMutableMap(mapMutableMapOf));
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("gift_cross_screen_sei_receive").append(getLogSuffix());
            sendLog(StringBuilderUtils.toText(builder), jSONObject);
            ResultCompat.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultCompat.constructor_impl(new ResultFailure(th));
        }
    }

    public static void logGiftTrayIgnore(GiftMessage giftMessage, String ignoreType) {
        try {
            // With a null render state, the render-derived cross-screen values are 0, and "source"
            // and "alternate_source_status" never appear.
            JSONObject jSONObject = new JSONObject(buildGiftTrayParams(giftMessage, null));
            if (LiveGiftFixTrayLogSetting.INSTANCE.enabled()) {
                // If appendHitAlert throws, the exception is swallowed and "ignore_type" is left
                // out, but the events below are still sent.
                try {
                    ComboEventReporter.appendHitAlert(giftMessage, jSONObject, jSONObject);
                    jSONObject.put("ignore_type", ignoreType);
                } catch (Exception unused) {
                }
            }
            // For a null message, the params are empty and this read throws, so the outer catch
            // ends the call before any event is sent.
            User user = giftMessage.fromUser;
            // A message sent by the current user is logged twice, once here and once under the
            // suffixed name, both with the same JSON.
            if (user != null && user.getId() == UserService.getInstance().user().getCurrentUserId()) {
                sendLog("gift_tray_ignore_self", jSONObject);
            }
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("gift_tray_ignore").append(getLogSuffix());
            sendLog(StringBuilderUtils.toText(builder), jSONObject);
            ResultCompat.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultCompat.constructor_impl(new ResultFailure(th));
        }
    }
}
