/*
 * Works out an engine type for a SparkContext from its hybrid params, then walks the registered
 * container strategies. It reads the params twice, once for the URI and once for the type, and any
 * missing piece falls back to EngineType3.UNKNOWN rather than failing.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ContainerTypeResolver {
    public static final void reportHybridParams(HybridContext context) {
        EngineType3 engineType;
        // Any HybridContext that is not a SparkContext leaves the method with no effect at all.
        if (context instanceof SparkContext) {
            new HybridUtilsHolder();
            HybridParamsHolder params = context.hybridParams;
            Uri schema = params != null ? params.getUri() : null;
            if (schema != null) {
                schema.toString();
            }
            // Params type WEB gives WEB and LYNX gives LYNX; null params, a null type or any other
            // type value give UNKNOWN.
            HybridParamsHolder typeParams = context.hybridParams;
            if (typeParams != null) {
                EventType12 type = typeParams.getType();
                if (type != null) {
                    switch (type) {
                        case WEB:
                            engineType = EngineType3.WEB;
                            break;
                        case LYNX:
                            engineType = EngineType3.LYNX;
                            break;
                        default:
                            engineType = EngineType3.UNKNOWN;
                            break;
                    }
                } else {
                    engineType = EngineType3.UNKNOWN;
                }
            } else {
                engineType = EngineType3.UNKNOWN;
            }
            // Visits every entry of ContainerStrategyRegistry.strategies, which must be a
            // LinkedHashMap or the cast throws ClassCastException.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) ContainerStrategyRegistry.strategies).entrySet()) {
                entry.getValue().getClass();
                if (engineType == null) {
                    if (engineType != EngineType3.UNKNOWN) {
                        throw null;
                    }
                }
            }
        }
    }
}
