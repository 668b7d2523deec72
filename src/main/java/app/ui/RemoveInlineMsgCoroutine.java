/*
 * Coroutine body that asks the view model's streak service to remove the inline message for the
 * view model's conversation. It has no suspension point, so one call runs it to the end. Trace
 * begin and end wrap the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel$removeInlineMsg$1", f = "ChatRoomStreakViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveInlineMsgCoroutine extends SuspendLambda implements Function2 {
    public final ChatRoomStreakViewModel viewModel;

    public RemoveInlineMsgCoroutine(final ChatRoomStreakViewModel viewModel, final Continuation<? super RemoveInlineMsgCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance bound to the same view model and the caller's
        // continuation.
        return (Continuation<Unit>) (Continuation) new RemoveInlineMsgCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Direct invocation builds that instance and runs its body at once with Unit as the resume
        // value.
        return ((RemoveInlineMsgCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ChatRoomStreakViewModel@6295.removeInlineMsg$1");
        // The suspend marker is fetched but never returned, since nothing in the body suspends.
        CoroutineSingletons.getCoroutineSuspended();
        // If the resume value carries a failure, it is rethrown here before any work is done.
        ResultUtils.throwOnFailure(result);
        this.viewModel.getStreakService().removeInlineMsg(this.viewModel.getConversationId());
        Unit unit = Unit.INSTANCE;
        // Skipped if removeInlineMsg throws, so that trace section is left open.
        TraceLogger.end("ChatRoomStreakViewModel@6295.removeInlineMsg$1");
        return unit;
    }
}
