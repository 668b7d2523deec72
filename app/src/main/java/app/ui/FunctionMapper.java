/*
 * Adapts a Kotlin one-argument function to the Mapper interface, so apply just invokes the wrapped
 * function on its input and returns the result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FunctionMapper<T, R> implements Mapper {
    public final Function1<ViewState, R> mapper;

    @Override
    public final Object apply(Object obj) {
        return (R) ((Function1) this.mapper).invoke(obj);
    }

    public FunctionMapper(Function1<ViewState, ? extends R> function1) {
        this.mapper = (Function1<ViewState, R>) function1;
    }
}
