package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Gate value backing the seven-screen search feature. Evaluated once on first
 * access and cached.
 */
public final class SevenScreenSearchGate {
    public static final Lazy<Boolean> value =
            LazyKt.lazy(new SevenScreenSearchProvider());

    public static boolean isEnabled() {
        // The provider swallows read exceptions, so first access here yields false instead of
        // throwing.
        return value.getValue();
    }
}
