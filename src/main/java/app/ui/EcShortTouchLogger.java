/*
 * Static helpers that build JSON payloads for short-touch and lucky-bag tracking events and pass
 * them to EcEventTracker.track or JsonEventParams.logEvent. The four short-touch helpers replace a
 * null room id, name, schema, activity id or index with an empty string before putting it, while
 * source, is_list_empty and message_sub_type go in as given. Those helpers wrap the whole
 * build-and-send step in a catch of Exception, so a JSON or tracker failure is swallowed and never
 * reaches the caller.
 */
package app.ui;

import kotlin.Pair;

import org.json.JSONObject;

// 类的用途: 日志工具类
public final class EcShortTouchLogger {
    public static final int DEFAULT_CODE = 0;

    // 上报 移除福袋错误日志
    public static void reportRemoveLuckyBagError(String activityId, String errorMsg) {
        // Arguments go in as key/value pairs exactly as given, with no empty-string replacement
        // for nulls and no surrounding catch.
        JsonEventParams.logEvent(
                "rd_tiktokec_remove_lucky_bag_error",
                new Pair<>("activity_id", activityId),
                new Pair<>("error_msg", errorMsg)
        );
    }

    // 上报 添加短触通知
    public static void reportShortTouchInform(String roomId, String name, String schema, String source) {
        try {
            EcEventTracker tracker = EcEventTracker.INSTANCE;
            JSONObject jsonObject = new JSONObject();
            String safeRoomId = roomId;
            // Null becomes an empty string so the room_id key is always present in the payload.
            if (safeRoomId == null) {
                safeRoomId = "";
            }
            jsonObject.put("room_id", safeRoomId);
            String safeName = name;
            if (safeName == null) {
                safeName = "";
            }
            jsonObject.put("name", safeName);
            String safeSchema = schema;
            if (safeSchema == null) {
                safeSchema = "";
            }
            jsonObject.put("schema", safeSchema);
            // A null source leaves the key out entirely, because JSONObject.put with a null value
            // removes the mapping.
            jsonObject.put("source", source);
            tracker.getClass();
            EcEventTracker.track("rd_tiktok_add_short_touches_inform_live", jsonObject);
        } catch (Exception ignored) {
            // 忽略日志上报异常
        }
    }

    // 上报 短触消息 日志
    public static void reportShortTouchMessage(int errorCode, String roomId, String activityId, String index, Integer messageSubType) {
        try {
            EcEventTracker tracker = EcEventTracker.INSTANCE;
            JSONObject jsonObject = new JSONObject();
            String safeRoomId = roomId;
            if (safeRoomId == null) {
                safeRoomId = "";
            }
            jsonObject.put("room_id", safeRoomId);
            String safeActivityId = activityId;
            if (safeActivityId == null) {
                safeActivityId = "";
            }
            jsonObject.put("activity_id", safeActivityId);
            String safeIndex = index;
            if (safeIndex == null) {
                safeIndex = "";
            }
            jsonObject.put("index", safeIndex);
            // Stored as a number, so an error code of 3 appears as "error_code":3.
            jsonObject.put("error_code", Integer.valueOf(errorCode));
            // The message type is the same constant for every call of this helper.
            jsonObject.put("message_type", "EcShortItemRefreshMessage");
            // A null sub-type removes the key rather than storing a null value.
            jsonObject.put("message_sub_type", messageSubType);
            tracker.getClass();
            EcEventTracker.track("rd_tiktokec_short_touch_message", jsonObject);
        } catch (Exception ignored) {
            // 忽略日志上报异常
        }
    }

    // 上报 短触获取失败
    public static void reportShortTouchesGetFail(int error, String roomId, String name, String schema, String source) {
        try {
            EcEventTracker tracker = EcEventTracker.INSTANCE;
            JSONObject jsonObject = new JSONObject();
            String safeRoomId = roomId;
            if (safeRoomId == null) {
                safeRoomId = "";
            }
            jsonObject.put("room_id", safeRoomId);
            String safeName = name;
            if (safeName == null) {
                safeName = "";
            }
            jsonObject.put("name", safeName);
            String safeSchema = schema;
            if (safeSchema == null) {
                safeSchema = "";
            }
            jsonObject.put("schema", safeSchema);
            // 表示来源
            jsonObject.put("source", source);
            // This failure payload carries the error code where reportShortTouchesGet carries
            // is_list_empty instead.
            jsonObject.put("error_code", error);
            // from_client is the string "1", not a number.
            jsonObject.put("from_client", "1");
            tracker.getClass();
            EcEventTracker.track("rd_tiktokec_short_touches_get_fail", jsonObject);
        } catch (Exception ignored) {
            // 忽略日志上报异常
        }
    }

    // 上报 短触获取
    public static void reportShortTouchesGet(Integer isListEmpty, String roomId, String name, String schema, String source) {
        try {
            EcEventTracker tracker = EcEventTracker.INSTANCE;
            JSONObject jsonObject = new JSONObject();
            String safeRoomId = roomId;
            if (safeRoomId == null) {
                safeRoomId = "";
            }
            jsonObject.put("room_id", safeRoomId);
            String safeName = name;
            if (safeName == null) {
                safeName = "";
            }
            jsonObject.put("name", safeName);
            String safeSchema = schema;
            if (safeSchema == null) {
                safeSchema = "";
            }
            jsonObject.put("schema", safeSchema);
            // 表示来源
            jsonObject.put("source", source);
            jsonObject.put("from_client", "1");
            // Passed through as given, so a null flag omits is_list_empty from the payload.
            jsonObject.put("is_list_empty", isListEmpty);
            tracker.getClass();
            EcEventTracker.track("rd_tiktokec_short_touches_get", jsonObject);
        } catch (Exception ignored) {
            // 忽略日志上报异常
        }
    }
}
