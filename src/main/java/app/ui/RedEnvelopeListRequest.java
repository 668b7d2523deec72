/*
 * Describes a GET request to the envelope list path through the CombineRequestSpec overrides. Its
 * two query parameters come from the room and owner in a ProfileCardInput, and they are kept in
 * insertion order. The reply is parsed through RedEnvelopeListType, and success means a status
 * code of zero.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.envelope.model.RedEnvelopeListResponse;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Pair;

public final class RedEnvelopeListRequest extends CombineRequestSpec {
    @Override
    public final String getMethod() {
        return "GET";
    }

    @Override
    public final String getPath() {
        return "/webcast/envelope/list/";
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
        // The conditional has type Long, so String.valueOf takes the Object overload. Room id 42
        // gives "42", and a missing room gives the four-letter string "null".
        pairArr[0] = new Pair("room_id", String.valueOf(room != null ? Long.valueOf(room.getId()) : null));
        Room room2 = profileCardInput.room;
        User owner;
        String secUid;
        // The chained assignments stop at the first null among the room, the owner and the sec
        // uid. Any of those falls back to an empty string.
        if (room2 == null || (owner = room2.getOwner()) == null || (secUid = owner.getSecUid()) == null) {
            secUid = "";
        }
        pairArr[1] = new Pair("sec_anchor_id", secUid);
        // A linked map keeps room_id ahead of sec_anchor_id when the map is iterated.
        return MapUtilsKt.linkedMapOf(pairArr);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Type getResponseType() {
        // The anonymous-subclass token keeps the RedEnvelopeListResponse parameter that erasure
        // would drop.
        return new RedEnvelopeListType().getType();
    }

    @Override
    public final Class<ExtraBaseResponse<RedEnvelopeListResponse>> getResponseClass() {
        new ExtraBaseResponse<>();
        return (Class<ExtraBaseResponse<RedEnvelopeListResponse>>) (Class) ExtraBaseResponse.class;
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
