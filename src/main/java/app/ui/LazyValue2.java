/*
 * Lazy holder that produces its value on the first getValue. It hands a LazyInitializer to
 * AssemMonitor.trackPerformance under HierarchyDataPerformanceType, with fresh BaseParams2. The
 * initializer writes the result back into initializedValue, which later calls read directly.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyValue2<T> implements DeferredValue2<T> {
    /**
     * Null means not yet computed. If the initializer returns null, every getValue reruns it under
     * a new trace, and isInitialized stays false.
     */
    public T initializedValue;
    public final boolean captureStartTime;
    public final Function0<T> initializer;

    public LazyValue2(Function0 initializer, boolean captureStartTime) {
        this.captureStartTime = captureStartTime;
        this.initializer = initializer;
    }

    @Override
    public final T getValue() {
        T value = this.initializedValue;
        // The first access runs the initializer inside a hierarchy-data performance trace.
        return value == null
                ? (T) AssemMonitor.trackPerformance(
                        HierarchyDataPerformanceType.INSTANCE,
                        new BaseParams2(),
                        new LazyInitializer(this))
                : value;
    }

    @Override
    public final boolean isInitialized() {
        return this.initializedValue != null;
    }
}
