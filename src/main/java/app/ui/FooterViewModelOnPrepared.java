/*
 * Coroutine body for the message list footer model's prepare step. It starts at most one
 * background preshown-sticker fetch for the current conversation while the model's isFetching flag
 * stays set. create makes a fresh copy bound to the new continuation, invoke runs that copy's
 * invokeSuspend at once, and invokeSuspend finishes without suspending, returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListFooterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListFooterViewModel$onPrepared$1", f = "MessageListFooterViewModel.kt", l = {}, m = "invokeSuspend")
public final class FooterViewModelOnPrepared extends SuspendLambda implements Function2 {

    public final MessageListFooterViewModel model;

    public FooterViewModelOnPrepared(MessageListFooterViewModel model, Continuation<? super FooterViewModelOnPrepared> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FooterViewModelOnPrepared(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FooterViewModelOnPrepared) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("MessageListFooterViewModel@60fe.onPrepared$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(result);
        // isFetching is set before the hide and session checks, so a run that launches nothing
        // still blocks later runs until other code clears the flag.
        if (!this.model.isFetching) {
            this.model.isFetching = true;
            if (!this.model.shouldHideFooter()) {
                // A null state value or a null sessionInfo ends the run without a fetch.
                ChatRoomState value = (ChatRoomState) this.model.sessionInfoState.getValue();
                if (value != null) {
                    SessionInfo session = value.sessionInfo;
                    if (session != null) {
                        String conversationId = session.getConversationId();
                        // The fetch runs on Dispatchers.IO in the view model's scope and is not
                        // awaited here.
                        CoroutineLauncher.launch(this.model.getAssemVMScope(), Dispatchers.IO, null, new PreshownStickerFetchLambda(conversationId, this.model, session, null), 2);
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MessageListFooterViewModel@60fe.onPrepared$1");
        return unit;
    }
}
