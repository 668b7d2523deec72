/*
 * Single-method interface: collect takes a collector of T and a continuation.
 */
package app.ui;

import kotlin.Unit;

public interface Flow<T> {
    Object collect(FlowCollector2<? super T> flowCollector, Continuation<? super Unit> continuation);
}
