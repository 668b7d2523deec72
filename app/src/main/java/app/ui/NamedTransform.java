/*
 * Describes one event parameter: a name, a required flag and a function that derives the value
 * from a ServiceLocator4, with an apply step that passes values through unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NamedTransform<T> implements EventParam5<T, T> {
    public final String name;
    public final boolean required;
    public final Function1<ServiceLocator4, T> transform;

    @Override // app.ui.EventParam5
    public final Function1<ServiceLocator4, T> getTransform() {
        return this.transform;
    }

    @Override // app.ui.EventParam5
    public final boolean isRequired() {
        return this.required;
    }

    @Override // app.ui.EventParam5
    public final String getName() {
        return this.name;
    }

    public NamedTransform(String name, boolean required, Function1<? super ServiceLocator4, ? extends T> transform) {
        this.name = name;
        this.required = required;
        // The cast only narrows the wildcard function type; generics are erased, so no runtime
        // check happens here.
        this.transform = (Function1<ServiceLocator4, T>) transform;
    }

    @Override // app.ui.EventParam5
    public final T apply(T t) {
        // Identity, so the value produced by transform is used as is.
        return t;
    }
}
