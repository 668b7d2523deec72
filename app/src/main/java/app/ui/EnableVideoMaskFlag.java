package app.ui;

import kotlin.Lazy;

public final class EnableVideoMaskFlag {
    /**
     * Wraps EnableVideoMask; UnsupportedSceneConfig reads it through value.getValue() for
     * UGC_MASK.
     */
    public static final Lazy<Boolean> value = LazyFactory2.create(new EnableVideoMask());
}
