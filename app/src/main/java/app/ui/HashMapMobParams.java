package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Always exposes exactly the keys enter_from, enter_method, process_id and message_id. A missing
 * key maps to "", so for example only enter_from "chat" given still yields three empty values.
 */
public final class HashMapMobParams extends ScreenShotListener {
    public final HashMap<String, String> params;

    public HashMapMobParams(HashMap<String, String> hashMap) {
        this.params = hashMap;
    }

    @Override
    public final Map<String, String> mobExtraParams() {
        Pair[] pairArr = new Pair[4];
        Object obj = this.params.get("enter_from");
        if (obj == null) {
            obj = "";
        }
        pairArr[0] = new Pair("enter_from", obj);
        obj = this.params.get("enter_method");
        if (obj == null) {
            obj = "";
        }
        pairArr[1] = new Pair("enter_method", obj);
        obj = this.params.get("process_id");
        if (obj == null) {
            obj = "";
        }
        pairArr[2] = new Pair("process_id", obj);
        obj = this.params.get("message_id");
        if (obj == null) {
            obj = "";
        }
        pairArr[3] = new Pair("message_id", obj);
        return MapUtilsKt.mapOfPairs(pairArr);
    }
}
