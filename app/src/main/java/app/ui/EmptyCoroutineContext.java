/*
 * A stateless singleton context that holds no elements. Folding returns the initial value, lookups
 * return null, removing a key returns the context itself, and adding a context returns that
 * context unchanged.
 */
package app.ui;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();
    public static final long serialVersionUID = 0;

    /**
     * Java serialization calls readResolve after reading, so deserializing yields INSTANCE rather
     * than a second object.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override  // kotlin.coroutines.CoroutineContext
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return initial;
    }

    @Override  // kotlin.coroutines.CoroutineContext
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override  // kotlin.coroutines.CoroutineContext
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this;
    }

    @Override  // kotlin.coroutines.CoroutineContext
    public CoroutineContext plus(CoroutineContext context) {
        // Empty plus X is X itself, so no combined wrapper is built.
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
