/*
 * A publish step that hands each event's conversation and message to a callback, then passes the
 * state on to the next step in the chain if one is set. It returns the suspension marker when the
 * next step suspends, and Unit otherwise.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageEventForwarder extends AbstractPublishStep {
    public final Function2<Conversation, ChatMessage, Unit> onMessage;

    public MessageEventForwarder(Function2<? super Conversation, ? super ChatMessage, Unit> onMessage) {
        this.onMessage = (Function2<Conversation, ChatMessage, Unit>) onMessage;
    }

    @Override
    public final Object onEvent(BaseState baseState, Continuation<? super Unit> continuation) {
        // The callback runs before the next step, and it runs even when no step follows.
        this.onMessage.invoke(baseState.conversation, baseState.message);
        SendStep nextStep = this.nextStep;
        if (nextStep != null) {
            Object result = nextStep.handle(baseState, continuation);
            return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
