/*
 * Turns a Class into its declared no-argument constructor, so it can serve as the mapping function
 * when InstanceFactory caches constructors.
 */
package app.ui;

import java.util.function.Function;

public final class ConstructorLookup<T, R> implements Function {
    public static final ConstructorLookup<Object, Object> INSTANCE = new ConstructorLookup<>();

    @Override
    public final Object apply(Object o) {
        try {
            return ((Class<T>) o).getDeclaredConstructor();
        } catch (Throwable thrown) {
            // If the class has no such constructor, NoSuchMethodException is thrown unchanged,
            // even though apply declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // Generic casts are erased, so the original exception passes through without being
        // wrapped.
        throw (E) thrown;
    }
}
