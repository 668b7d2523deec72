/*
 * A coroutine body that asks the view model's suggest operator to record the guess state for one
 * suggestion text. create copies the view model, the text and the selection flag into a new
 * instance bound to a continuation, and invoke runs it with Unit. invokeSuspend fetches the
 * operator and casts it to SuggestOperator, then passes along the entrance info, the text and the
 * flag. Any Throwable thrown by that call is caught, so the coroutine still ends with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchSuggestViewModelNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/**
 * The metadata lists no suspension points, so the body runs in one pass.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchSuggestViewModelNew$fetchGuessData$1$1$1", f = "EcSearchSuggestViewModelNew.kt", l = {}, m = "invokeSuspend")
public final class FetchGuessDataContinuation extends SuspendLambda implements Function2 {
    // Passed unchanged to setGuessState as its third argument.
    public final boolean $selectFromSuggestion;
    // Suggestion text handed to the operator.
    public final String $suggestionText;
    public final EcSearchSuggestViewModelNew viewModel;

    public FetchGuessDataContinuation(EcSearchSuggestViewModelNew ecSearchSuggestViewModelNew, String suggestionText, boolean selectFromSuggestion, Continuation<? super FetchGuessDataContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = ecSearchSuggestViewModelNew;
        this.$suggestionText = suggestionText;
        this.$selectFromSuggestion = selectFromSuggestion;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        // A new instance per start keeps each run's captured text and flag apart.
        return (Continuation<Unit>) (Continuation) new FetchGuessDataContinuation(this.viewModel, this.$suggestionText, this.$selectFromSuggestion, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Unit is fed as the result, so throwOnFailure in invokeSuspend lets it through.
        return ((BaseContinuation) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcSearchSuggestViewModelNew@29c4.fetchGuessData$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result given at resume is rethrown here, before the operator is touched.
        ResultUtils.throwOnFailure(result);
        EcSearchSuggestViewModelNew ecSearchSuggestViewModelNew = this.viewModel;
        String suggestionText = this.$suggestionText;
        boolean selectFromSuggestion = this.$selectFromSuggestion;
        // The catch also covers a failing cast to SuggestOperator and any exception thrown inside
        // setGuessState.
        try {
            ((SuggestOperator) ecSearchSuggestViewModelNew.getOperator3().getOperator()).setGuessState(ecSearchSuggestViewModelNew.getEntranceInfo(), suggestionText, selectFromSuggestion);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // The caught Throwable is wrapped as a failure result, and execution goes on to the
            // closing trace call.
            Result2.constructor_impl(new ResultFailure(th));
        }
        TraceLogger.end("EcSearchSuggestViewModelNew@29c4.fetchGuessData$1$1$1");
        return Unit.INSTANCE;
    }
}
