/*
 * A Kotlin lazy runs the getter once, on the first isEnabled call, and reuses that boolean
 * afterwards.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AutoDubbingConsumptionToggleHolder {
    public static final Lazy<Boolean>
            enabledLazy = LazyKt.lazy(new AutoDubbingConsumptionToggleGetter());

    public static boolean isEnabled() {
        return enabledLazy.getValue();
    }
}
