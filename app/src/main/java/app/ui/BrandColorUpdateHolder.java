package app.ui;

import kotlin.Lazy;

public final class BrandColorUpdateHolder {
    public static final Lazy<Integer> valueLazy = LazyFactory2.lazy(new BrandColorUpdateGetter());

    /**
     * Unboxes the Integer from valueLazy, so a null value would throw NullPointerException.
     */
    public static int getValue() {
        return valueLazy.getValue();
    }
}
