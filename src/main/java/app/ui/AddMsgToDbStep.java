/*
 * Pipeline step that writes the shared state's message into the message repository with an insert
 * call. The completion callback is a SendCallbackDispatcher built from this step, the shared state
 * and selector 5. The step never calls next itself. It keeps the success callback and the
 * autoResend flag as public fields.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddMsgToDbStep extends CallbackSendStep {

    public final DelegatingImContext imContext;
    public final Function2<Conversation3, ChatMessage4, Unit> callback;
    public final boolean autoResend;

    public AddMsgToDbStep(DelegatingImContext context, Function2<? super Conversation3, ? super ChatMessage4, Unit> onSendSuccess, boolean autoResend) {
        this.imContext = context;
        this.callback = (Function2<Conversation3, ChatMessage4, Unit>) onSendSuccess;
        this.autoResend = autoResend;
    }

    @Override
    public final Object execute(SharedState context, Continuation<? super Unit> continuation) {
        ImLogger3.log(this.imContext.getLogger(), "AddMsgToDbStep", "execute AddMsgToDbStep", 4);
        ChatMessage4 message = context.message;
        if (message == null) {
            // An earlier step must have set context.message; without it the run aborts here with
            // PipelineException.
            throw new PipelineException("message is null, ABORT");
        }
        this.imContext.getSyncState().getMessage().getRepository().insert(message, new SendCallbackDispatcher(this, context, 5));
        return Unit.INSTANCE;
    }
}
