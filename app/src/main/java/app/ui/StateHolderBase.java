/*
 * Abstract holder exposing a current state value and a bind method taking a KClass and a reducer.
 */
package app.ui;


import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function2;

public abstract class StateHolderBase<T extends KeyedParams<T>> {

    public abstract T getCurrent();

    public abstract void bind(KClass ref, Function2 reducer);
}
