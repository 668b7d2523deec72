package app.ui;

import kotlin.Lazy;

public final class EnableMagicCutoutInPugcFlag {
    /**
     * Wraps EnableMagicCutoutInPugc; it supplies MAGIC_CUTOUT in the in-PUGC flag map.
     */
    public static final Lazy<Boolean> value = LazyFactory2.create(new EnableMagicCutoutInPugc());
}
