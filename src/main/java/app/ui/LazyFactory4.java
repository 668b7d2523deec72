/*
 * Picks one LazyMode when the class loads, SYNCHRONIZED on SDK 31 or 32 and PUBLICATION on any
 * other level, and applies it to every DeferredValue2 that lazyWithMode builds.
 */
package app.ui;

import android.os.Build;

import kotlin.jvm.functions.Function0;

public final class LazyFactory4 {
    public static final LazyMode lazyMode;

    static {
        int sdkVersion = Build.VERSION.SDK_INT;
        // 31: Android 12, 32: Android 12L
        if (sdkVersion == 31 || sdkVersion == 32) {
            lazyMode = LazyMode.SYNCHRONIZED;
        } else {
            lazyMode = LazyMode.PUBLICATION;
        }
    }

    public static final <T> DeferredValue2<T> lazyWithMode(Function0<? extends T> function0) {
        return LazyFactory2.create(lazyMode, function0);
    }
}
