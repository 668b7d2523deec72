/*
 * Logs each state and emits it into the event flow. emitState hands back the suspension marker
 * when emit suspends, so its caller suspends too, and otherwise returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class KaraokeStateCollector {
    public final DeferredValue<AbstractSingletonBase> flow;

    public KaraokeStateCollector(EventFlow flow) {
        super();
        this.flow = flow;
    }

    public final Object emitState(AbstractSingletonBase state, Continuation<? super Unit> continuation) {
        Logger20.log("KaraokeViewModel", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("emitState: ").append(state)));
        Object result = this.flow.emit(state, continuation);
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
