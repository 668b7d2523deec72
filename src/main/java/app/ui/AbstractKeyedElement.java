/*
 * Base for context elements whose key is chosen by the subclass at construction. getKey returns
 * that key, and fold, get, minusKey and plus each pass this element to the matching
 * CoroutineContexts helper, so subclasses only supply a key.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class AbstractKeyedElement implements CoroutineContext.Element {

    /**
     * Set once by the constructor and returned as is by getKey, so the element is identified by
     * whatever key the subclass passed.
     */
    public final ContextKey<?> key;

    public AbstractKeyedElement(ContextKey<?> key) {
        this.key = key;
    }

    @Override  // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public <R> R fold(R obj, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContexts.fold(this, obj, operation);
    }

    @Override  // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public <E extends CoroutineContext.Element> E get(ContextKey<E> key) {
        return CoroutineContexts.get(this, key);
    }

    @Override  // kotlin.coroutines.CoroutineContext.Element
    public ContextKey<?> getKey() {
        return key;
    }

    @Override  // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public CoroutineContext minusKey(ContextKey<?> key) {
        return CoroutineContexts.minusKey(this, key);
    }

    @Override  // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContexts.plus(this, context);
    }
}
