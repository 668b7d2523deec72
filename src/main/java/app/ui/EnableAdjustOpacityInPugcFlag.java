package app.ui;

public final class EnableAdjustOpacityInPugcFlag {
    /**
     * Wraps EnableAdjustOpacityInPugc; it supplies ADJUST_OPACITY in the in-PUGC flag map.
     */
    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new EnableAdjustOpacityInPugc());
}
