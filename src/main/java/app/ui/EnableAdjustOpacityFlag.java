package app.ui;

public final class EnableAdjustOpacityFlag {
    /**
     * Wraps EnableAdjustOpacity; UnsupportedSceneConfig reads it through value.getValue() for
     * ADJUST_OPACITY.
     */
    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new EnableAdjustOpacity());
}
