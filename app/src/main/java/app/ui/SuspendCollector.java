/*
 * Suspending sink for values: emit takes a single value, emitAll takes an iterator, and each
 * resumes through a Continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import java.util.Iterator;

import kotlin.Unit;

public abstract class SuspendCollector<T> {
    public abstract Object emit(T t, Continuation<? super Unit> continuation);

    public abstract Object emitAll(Iterator<? extends T> iterator, Continuation<? super Unit> continuation);
}
