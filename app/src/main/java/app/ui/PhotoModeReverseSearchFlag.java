/*
 * Defers photo_mode_reverse_for_search through a Lazy and turns the integer into a flag.
 */
package app.ui;

import kotlin.Lazy;

public final class PhotoModeReverseSearchFlag {

    public static final Lazy<Integer> value = LazyFactory.create(new PhotoModeReverseSearchSupplier());

    public static boolean isEnabled() {
        // Any nonzero value enables it; only 0, including the supplier's failure result, gives
        // false.
        return value.getValue().intValue() != 0;
    }
}
