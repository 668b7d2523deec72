/*
 * Static table holding an empty defaults map and two lazily wrapped key arrays taken from
 * ArrayAccessor2 by index.
 */
package app.ui;

import java.util.Map;

public final class ResourceKeyTable {
    public static final Map<String, Map<String, Object>> defaults = MapUtils5.<String, Map<String, Object>>emptyMap();
    public static final LazyValue primaryKeys = LazyFactory2.create(ArrayAccessor2.getArray(145));
    public static final LazyValue secondaryKeys = LazyFactory2.create(ArrayAccessor2.getArray(146));
}
