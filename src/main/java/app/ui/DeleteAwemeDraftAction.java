/*
 * Suspend lambda run by DraftRemover after a draft deletion; it tells the remover's listener which
 * draft and which draft details were removed.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftRemover$deleteAwemeDraft$2", f = "DraftRemover.kt", l = {}, m = "invokeSuspend")
public final class DeleteAwemeDraftAction extends SuspendLambdaImpl implements Function2 {
    // Captured values; create copies all three into a fresh instance for each run.
    public final AwemeDraft $draft;
    public final NewDraftDetails $item;
    public final DraftRemover this$0;

    public DeleteAwemeDraftAction(DraftRemover draftRemover, NewDraftDetails draftDetails, AwemeDraft awemeDraft, CoroutineContinuation<? super DeleteAwemeDraftAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = draftRemover;
        this.$item = draftDetails;
        this.$draft = awemeDraft;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new DeleteAwemeDraftAction(this.this$0, this.$item, this.$draft, (CoroutineContinuation) continuation);
    }

    // Each call builds a new instance through create and runs its body at once; the body has no
    // suspension points, so it finishes within this call.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAwemeDraftAction) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows any failure carried in the incoming result before doing anything else. The listener
    // is read when the body runs, not when the lambda is built. With a listener it calls
    // onDraftRemoved and returns Unit; with none it returns null and nothing is notified.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftRemover@581a.deleteAwemeDraft$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        Unit unit = null;
        DraftRemoveListener draftRemoveListener = this.this$0.listener;
        if (draftRemoveListener != null) {
            NewDraftDetails draftDetails = this.$item;
            AwemeDraft awemeDraft = this.$draft;
            draftRemoveListener.onDraftRemoved(awemeDraft, draftDetails);
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("DraftRemover@581a.deleteAwemeDraft$2");
        return unit;
    }
}
