/*
 * Groups a request's key, name, extra string and string map into final fields.
 */
package app.ui;

import java.util.Map;

public final class RequestParams7 {
    public final String extra;
    public final String key;
    public final Map<String, String> params;
    public final String name;

    /**
     * The arguments come in the order key, name, extra, map, which differs from field order. The
     * map reference is stored as given.
     */
    public RequestParams7(String key, String name, String extra, Map<String, String> map) {
        this.key = key;
        this.name = name;
        this.params = map;
        this.extra = extra;
    }
}
