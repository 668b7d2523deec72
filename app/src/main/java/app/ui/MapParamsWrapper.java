/*
 * Exposes a string map as a ParamsProvider by casting the same map instance to a map of object
 * values, so nothing is copied.
 */
package app.ui;

import java.util.Map;

public final class MapParamsWrapper implements ParamsProvider {

    public final Map<String, String> params;

    public MapParamsWrapper(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public final Map<String, Object> getParams() {
        return (Map<String, Object>) (Map) this.params;
    }
}
