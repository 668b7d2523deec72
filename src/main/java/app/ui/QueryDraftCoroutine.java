/*
 * Suspend block that looks up the stored draft for a draft-box task. It reads the task's creation
 * id and asks the view holder's item config for the matching AwemeDraft. Unlike the cover blocks,
 * it returns that draft rather than Unit, so the draft is the coroutine's result for whoever
 * awaits it. invoke runs a fresh copy made by create.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxTaskItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Suspend block of DraftBoxTaskItemViewHolder.queryAwemeDraft
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxTaskItemViewHolder$queryAwemeDraft$2", f = "DraftBoxTaskItemViewHolder.kt", l = {}, m = "invokeSuspend")
public final class QueryDraftCoroutine extends BaseSuspendLambda implements Function2 {
    // Only its creationId is read, as the lookup key.
    public final NewDraftDetails task;
    public final DraftBoxTaskItemViewHolder viewHolder;

    public QueryDraftCoroutine(DraftBoxTaskItemViewHolder draftBoxTaskItemViewHolder, NewDraftDetails newDraftDetails, CoroutineContinuation<? super QueryDraftCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewHolder = draftBoxTaskItemViewHolder;
        this.task = newDraftDetails;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new QueryDraftCoroutine(this.viewHolder, this.task, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // The copy made by create gets the same view holder and task, so repeated calls query the
        // same id.
        return ((QueryDraftCoroutine) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LogMonitor.beginMethod("DraftBoxTaskItemViewHolder@8ae8.queryAwemeDraft$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultChecks.throwOnFailure(result);
        // Returned as found, with no null check here, so whatever getDraft yields reaches the
        // caller.
        AwemeDraft draft = this.viewHolder.getItemConfig().getDraft(this.task.creationId);
        LogMonitor.endMethod("DraftBoxTaskItemViewHolder@8ae8.queryAwemeDraft$2");
        return draft;
    }
}
