/*
 * A DecisionResult2 whose one-argument form fills in an empty map and a false flag, while the
 * three-argument form passes everything through.
 */
package app.ui;

import java.util.Map;

public final class DefaultStrategyResult extends DecisionResult2 {
    public DefaultStrategyResult(String value) {
        super(value, MapUtilsKt.emptyMap(), false);
    }

    public DefaultStrategyResult(String value, Map<String, String> map, boolean isPsp) {
        super(value, map, isPsp);
    }
}
