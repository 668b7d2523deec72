package app.ui;

import kotlin.SafePublicationLazyImpl;
import kotlin.jvm.functions.Function0;

public class LazyCreator {
    /**
     * PUBLICATION uses Kotlin's publication-safe lazy, and NONE uses the unlocked UnsafeLazy.
     */
    public static final <T> LazyValue<T> create(LazyMode lazyMode, Function0<? extends T> function0) {
        switch (lazyMode) {
            case SYNCHRONIZED:
                return new SafeLazy<>(function0, null, 2, null);
            case PUBLICATION:
                return new SafePublicationLazyImpl<>(function0);
            case NONE:
                return new UnsafeLazy<>(function0);
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Same result as create with SYNCHRONIZED.
     */
    public static final <T> LazyValue<T> createSafe(Function0<? extends T> initializer) {
        return new SafeLazy<>(initializer, null, 2, null);
    }
}
