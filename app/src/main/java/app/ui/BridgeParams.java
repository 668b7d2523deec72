package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BridgeParams {
    public final Map<String, Object> params = new LinkedHashMap<>();
    public final Map<String, Object> extraParams = new LinkedHashMap<>();

    /**
     * Value comes first, key second. A repeated key replaces the value but keeps its first
     * insertion position.
     */
    public final void putParam(Object obj, String str) {
        this.extraParams.put(str, obj);
    }

    public abstract void buildParams();
}
