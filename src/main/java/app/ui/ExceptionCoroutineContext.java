/*
 * Pairs a context with a throwable. All four context operations forward to the wrapped context, so
 * lookups and folds see exactly its elements, and the throwable is reachable only through the
 * cause field.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionCoroutineContext implements CoroutineContext {
    public final Throwable cause;
    public final CoroutineContext context;

    public ExceptionCoroutineContext(CoroutineContext coroutineContext, Throwable th) {
        this.cause = th;
        this.context = coroutineContext;
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super Element, ? extends R> function2) {
        return this.context.fold(r, function2);
    }

    @Override
    public final <E extends Element> E get(ContextKey<E> key) {
        return this.context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey<?> key) {
        // The result comes from the wrapped context, so minusKey and plus return contexts that no
        // longer carry this wrapper or its cause.
        return this.context.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.context.plus(coroutineContext);
    }
}
