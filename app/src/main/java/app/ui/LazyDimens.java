/*
 * Central UI defaults: two lazily computed 1dp pixel floats behind getters, two lazily resolved
 * theme attribute ids, three ratio constants and two direct attribute ids.
 */
package app.ui;

import kotlin.Lazy;
import com.ss.android.ugc.tiktok.lite.R;
import kotlin.LazyKt;

public final class LazyDimens {
    public static final Lazy lazyDefaultAlpha = LazyKt.lazy(new FloatDefaultA());
    public static final Lazy lazyDefaultScale = LazyKt.lazy(new FloatDefaultB());

    /**
     * Unboxes the cached Float; the first call runs FloatDefaultA and later calls reuse its
     * result.
     */
    public static final float getDefaultAlpha() {
        return ((Number) lazyDefaultAlpha.getValue()).floatValue();
    }

    /**
     * Unboxes the cached Float; the first call runs FloatDefaultB.
     */
    public static final float getDefaultScale() {
        return ((Number) lazyDefaultScale.getValue()).floatValue();
    }

    /**
     * Resolving either lazy only returns the attribute id; no theme lookup happens here.
     */
    public static final Lazy lazyColorAttrB = LazyKt.lazy(new ColorAttrB());
    public static final Lazy lazyColorAttrA = LazyKt.lazy(new ColorAttrA());

    public static final float ratioLarge = 0.75f;
    public static final float ratioMedium = 0.56f;
    public static final float ratioSmall = 0.2f;

    public static final int attrPrimary = R.attr.c2;
    public static final int attrSecondary = R.attr.dr;
}
