package app.ui;

public final class EnableVideoMaskInPugcFlag {
    /**
     * Wraps EnableVideoMaskInPugc; it supplies UGC_MASK in the in-PUGC flag map.
     */
    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new EnableVideoMaskInPugc());
}
