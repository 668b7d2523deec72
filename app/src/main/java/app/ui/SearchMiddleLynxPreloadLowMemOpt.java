/*
 * Holds a lazy integer setting, and getLevel unboxes it through Number to a plain int.
 */
package app.ui;

import kotlin.Lazy;

public final class SearchMiddleLynxPreloadLowMemOpt {
    public static final Lazy value = LazyFactory.create(new SearchMiddleLynxPreloadLowMemOptSupplier());

    public static int getLevel() {
        return ((Number) value.getValue()).intValue();
    }
}
