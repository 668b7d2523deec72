package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries named parameters for a page step: a params name plus extra key-value pairs.
 */
public final class NamedParams extends BaseParams4 {
    /**
     * Params name, "params" when not set.
     */
    public String paramsName;
    public HashMap<String, Object> extras;

    public NamedParams(int stepType, String name) {
        super(stepType, name);
    }

    @Override
    public Map<String, Object> getExtras() {
        // Returns a new empty map each call while extras is unset, so writes to it are lost.
        return extras != null ? extras : new HashMap<>();
    }

    @Override
    public String getParamsName() {
        return paramsName != null ? paramsName : "params";
    }
}
