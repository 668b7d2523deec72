/*
 * Caches the not_clear_hierarchy_data_when_destroy setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NotClearHierarchyDataHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new NotClearHierarchyDataFlag());
}
