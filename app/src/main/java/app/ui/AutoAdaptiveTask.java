/*
 * Task keyed by an integer type, executed through a Kotlin continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface AutoAdaptiveTask<T, R> {
   int getType();

   Object execute(T input, Continuation<? super R> completion);

   String getContext();
}
