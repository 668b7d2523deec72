package app.ui;

import kotlin.Lazy;

public final class NotClearHierarchyDataHolder {

    /**
     * Deferred Boolean for not_clear_hierarchy_data_when_destroy, default mode.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new NotClearHierarchyDataFlag());
}
