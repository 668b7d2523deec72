/*
 * Creates Kotlin Lazy values for a chosen thread-safety mode. SYNCHRONIZED uses SafeLazy,
 * PUBLICATION uses Kotlin's own lazy, and NONE uses the unsynchronized UnsafeLazyImpl.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.functions.Function0;

public class LazyCreator {
    public static final <T> Lazy<T> create(LazyThreadSafetyMode lazyMode, Function0<? extends T> function0) {
        switch (lazyMode) {
            case SYNCHRONIZED:
                return new SafeLazy<>(function0);
            case PUBLICATION:
                return LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, function0);
            case NONE:
                return new UnsafeLazyImpl<>(function0);
            default:
                // Covers any mode outside the three handled constants, as an exhaustive Kotlin
                // when would.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same result as create with SYNCHRONIZED.
     */
    public static final <T> Lazy<T> createSafe(Function0<? extends T> initializer) {
        return new SafeLazy<>(initializer);
    }
}
