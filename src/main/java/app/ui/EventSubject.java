/*
 * Combines a readable flow with an emitter: suspending emit, non-suspending tryEmit, completion
 * and a subscriber count.
 */
package app.ui;

import kotlin.Unit;

public interface EventSubject<T> extends ListFlow<T>, FlowCollector<T> {
    void complete();

    SubscriptionCountFlow subscriptionCount();

    boolean tryEmit(T value);

    @Override
    Object emit(T value, Continuation<? super Unit> continuation);
}
