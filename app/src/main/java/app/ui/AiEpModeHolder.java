/*
 * Derives AI EP checks from one lazily read mode number: modeOneCheck tests for exactly 1,
 * modeAnyCheck for any positive value, and isAiEpEnabled returns the latter.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AiEpModeHolder {
    public static final Lazy modeValue = LazyKt.lazy(new InboxPreloadStrategySupplier());
    public static final Lazy modeOneCheck = LazyKt.lazy(new ModeOneCheck2());
    public static final Lazy modeAnyCheck = LazyKt.lazy(new ModeAnyCheck());

    public static final boolean isAiEpEnabled() {
        return ((Boolean) modeAnyCheck.getValue()).booleanValue();
    }
}
