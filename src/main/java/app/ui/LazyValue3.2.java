/*
 * Holds a function from a dependency to a value. resolve fetches the provider's dependency and
 * applies the function again on each call, without caching the result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LazyValue3<V, DEP> {
    public final Function1<DEP, V> function;

    public LazyValue3(Function1<? super DEP, ? extends V> function1) {
        this.function = (Function1<DEP, V>) function1;
    }

    public final Object resolve(DependencyProvider dependencyProvider) {
        return this.function.invoke((DEP) dependencyProvider.getDependency());
    }
}
