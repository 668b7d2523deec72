/*
 * Wraps a list of JSON objects as extra mix parameters, and toString prints the list through
 * String.valueOf.
 */
package app.ui;

import java.util.List;

import org.json.JSONObject;

public final class MixExtraParams {
    public static final int DEFAULT_VALUE = 0;
    public final List<JSONObject> items;

    public MixExtraParams(List<? extends JSONObject> list) {
        // Keeps the caller's list by reference. The unchecked cast only widens the declared
        // element type.
        this.items = (List<JSONObject>) list;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.items);
    }
}
