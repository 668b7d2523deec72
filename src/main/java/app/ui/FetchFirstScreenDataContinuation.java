/*
 * A coroutine body that builds the first-screen search suggestion result on the view model and
 * stores it in the model's suggestResult field. create copies the captured view model, search id
 * and guess state into a new instance bound to a continuation, and invoke runs that instance's
 * invokeSuspend with Unit. The body has no suspension points, so it runs straight through and
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchSuggestViewModelNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/**
 * The empty suspension-point list in the metadata matches a body that finishes in one pass.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchSuggestViewModelNew$fetchFirstScreenData$1", f = "EcSearchSuggestViewModelNew.kt", l = {}, m = "invokeSuspend")
public final class FetchFirstScreenDataContinuation extends SuspendLambda implements Function2 {
    // Guess state passed unchanged to buildSuggestResult.
    public final GuessStateHolder2 $guessState;
    // Search id passed unchanged to buildSuggestResult.
    public final long $searchId;
    public final EcSearchSuggestViewModelNew viewModel;

    public FetchFirstScreenDataContinuation(EcSearchSuggestViewModelNew ecSearchSuggestViewModelNew, long searchId, GuessStateHolder2 guessStateHolder2, Continuation<? super FetchFirstScreenDataContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = ecSearchSuggestViewModelNew;
        this.$searchId = searchId;
        this.$guessState = guessStateHolder2;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        // Each start gets a new instance, so state captured for one run is not shared with
        // another.
        return (Continuation<Unit>) (Continuation) new FetchFirstScreenDataContinuation(this.viewModel, this.$searchId, this.$guessState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Unit is passed as the resumed result; throwOnFailure in invokeSuspend lets it through.
        return ((BaseContinuation) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcSearchSuggestViewModelNew@29c4.fetchFirstScreenData$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result passed in is rethrown here, before any view model call.
        ResultUtils.throwOnFailure(result);
        // The true argument is passed as the first flag for this first-screen request.
        SearchResult buildSuggestResult = this.viewModel.buildSuggestResult(true, this.$searchId, this.$guessState);
        // A null result leaves the earlier suggestResult in place instead of clearing it.
        if (buildSuggestResult != null) {
            this.viewModel.suggestResult = buildSuggestResult;
        }
        TraceLogger.end("EcSearchSuggestViewModelNew@29c4.fetchFirstScreenData$1");
        return Unit.INSTANCE;
    }
}
