/*
 * Reads enter_from, enter_method, process_id and message_id from any Map given at construction and
 * returns them as extras built by MapUtilsKt.mapOfPairs. The map is kept by reference, so later
 * changes to it show up in the next call.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class MapMobParams extends ScreenShotListener {
    public final Map<String, String> params;

    public MapMobParams(Map<String, String> map) {
        this.params = map;
    }

    @Override
    public final Map<String, String> mobExtraParams() {
        Pair[] pairArr = new Pair[4];
        Object object = this.params.get("enter_from");
        // Null from get, whether the key is absent or maps to null, is replaced by "" before
        // pairing.
        if (object == null) {
            object = "";
        }
        pairArr[0] = new Pair("enter_from", object);
        object = this.params.get("enter_method");
        if (object == null) {
            object = "";
        }
        pairArr[1] = new Pair("enter_method", object);
        object = this.params.get("process_id");
        if (object == null) {
            object = "";
        }
        pairArr[2] = new Pair("process_id", object);
        object = this.params.get("message_id");
        if (object == null) {
            object = "";
        }
        pairArr[3] = new Pair("message_id", object);
        return MapUtilsKt.mapOfPairs(pairArr);
    }
}
