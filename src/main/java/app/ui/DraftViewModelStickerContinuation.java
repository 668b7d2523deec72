/*
 * Coroutine body that queries a draft from the view model's draft repository by the creation id of
 * the captured draft details and returns it as the coroutine's result. It never suspends, and the
 * repository's answer is returned unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel$updateSticker$draft$1", f = "DraftViewModel.kt", l = {}, m = "invokeSuspend")
public final class DraftViewModelStickerContinuation extends SuspendLambda implements Function2 {
    public final /* synthetic */ DraftViewModel draftViewModel;
    public final /* synthetic */ NewDraftDetails draftDetails;

    public DraftViewModelStickerContinuation(DraftViewModel draftViewModel, NewDraftDetails newDraftDetails, Continuation<? super DraftViewModelStickerContinuation> continuation) {
        super(2, continuation);
        this.draftViewModel = draftViewModel;
        this.draftDetails = newDraftDetails;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance through create and runs its body at once, resuming with Unit.
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance captures the same view model and draft details, so each run queries the
        // same creation id.
        return (Continuation<Unit>) (Continuation) new DraftViewModelStickerContinuation(this.draftViewModel, this.draftDetails, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.monitor("DraftViewModel@38a5.updateSticker$draft$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failure passed in as the resume value before the repository is queried.
        ResultUtils.throwOnFailure(obj);
        AwemeDraft awemeDraft = this.draftViewModel.draftRepository.queryDraft(this.draftDetails.creationId);
        TraceLogger.monitorEnd("DraftViewModel@38a5.updateSticker$draft$1");
        return awemeDraft;
    }
}
