package app.ui;

public final class NotClearHierarchyDataHolder {

    /**
     * Deferred Boolean for not_clear_hierarchy_data_when_destroy, default mode.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new NotClearHierarchyDataFlag());
}
