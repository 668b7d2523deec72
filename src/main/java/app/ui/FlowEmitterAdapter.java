/*
 * FlowCollector that forwards each value to a FeedCallback5 and reports either the suspended
 * marker or Unit.
 */
package app.ui;

import kotlin.Unit;

public final class FlowEmitterAdapter<T> implements FlowCollector<T> {
    public final FeedCallback5<T> downstream;

    public FlowEmitterAdapter(FeedCallback5<? super T> feedCallback5) {
        this.downstream = (FeedCallback5<T>) feedCallback5;
    }

    @Override
    public final Object emit(T t, Continuation<? super Unit> continuation) {
        Object objEmit = this.downstream.emit(t, continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends; any other result becomes
        // Unit.
        return objEmit == SuspendIntrinsics.coroutineSuspended() ? objEmit : Unit.INSTANCE;
    }
}
