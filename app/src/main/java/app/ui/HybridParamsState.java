/*
 * Per-view state holding a params map and an optional url; the map constructor leaves url null.
 */
package app.ui;

import java.util.Map;

public final class HybridParamsState {

    public final Map<String, Object> params;
    public String url;

    public HybridParamsState() {
        throw null;
    }

    public HybridParamsState(Map map) {
        this.params = map;
        this.url = null;
    }
}
