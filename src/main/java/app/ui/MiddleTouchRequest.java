/*
 * Describes a GET request to the unify-base middle-touch path through the CombineRequestSpec
 * overrides. Its query parameters come from the room in a ProfileCardInput, and the reply is
 * parsed through MiddleTouchType. shouldRequest always allows the call, and the status code must
 * be zero for success.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Pair;

import webcast.api.room.UnifyBaseBusinessResponse;

public final class MiddleTouchRequest extends CombineRequestSpec {
    @Override
    public final String getMethod() {
        return "GET";
    }

    @Override
    public final String getPath() {
        return "/webcast/room/unify_base/get_middle_touch/";
    }

    @Override
    public final String getContentType() {
        return "";
    }

    @Override
    public final Map getParams(Object obj) {
        // The argument must be a ProfileCardInput, or the cast throws.
        Room room = ((ProfileCardInput) obj).room;
        if (room == null) {
            // A missing room yields a null map, not an empty one.
            return null;
        }
        // Both ids go in as decimal strings, so room id 123 becomes "123". The owner is
        // dereferenced without a check, so it must be non-null. unify_base_id is always "3".
        return MapUtilsKt.mapOfPairs(new Pair("room_id", String.valueOf(room.getId())), new Pair("anchor_id", String.valueOf(room.getOwner().getId())), new Pair("unify_base_id", "3"));
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Type getResponseType() {
        // The anonymous-subclass token keeps the full generic type, which the deserialiser needs
        // because erasure would otherwise lose the Data parameter.
        return new MiddleTouchType().getType();
    }

    @Override
    public final Class<ExtraBaseResponse<UnifyBaseBusinessResponse.Data>> getResponseClass() {
        new ExtraBaseResponse<>();
        return (Class<ExtraBaseResponse<UnifyBaseBusinessResponse.Data>>) (Class) ExtraBaseResponse.class;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        return ((BaseResponse) obj).statusCode == 0;
    }

    @Override
    public final Object convert(Object obj) {
        return null;
    }

    @Override
    public final boolean shouldRequest(ProfileCardInput profileCardInput) {
        // Every input is requested, even one whose room is null; getParams then returns null.
        return true;
    }
}
