/*
 * Two chained Kotlin Lazies: fadeDurationValue resolves fadeDurationExp on first use; enabled is a
 * separate mutable static starting true.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FrescoFadeHolder {
    public static final Lazy fadeDurationExp = LazyKt.lazy(
        new FrescoFadeDurationFactory()
    );
    public static final Lazy fadeDurationValue = LazyKt.lazy(
        new FrescoFadeDurationValueFactory()
    );
    public static boolean enabled = true;
}
