/*
 * Holds one insertion-ordered map from integer keys to NullKey values.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

@StrategyMarker
public final class RenderCache2 {
    public final Map<Integer, NullKey> renderCache = new LinkedHashMap<>();
}
