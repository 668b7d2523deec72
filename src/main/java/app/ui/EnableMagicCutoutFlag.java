package app.ui;

public final class EnableMagicCutoutFlag {
    /**
     * Wraps EnableMagicCutout; UnsupportedSceneConfig reads it through value.getValue() for
     * MAGIC_CUTOUT.
     */
    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new EnableMagicCutout());
}
