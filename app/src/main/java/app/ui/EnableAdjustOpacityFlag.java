package app.ui;

import kotlin.Lazy;

public final class EnableAdjustOpacityFlag {
    /**
     * Wraps EnableAdjustOpacity; UnsupportedSceneConfig reads it through value.getValue() for
     * ADJUST_OPACITY.
     */
    public static final Lazy<Boolean> value = LazyFactory2.create(new EnableAdjustOpacity());
}
