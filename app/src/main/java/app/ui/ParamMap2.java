/*
 * Collects string key/value pairs into a public map that callers read directly.
 */
package app.ui;

import java.util.HashMap;

public class ParamMap2 {
    public final HashMap<String, String> params = new HashMap<>();

    public final void put(String key, String value) {
        params.put(key, value);
    }
}
