/*
 * Reads "brand_color_update" once, on the first getValue call, through a Kotlin lazy, then returns
 * the cached int.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BrandColorUpdateHolder {
    public static final Lazy<Integer> valueLazy = LazyKt.lazy(new BrandColorUpdateGetter());

    public static int getValue() {
        return valueLazy.getValue();
    }
}
