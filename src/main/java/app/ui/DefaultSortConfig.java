/*
 * Answers MessageRequestConfig2 with fixed values: enabled, max count -1, not strict, and never
 * loaded or finished.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class DefaultSortConfig implements MessageRequestConfig2 {
    @Override
    public final boolean isEnabled() { return true; }

    @Override
    public final int getMaxCount() { return -1; }

    @Override
    public final boolean isStrict() { return false; }

    @Override
    public final Object fetchStates(List<String> list, Continuation<? super Map<String, Boolean>> continuation) {
        // Returns the empty map directly instead of suspending and never reads the ids or the
        // continuation, so callers get no per-id state.
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final boolean isLoaded() { return false; }

    @Override
    public final boolean isFinished() { return false; }
}
