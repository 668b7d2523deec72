/*
 * Adds up the space that can be freed across drafts of the view model's current list type. It
 * queries those drafts in the default sort order and converts each one to its view info. It adds
 * freeUpSpace only when that draft's operation info is marked to be shown. The total is the
 * coroutine's result, returned boxed as a Long. The coroutine never suspends and rethrows a failed
 * resume result.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.tools.draft.entity.DraftOperationInfo;
import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel$queryDraftMemorySize$2", f = "DraftViewModel.kt", l = {}, m = "invokeSuspend")
public final class QueryDraftMemorySizeContinuation extends SuspendLambda implements Function2 {
    public final DraftViewModel model;

    public QueryDraftMemorySizeContinuation(DraftViewModel $model, Continuation<? super QueryDraftMemorySizeContinuation> $completion) {
        model = $model;
        super(2, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((BaseContinuationImpl) (Object) create(p1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object $result, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new QueryDraftMemorySizeContinuation(this.model, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTracer.begin("DraftViewModel@38a5.queryDraftMemorySize$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // Starts at zero, so an empty query result returns 0.
        long total = 0L;
        // The query runs on the calling thread, using the list type read from the model at this
        // moment.
        for (AwemeDraft draft : (ArrayList<AwemeDraft>) (ArrayList) DraftDao.queryDrafts(new DraftQueryParams(DraftSortOrder.defaultSortOrder(), null, null, true,
                this.model.getListType(), null, null, null, false, 486), null)) {
            DraftOperationInfo operationInfo = DraftViewInfoConverter.toViewInfo(draft).draftOperationInfo;
            // Hidden drafts add nothing. For example, drafts with 100 and 50 to free, where only
            // the first is shown, give a total of 100.
            if (operationInfo.isNeedShow) {
                total += operationInfo.freeUpSpace;
            }
        }
        // Boxed because a coroutine body returns Object; callers unbox it as a Long.
        Long boxLong = BoxingUtils.boxLong(total);
        MethodTracer.end("DraftViewModel@38a5.queryDraftMemorySize$2");
        return boxLong;
    }
}
