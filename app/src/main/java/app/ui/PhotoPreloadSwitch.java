/*
 * Reads the cold boot image preload experiment lazily and reports enabled for any non-zero value.
 * With PUBLICATION, concurrent first reads may both run the lookup, but only one result is kept.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class PhotoPreloadSwitch {
    public static final Lazy enabled;

    static {
        // Lazy init using the experiment value
        enabled = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new PhotoPreloadExperiment());
    }

    public static final boolean isEnabled() {
        return ((Number) enabled.getValue()).intValue() != 0;
    }
}
