package app.ui;

import kotlin.Lazy;

public final class EnableAdjustOpacityInPugcFlag {
    /**
     * Wraps EnableAdjustOpacityInPugc; it supplies ADJUST_OPACITY in the in-PUGC flag map.
     */
    public static final Lazy<Boolean> value = LazyFactory2.create(new EnableAdjustOpacityInPugc());
}
