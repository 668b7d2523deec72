package app.ui;

public final class EnableVideoMaskFlag {
    /**
     * Wraps EnableVideoMask; UnsupportedSceneConfig reads it through value.getValue() for
     * UGC_MASK.
     */
    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new EnableVideoMask());
}
