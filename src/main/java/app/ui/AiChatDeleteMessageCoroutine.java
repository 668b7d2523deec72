/*
 * Coroutine body that applies a delete or hide action to one chat message through the message
 * handler. create copies the handler, message and action into a fresh instance, and invoke builds
 * one and runs invokeSuspend at once, which finishes without suspending. If any listener key on
 * the handler matches the message, the action is skipped; otherwise the action type picks either a
 * handler method or an IM repository call.
 */
package app.ui;

import java.util.AbstractMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.tools.chat.message.component.AiChatMessageActionComponent$deleteMessage$1", f = "AiChatMessageActionComponent.kt", l = {}, m = "invokeSuspend")
public final class AiChatDeleteMessageCoroutine extends SuspendLambda implements Function2 {

    public final VisualPoetMessageHandler presenter;
    public final ChatMessage4 message;
    public final ActionType21 actionType;

    public AiChatDeleteMessageCoroutine(VisualPoetMessageHandler specs, ChatMessage4 messageInfo, ActionType21 actionTypeValue, Continuation<? super AiChatDeleteMessageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        presenter = specs;
        message = messageInfo;
        actionType = actionTypeValue;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AiChatDeleteMessageCoroutine(presenter, message, actionType, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AiChatDeleteMessageCoroutine) (Object) this.create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatMessageActionComponent@634.deleteMessage$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Walks the keys of the handler's listeners map; the first filter whose matches returns
        // true ends the coroutine before any action runs, so a message claimed by a filter is left
        // untouched.
        for (Object key : ((AbstractMap) this.presenter.listeners).keySet()) {
            MessageFilter8 filter = (MessageFilter8) key;
            ChatMessage4 curMessage = this.message;
            if (filter.matches(curMessage)) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("AiChatMessageActionComponent@634.deleteMessage$1");
                return unit;
            }
        }
        // HIDE_SYSTEM_CONTENT and HIDE_USER_CONTENT go to the handler's own delete methods, while
        // DELETE goes to the IM service's fetchMessage with false and null; any other value throws
        // NoWhenBranchException.
        switch (actionType) {
            case HIDE_SYSTEM_CONTENT:
                presenter.handleSystemContentDelete(message);
                break;
            case HIDE_USER_CONTENT:
                presenter.handleUserContentDelete(message);
                break;
            case DELETE:
                ImServiceHolder.getImService(ImMessageRepository.HOLDER).fetchMessage(message, false, null);
                break;
            default:
                throw new NoWhenBranchException();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AiChatMessageActionComponent@634.deleteMessage$1");
        return unit;
    }
}
