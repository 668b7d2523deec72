/*
 * Suspend block that deletes one draft by id through a DraftService3, using
 * ServiceLocator30.context, and yields Unit boxed in Result2. create copies the store, repo and id
 * into a new instance tied to the given continuation. invoke runs create and then invokeSuspend on
 * that copy, so each call works on a fresh object.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModelRepo$deleteDraft$result$1$1", f = "FailedReviewViewModelRepo.kt", l = {}, m = "invokeSuspend")
public final class DeleteDraftAction extends _0mlP implements Function2 {
    public final DraftService3 draftStore;
    public final String draftId;
    public final FailedReviewViewModelRepo repo;

    public DeleteDraftAction(DraftService3 draftService3, FailedReviewViewModelRepo failedReviewViewModelRepo, String str, _03KS<? super DeleteDraftAction> continuation) {
        super(2, (_03KS) continuation);
        this.draftStore = draftService3;
        this.repo = failedReviewViewModelRepo;
        this.draftId = str;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        final DeleteDraftAction deleteDraftAction = new DeleteDraftAction(this.draftStore, this.repo, this.draftId, (_03KS) continuation);
        return (_03KS<Unit>) (_03KS) deleteDraftAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is forwarded to create, which ignores it.
        final Object invokeSuspend = ((DeleteDraftAction) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
        return invokeSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FailedReviewViewModelRepo@7b24.deleteDraft$result$1$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        // There is no try/catch, so an exception from deleteDraft propagates out of invokeSuspend
        // instead of becoming a failed Result2.
        this.draftStore.deleteDraft(ServiceLocator30.context, this.draftId);
        Unit unit = Unit.INSTANCE;
        Result2.constructor_impl(unit);
        Result2 box_impl = Result2.box_impl(unit);
        TraceLogger.end("FailedReviewViewModelRepo@7b24.deleteDraft$result$1$1");
        return box_impl;
    }
}
