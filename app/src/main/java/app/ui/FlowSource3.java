package app.ui;

import kotlin.coroutines.Continuation;

/**
 * A cold stream of values that a collector takes one by one.
 */
public interface FlowSource3<T> {
    Object collect(FlowCollector<? super T> collector, Continuation<?> completion);
}
