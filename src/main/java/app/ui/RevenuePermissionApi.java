/*
 * Describes a POST request to the revenue permission path with a JSON UTF-8 content type, through
 * the CombineRequestSpec overrides. Its three parameters come from a ProfileCardInput's room and
 * owner. The reply is parsed through RevenuePermissionType, and success means a status code of
 * zero.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Pair;

import webcast.api.envelope.RevenuePermissionResponse;

public final class RevenuePermissionApi extends CombineRequestSpec {
    @Override
    public final String getMethod() {
        return "POST";
    }

    @Override
    public final String getPath() {
        return "/webcast/revenue/permission/";
    }

    @Override
    public final String getContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Map getParams(Object obj) {
        ProfileCardInput profileCardInput = (ProfileCardInput) obj;
        Pair<String, String>[] pairArr = new Pair[3];
        // need_bizs is always the fixed string "3".
        pairArr[0] = new Pair<>("need_bizs", "3");
        Room room = profileCardInput.room;
        String secUid = null;
        // The conditional has type Long, so a missing room is sent as the string "null", while
        // room id 7 is sent as "7".
        pairArr[1] = new Pair<>("room_id", String.valueOf(room != null ? Long.valueOf(room.getId()) : null));
        Room room2 = profileCardInput.room;
        // secUid stays null unless both the room and its owner are present.
        if (room2 != null) {
            User owner = room2.getOwner();
            if (owner != null) {
                secUid = owner.getSecUid();
            }
        }
        // String.valueOf turns a null secUid into the string "null"; RedEnvelopeListRequest and
        // SmbPreviewRequest send an empty string for the same case.
        pairArr[2] = new Pair<>("sec_anchor_id", String.valueOf(secUid));
        return MapUtilsKt.mapOfPairs(pairArr);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Type getResponseType() {
        // The anonymous-subclass token keeps the ResponseData parameter that erasure would drop.
        return new RevenuePermissionType().getType();
    }

    @Override
    public final Class<ExtraBaseResponse<RevenuePermissionResponse.ResponseData>> getResponseClass() {
        new ExtraBaseResponse<>();
        return (Class<ExtraBaseResponse<RevenuePermissionResponse.ResponseData>>) (Class) ExtraBaseResponse.class;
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
}
