/*
 * Wraps a factory function and runs it on every create call, so no value is kept between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyValue3<T> {
    public final Function0<T> factory;

    public final T create() {
        return this.factory.invoke();
    }

    public LazyValue3(Function0<? extends T> function0) {
        this.factory = (Function0<T>) function0;
    }
}
