package app.ui;

import kotlin.Lazy;

public final class EnableMagicCutoutFlag {
    /**
     * Wraps EnableMagicCutout; UnsupportedSceneConfig reads it through value.getValue() for
     * MAGIC_CUTOUT.
     */
    public static final Lazy<Boolean> value = LazyFactory2.create(new EnableMagicCutout());
}
