/*
 * Exposes the cached "bottom_label_container_visibility" flag, computed by
 * BottomLabelVisibilityProvider on the first isEnabled call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BottomLabelVisibilityGate {
    public static final Lazy<Boolean> value =
            LazyKt.lazy(new BottomLabelVisibilityProvider());

    public static final boolean isEnabled() {
        return value.getValue();
    }
}
