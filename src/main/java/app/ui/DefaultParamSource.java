/*
 * Supplies a HideRibbonParams with the shared DefaultParamList, an empty JSON object and no map.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DefaultParamSource implements HideRibbonParams {
    @Override
    public final List<String> provideParamList() {
        return DefaultParamList.INSTANCE;
    }

    @Override
    public final JSONObject toJSON() {
        return new JSONObject();
    }

    /**
     * Returns null rather than an empty map, so callers of convert must handle null.
     */
    @Override
    public final Map<String, Object> convert() {
        return null;
    }
}
