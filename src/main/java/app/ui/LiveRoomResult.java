/*
 * A successful bridge result that describes a live room. Its extra parameters hold room_id and
 * during_live. It serialises to a map or a JSON object with isSuccess, errMessage and extraParams
 * keys.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class LiveRoomResult implements BillboardResultModel {
    public String errMessage;
    public Map<String, ? extends Object> extraParams;
    public Boolean success;

    public LiveRoomResult(String roomId, String duringLive) {
        Boolean bool = Boolean.TRUE;
        this.success = bool;
        Pair[] pairArr = new Pair[2];
        // A missing room id becomes an empty string, while duringLive is stored as given, even
        // when null.
        if (roomId == null) {
            roomId = "";
        }
        pairArr[0] = new Pair("room_id", roomId);
        pairArr[1] = new Pair("during_live", duringLive);
        this.extraParams = MapUtilsKt.mapOfPairs(pairArr);
    }

    @Override
    public final Map<String, Object> convert() {
        Pair[] pairArr = new Pair[3];
        // isSuccess is fixed at true in the map whatever the success field holds; toJSON reads the
        // field instead.
        pairArr[0] = new Pair("isSuccess", Boolean.TRUE);
        // errMessage is not set by the constructor, so unless setErrMessage is called this writes
        // the string "null".
        pairArr[1] = new Pair("errMessage", String.valueOf(this.errMessage));
        Map<String, ? extends Object> map = this.extraParams;
        if (map == null) {
            map = MapUtilsKt.emptyMap();
        }
        pairArr[2] = new Pair("extraParams", map);
        return MapUtilsKt.mapOfPairs(pairArr);
    }

    @Override
    public final String getErrMessage() {
        return this.errMessage;
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        return (Map<String, Object>) this.extraParams;
    }

    @Override
    public final Boolean isSuccess() {
        return this.success;
    }

    @Override
    public final List<String> provideResultList() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final void setErrMessage(String str) {
        this.errMessage = str;
    }

    @Override
    public final void setExtraParams(Map<String, ? extends Object> map) {
        this.extraParams = map;
    }

    @Override
    public final void setSuccess(Boolean bool) {
        this.success = bool;
    }

    @Override
    public final JSONObject toJSON() {
        try {
            JSONObject json = new JSONObject();
            json.put("isSuccess", this.success);
            // JSONObject.put with a null value removes the key, so an unset errMessage is absent
            // from the JSON, while convert writes "null".
            json.put("errMessage", this.errMessage);
            json.put("extraParams", this.extraParams);
            return json;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
