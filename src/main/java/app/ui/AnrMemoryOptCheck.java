/*
 * Lazy predicate behind MemoryOptWhenAnrConfig.needsCheck: true when the major-fault or
 * blocking-GC rate threshold is positive, which decides whether AnrMemoryListener samples usage at
 * all.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.MemoryOptWhenAnrABParameters;

import kotlin.jvm.functions.Function0;

public final class AnrMemoryOptCheck extends ArityLambda implements Function0 {
    public AnrMemoryOptCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DeferredValue deferredValue = MemoryOptWhenAnrConfig.params;
        return Boolean.valueOf(
                ((MemoryOptWhenAnrABParameters) deferredValue.getValue()).getMajorFault() > 0 ||
                        ((MemoryOptWhenAnrABParameters) deferredValue.getValue()).getBlockGcTime() > 0
        );
    }
}
