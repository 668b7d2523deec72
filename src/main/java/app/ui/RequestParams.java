/*
 * Wraps a caller-supplied string parameter map, keeping the given reference as-is.
 */
package app.ui;

import java.util.Map;

public final class RequestParams {
    public final Map<String, String> params;

    public RequestParams(Map<String, String> map) {
        this.params = map;
    }
}
