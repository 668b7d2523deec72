/*
 * Produces the same four extras as the other map-backed listeners. enter_from, enter_method,
 * process_id and message_id are looked up in the HashMap held since construction and passed as
 * pairs to MapUtilsKt.mapOfPairs.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public final class HashMapMobParamsAlt extends ScreenShotListener {
    public final HashMap<String, String> params;

    public HashMapMobParamsAlt(HashMap<String, String> hashMap) {
        this.params = hashMap;
    }

    @Override
    public final Map<String, String> mobExtraParams() {
        Pair[] pairs = new Pair[4];
        Object value = this.params.get("enter_from");
        // get returns null both for an absent key and for a stored null, and either case is sent
        // as an empty string.
        if (value == null) {
            value = "";
        }
        pairs[0] = new Pair("enter_from", value);
        value = this.params.get("enter_method");
        if (value == null) {
            value = "";
        }
        pairs[1] = new Pair("enter_method", value);
        value = this.params.get("process_id");
        if (value == null) {
            value = "";
        }
        pairs[2] = new Pair("process_id", value);
        value = this.params.get("message_id");
        if (value == null) {
            value = "";
        }
        pairs[3] = new Pair("message_id", value);
        return MapUtilsKt.mapOfPairs(pairs);
    }
}
