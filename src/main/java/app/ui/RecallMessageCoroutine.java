/*
 * Writes a chat message's id as a long into the view model's store, under the view model's
 * recallKey, then returns Unit. invoke copies the view model and message into a fresh instance
 * through create and runs invokeSuspend straight away. The write therefore happens in one step
 * with no suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.recallmessage.RecallMsgViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.recallmessage.RecallMsgViewModel$recallMessage$1$2", f = "RecallMsgViewModel.kt", l = {}, m = "invokeSuspend")
public final class RecallMessageCoroutine extends SuspendBlock implements Function2 {
    public final RecallMsgViewModel viewModel;
    public final ChatMessage4 message;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("RecallMsgViewModel@ab9b.recallMessage$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown here, and no id is written.
        ResultUtils.throwOnFailure(result);
        RecallMsgViewModel model = viewModel;
        // The key is read from the view model at run time, so the write uses whatever recallKey
        // holds at that moment.
        model.store.storeLong(model.recallKey, message.getMsgId());
        Unit unit = Unit.INSTANCE;
        TraceSection.end("RecallMsgViewModel@ab9b.recallMessage$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RecallMessageCoroutine(RecallMsgViewModel model, ChatMessage4 msg, ContinuationHandle<? super RecallMessageCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        viewModel = model;
        message = msg;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new RecallMessageCoroutine(viewModel, message, (ContinuationHandle) continuation);
    }
}
