/*
 * Receiver interface: emit takes one value at a time together with the caller's continuation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlowCollector<T> {
      Object emit(T value, Continuation<? super Unit> completion);
}
