/*
 * Caches the "enable_hidden_pendant_on_clear_mode" flag on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HiddenPendantClearModeHolder {
    public static final Lazy<Boolean> value =
            LazyKt.lazy(new HiddenPendantClearModeProvider());
}
