package app.ui;

import kotlin.Lazy;
import com.ss.android.ugc.tiktok.lite.R;

public final class LazyDimens {
    public static final Lazy lazyDefaultAlpha = LazyFactory2.createLazy(new FloatDefaultA());
    public static final Lazy lazyDefaultScale = LazyFactory2.createLazy(new FloatDefaultB());

    public static final float getDefaultAlpha() {
        // Unboxed through Number, so the deferred value must be numeric. FloatDefaultA supplies
        // 1dp.
        return ((Number) lazyDefaultAlpha.getValue()).floatValue();
    }

    public static final float getDefaultScale() {
        // Backed by FloatDefaultB, which also yields 1dp in pixels.
        return ((Number) lazyDefaultScale.getValue()).floatValue();
    }

    public static final Lazy lazyColorAttrB = LazyFactory2.createLazy(new ColorAttrB());
    public static final Lazy lazyColorAttrA = LazyFactory2.createLazy(new ColorAttrA());

    /**
     * Plain fractions with no dp conversion.
     */
    public static final float ratioLarge = 0.75f;
    public static final float ratioMedium = 0.56f;
    public static final float ratioSmall = 0.2f;

    public static final int attrPrimary = R.attr.c2;
    public static final int attrSecondary = R.attr.dr;
}
