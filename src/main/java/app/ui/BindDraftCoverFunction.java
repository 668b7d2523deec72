/*
 * Coroutine body that loads a draft's cover image for a view holder. It looks up the draft by its
 * creation id through the holder's draft manager and, if one is found, starts a cover load with
 * the holder's lazily built cover config and a VideoCoverCallback that carries the holder, draft,
 * details and position. create copies the three captured values into a fresh instance, and invoke
 * runs that copy with Unit. Both the early-return path and the normal path return Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCoverConfig;
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftItemBaseBgViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftItemBaseBgViewHolder$bindDraftCover$1",
        f = "DraftItemBaseBgViewHolder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BindDraftCoverFunction extends SuspendLambda implements Function2 {

    public final DraftItemBaseBgViewHolder holder;

    public final NewDraftDetails draftDetails;

    // Passed through unchanged to VideoCoverCallback along with the holder and draft.
    public final int position;

    public BindDraftCoverFunction(DraftItemBaseBgViewHolder draftItemBaseBgViewHolder, NewDraftDetails NewDraftDetails, int i, Continuation<? super BindDraftCoverFunction> continuation) {
        super(2, continuation);
        this.holder = draftItemBaseBgViewHolder;
        this.draftDetails = NewDraftDetails;
        this.position = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BindDraftCoverFunction(holder, draftDetails, position, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BindDraftCoverFunction) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftItemBaseBgViewHolder@3570.bindDraftCover$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any lookup starts.
        ResultKt.throwOnFailure(obj);
        DraftItemBaseBgViewHolder draftItemBaseBgViewHolder = this.holder;
        NewDraftDetails NewDraftDetails = this.draftDetails;
        int i = this.position;
        try {
            AwemeDraft queryById = draftItemBaseBgViewHolder.getDraftManager().queryById(NewDraftDetails.creationId);
            // A missing draft ends the work early with Unit and starts no cover load; the trace
            // section is closed before this return as well.
            if (queryById == null) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("DraftItemBaseBgViewHolder@3570.bindDraftCover$1");
                return unit;
            }
            VideoCoverCallback videoCoverCallback = new VideoCoverCallback(draftItemBaseBgViewHolder, queryById, NewDraftDetails, i);
            // The cover config comes from a lazy holder field, so it is built on first use and
            // reused for later binds.
            CoverLoader2.load(queryById, (VideoCoverConfig) draftItemBaseBgViewHolder.coverConfigLazy.getValue(), videoCoverCallback);
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.constructor_impl(new ResultFailure(th));
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("DraftItemBaseBgViewHolder@3570.bindDraftCover$1");
        return unit2;
    }
}
