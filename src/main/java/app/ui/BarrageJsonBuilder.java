/*
 * Turns a barrage message into the JSON payload for a fans barrage panel. It gathers the sender's
 * grade, display config and grade resource config through GradeBarrageUtils. It also reads the
 * current user's id and the room id from the data channel. It then nests the resource fields under
 * resource_config beside fixed container and business markers. It never throws: any failure yields
 * an empty JSON object.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.level.BarrageGradeResConfig;
import com.bytedance.android.livesdk.model.message.BarrageMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import org.json.JSONObject;

/**
 * 弹幕JSON构建工具类
 * 负责将 BarrageMessage 转换为 JSON 对象
 */
public final class BarrageJsonBuilder {
    public static final int DEFAULT_VALUE = 0;

    public static JSONObject buildBarrageJson(
            DataChannel dataChannel,
            BarrageMessage barrageMessage,
            long duration,
            String text) {
        try {
            // The grade read here also selects, together with msgType, which resource config is
            // used further down.
            int grade = GradeBarrageUtils.getCurrentGrade(barrageMessage);
            int displayConfig = GradeBarrageUtils.getDisplayConfig(barrageMessage);
            BarrageGradeResConfig barrageResConfig =
                    GradeBarrageUtils.findGradeResConfig(grade, barrageMessage.msgType);
            String userName = app.ui.UserNameFormatter.format(GradeBarrageUtils.getSenderUser(barrageMessage));
            app.ui.UserSession currentUser = UserService.getInstance().user();
            // -1 stands for no signed-in user, so the receiver can tell it apart from a real id.
            long userId = currentUser != null ? currentUser.getCurrentUserId() : -1L;
            Room room;
            // The room id is 0 when there is no data channel or the channel holds no Room.
            long roomId = dataChannel != null && (room = (Room) dataChannel.get(RoomChannel.class)) != null
                    ? room.getId()
                    : 0L;

            JSONObject root = new JSONObject();
            root.put("grade", grade);
            root.put("user_name", userName != null ? userName : "");
            root.put("user_id", userId);
            root.put("room_id", roomId);
            root.put("display_config", displayConfig);
            root.put("text", text != null ? text : "");
            // The whole message is also serialized with the shared Gson instance, so the receiver
            // gets every raw field beside the picked ones.
            root.put("raw_barrage_data", app.ui.OutreachGsonHolder.gson.toJson(barrageMessage));

            JSONObject resConfig = new JSONObject();
            resConfig.put("barrage_background",
                    barrageResConfig != null && barrageResConfig.background != null
                            ? barrageResConfig.background
                            : "");
            resConfig.put("barrage_ribbon",
                    barrageResConfig != null ? barrageResConfig.ribbon : null);
            resConfig.put("gecko_channel",
                    barrageResConfig != null && barrageResConfig.barrageChannel != null
                            ? barrageResConfig.barrageChannel
                            : "");
            resConfig.put("anim_duration", duration);
            resConfig.put("barrage_webp_animation",
                    barrageResConfig != null && barrageResConfig.barrageWebp != null
                            ? barrageResConfig.barrageWebp
                            : "");

            // These three keys are fixed and do not depend on the message.
            root.put("container_status", "new");
            root.put("resource_config", resConfig);
            root.put("business_id", "kGBLFlexPanelFansBarrageBizId");

            return root;
        } catch (Throwable ignored) {
            return new JSONObject();
        }
    }
}
