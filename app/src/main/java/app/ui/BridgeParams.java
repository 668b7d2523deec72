/*
 * Abstract base that gives each subclass two insertion-ordered maps; putParam writes only into
 * extraParams, and filling params is left to buildParams.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BridgeParams {
    public final Map<String, Object> params = new LinkedHashMap<>();
    public final Map<String, Object> extraParams = new LinkedHashMap<>();

    public final void putParam(Object value, String key) {
        this.extraParams.put(key, value);
    }

    public abstract void buildParams();
}
