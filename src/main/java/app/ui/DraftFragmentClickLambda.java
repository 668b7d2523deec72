/*
 * Suspend block that fetches a draft by creation id from the fragment's view model repository and
 * yields it as the coroutine result. It never suspends. create copies the fragment and details
 * into a new instance for a fresh continuation, and invoke runs that copy's invokeSuspend.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.tools.draft.DraftFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.DraftFragment$onClickItem$1$draft$1", f = "DraftFragment.kt", l = {}, m = "invokeSuspend")
public final class DraftFragmentClickLambda extends SuspendLambda implements Function2 {
    public final DraftFragment fragment;
    public final NewDraftDetails draftDetails;

    public DraftFragmentClickLambda(DraftFragment draftFragment, NewDraftDetails details, Continuation continuation) {
        super(2, continuation);
        this.fragment = draftFragment;
        this.draftDetails = details;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DraftFragmentClickLambda(this.fragment, this.draftDetails, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftFragment@975a.onClickItem$1$draft$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure passed in on resume is rethrown here, before the repository is touched.
        ResultUtils.throwOnFailure(obj);
        // The view model is fetched when the block runs, not when it is constructed.
        DraftViewModel10 viewModel = this.fragment.getViewModel();
        // The lookup key is the creation id in draftDetails, and the draft found is returned
        // unchanged as the block's value.
        AwemeDraft draft = viewModel.draftRepository.getDraft(this.draftDetails.creationId);

        TraceLogger.end("DraftFragment@975a.onClickItem$1$draft$1");

        return draft;
    }
}
