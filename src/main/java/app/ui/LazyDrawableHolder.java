/*
 * Builds three deferred values at class load through LazyFactory2: overdrawOpt from
 * XjlOverdrawOptProvider and two booleans testing whether it equals 1; drawable is a plain mutable
 * static.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public final class LazyDrawableHolder {
    static {
        overdrawOpt = LazyFactory2.create(new XjlOverdrawOptProvider());
        modeIs1Alt = LazyFactory2.create(new LazyModeIs1Alt());
        modeIs1Lazy = LazyFactory2.create(new LazyModeIs1Holder());
    }

    public static final DeferredValue2 modeIs1Alt;
    public static final DeferredValue2 modeIs1Lazy;
    public static Drawable drawable;
    public static final DeferredValue2 overdrawOpt;
}
