package app.ui;

import kotlin.Lazy;

public final class EnableVideoMaskInPugcFlag {
    /**
     * Wraps EnableVideoMaskInPugc; it supplies UGC_MASK in the in-PUGC flag map.
     */
    public static final Lazy<Boolean> value = LazyFactory2.create(new EnableVideoMaskInPugc());
}
