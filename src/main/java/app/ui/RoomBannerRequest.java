/*
 * Describes a GET request to the in-room banner path through the CombineRequestSpec overrides. It
 * sends the room id and a fixed user type, and the reply is parsed as an ExtraBaseResponse of
 * BannerInRoomCollection. shouldRequest gates the call on the room's auth status and a banner
 * degrade setting.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveBannerDegradeSettings;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdk.model.message.BannerInRoomCollection;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Pair;

public final class RoomBannerRequest extends CombineRequestSpec {
    @Override
    public final String getMethod() {
        return "GET";
    }

    @Override
    public final String getPath() {
        return "/webcast/room/in_room_banner/";
    }

    @Override
    public final String getContentType() {
        return "";
    }

    @Override
    public final Map getParams(Object obj) {
        ProfileCardInput profileCardInput = (ProfileCardInput) obj;
        Pair[] pairArr = new Pair[2];
        Room room = profileCardInput.room;
        // The conditional has type Long, so a missing room sends "null", while room id 5 sends
        // "5".
        pairArr[0] = new Pair("room_id", String.valueOf(room != null ? Long.valueOf(room.getId()) : null));
        // user_type is always the fixed string "1".
        pairArr[1] = new Pair("user_type", "1");
        return MapUtilsKt.mapOfPairs(pairArr);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Type getResponseType() {
        // The parameterised type is built at runtime instead of through a TypeToken subclass.
        return TypeToken.getParameterized(ExtraBaseResponse.class, BannerInRoomCollection.class).getType();
    }

    @Override
    public final Class<ExtraBaseResponse<BannerInRoomCollection>> getResponseClass() {
        new ExtraBaseResponse<>();
        return (Class<ExtraBaseResponse<BannerInRoomCollection>>) (Class) ExtraBaseResponse.class;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        // The argument must be a BaseResponse, or the cast throws.
        return ((BaseResponse) obj).statusCode == 0;
    }

    @Override
    public final Object convert(Object obj) {
        return null;
    }

    @Override
    public final boolean shouldRequest(ProfileCardInput profileCardInput) {
        RoomAuthStatus roomAuthStatus;
        Room room = profileCardInput.room;
        // Four conditions are checked left to right with short-circuiting: a room, an auth status,
        // a banner state other than 2, and the degrade setting. The setting is read only when the
        // room checks pass. For example, banner state 2 returns false without reading the setting.
        return room != null && (roomAuthStatus = room.getRoomAuthStatus()) != null && roomAuthStatus.getBannerState() != 2 && LiveBannerDegradeSettings.INSTANCE.enableBanner();
    }
}
