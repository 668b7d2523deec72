package app.ui;

public final class EnableMagicCutoutInPugcFlag {
    /**
     * Wraps EnableMagicCutoutInPugc; it supplies MAGIC_CUTOUT in the in-PUGC flag map.
     */
    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new EnableMagicCutoutInPugc());
}
