/*
 * Two-argument lambda that puts screen_type into the params map it receives, then returns that
 * same map; the first argument is ignored.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class ScreenTypeParamsFunction extends Lambda implements Function2 {
    public final String $screenType;

    public ScreenTypeParamsFunction(String screenType) {
        super(2);
        $screenType = screenType;
    }

    @Override
    public final Object invoke(Object anchor, Object params) {
        // The second argument must be a mutable Map; a map that rejects put throws here.
        Map map = (Map) params;
        String screenType = $screenType;
        // A null screen type is stored as an empty string, so the key is present on every call.
        map.put("screen_type", screenType == null ? "" : screenType);
        return map;
    }
}
