/*
 * Lazily holds the enable_text2image_mob_lancet flag, computed on the first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EnableText2ImageMobLancetHolder {
    public static final Lazy value = LazyKt.lazy(new EnableText2ImageMobLancetSupplier());
}
