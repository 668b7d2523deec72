/*
 * Exposes through a Lazy and isEnabled whether enable_standard_number_format_in_feed equals 1, as
 * computed by StandardNumberFormatInFeedSupplier.
 */
package app.ui;

import kotlin.Lazy;

public final class LargeTextMode {

    public static final Lazy valueLazy = LazyFactory.lazy(new StandardNumberFormatInFeedSupplier());

    public static boolean isEnabled() {
        return ((Boolean) valueLazy.getValue()).booleanValue();
    }
}
