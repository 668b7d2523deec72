/*
 * Contract for a producer that has a StrategyType2 type, a name and an active flag. It exposes two
 * Flow2 state sources, an execute step that takes a StrategyContext, and the setup, start, stop,
 * reset and next calls.
 */
package app.ui;

import kotlin.Unit;

public interface ProducerItem {
    Object execute(StrategyContext strategyContext, Continuation<? super Unit> continuation);

    Flow2 getState();

    Flow2 getStateFlow();

    StrategyType2 getType();

    String getName();

    boolean isActive();

    Object next();

    void reset();

    Object setup(String str, ConsumeAvailableCandidateContinuation consumeAvailableCandidateContinuation);

    Object start(Continuation<? super Unit> continuation);

    void stop();
}
