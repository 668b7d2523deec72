/*
 * Uses the lazily cached template-anchor flag to choose values: select returns its second argument
 * when enabled, else its first; enabledOrNull returns null when disabled.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TemplateAnchorTypeSelector {
    public static final Lazy<Boolean> enabledLazy =
            LazyKt.lazy(new TemplateAnchorTypeRefactorGetter());

    public static boolean isEnabled() {
        return enabledLazy.getValue();
    }

    public static <T> T select(T t, T t2) {
        return isEnabled() ? t2 : t;
    }

    public static Object enabledOrNull(Object value) {
        if (!isEnabled()) {
            return null;
        }
        return value;
    }
}
