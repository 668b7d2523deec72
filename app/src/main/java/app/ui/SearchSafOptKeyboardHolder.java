/*
 * Pairs two lazies: keyboardOpt holds the raw integer, and enabled is derived from it.
 */
package app.ui;

import kotlin.Lazy;

public final class SearchSafOptKeyboardHolder {
    public static final Lazy keyboardOpt = LazyFactory.create(new SearchSafOptKeyboardSupplier());
    public static final Lazy enabled = LazyFactory.create(new SearchSafOptKeyboardEnabledSupplier());
}
