/*
 * Reads typed numbers from a decision's featureParams map. Each getter returns null when the map
 * is null, the key is missing or the value is not a Number, and otherwise narrows it with the
 * standard Number conversions. The decision itself must not be null.
 */
package app.ui;

import com.bytedance.android.live.broadcast.stablemode.ModuleDecision;

public final class FeatureParamReader {

    public static final Float getFloatParam(ModuleDecision decision, String key) {
        Object v = decision.featureParams != null ? decision.featureParams.get(key) : null;
        if (v instanceof Number) {
            Number n = (Number) v;
            return n.floatValue();
        }
        return null;
    }

    public static final Integer getIntParam(ModuleDecision decision, String key) {
        Object v = decision.featureParams != null ? decision.featureParams.get(key) : null;
        if (v instanceof Number) {
            Number n = (Number) v;
            // intValue truncates and can wrap: 2.9 gives 2, and a Long of 3000000000 gives
            // -1294967296.
            return n.intValue();
        }
        return null;
    }

    public static final Long getLongParam(ModuleDecision decision, String key) {
        Object v = decision.featureParams != null ? decision.featureParams.get(key) : null;
        if (v instanceof Number) {
            Number n = (Number) v;
            return n.longValue();
        }
        return null;
    }
}
