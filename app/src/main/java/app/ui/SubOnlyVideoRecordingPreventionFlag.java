/*
 * Exposes the sub-only video recording prevention switch through a Kotlin lazy, so the setting is
 * read once and later calls reuse the cached Boolean.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SubOnlyVideoRecordingPreventionFlag {
    public static final Lazy preventionEnabledLazy =
            LazyKt.lazy(new SubOnlyVideoRecordingPreventionProvider());

    public static final boolean isSubOnlyVideoRecordingPreventionEnabled() {
        return ((Boolean) preventionEnabledLazy.getValue()).booleanValue();
    }
}
