/*
 * Coroutine body that looks up a draft for a draft-box row. It asks the holder's draft manager for
 * the draft with the details' creation id and returns whatever queryById gives, without a null
 * check. create copies the holder and details into a new instance for each launch, and invoke runs
 * that copy with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxNormalItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxNormalItemViewHolder$queryAwemeDraft$2",
        f = "DraftBoxNormalItemViewHolder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class QueryAwemeDraftFunction extends SuspendLambda implements Function2 {

    public final DraftBoxNormalItemViewHolder holder;

    public final NewDraftDetails draftDetails;

    public QueryAwemeDraftFunction(DraftBoxNormalItemViewHolder draftBoxNormalItemViewHolder, NewDraftDetails NewDraftDetails, Continuation<? super QueryAwemeDraftFunction> continuation) {
        super(2, continuation);
        this.holder = draftBoxNormalItemViewHolder;
        this.draftDetails = NewDraftDetails;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueryAwemeDraftFunction(holder, draftDetails, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryAwemeDraftFunction) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftBoxNormalItemViewHolder@feeb.queryAwemeDraft$2");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the lookup starts.
        ResultKt.throwOnFailure(obj);
        // Unlike the cover-binding body, this lookup is not wrapped in a try, so its errors
        // propagate to whoever runs the coroutine.
        AwemeDraft queryById = holder.getDraftManager().queryById(draftDetails.creationId);
        TraceLogger.end("DraftBoxNormalItemViewHolder@feeb.queryAwemeDraft$2");
        return queryById;
    }
}
