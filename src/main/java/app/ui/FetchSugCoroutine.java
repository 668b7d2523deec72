/*
 * Coroutine body that hands one captured SearchSugResponse to
 * TemplateSearchSugComponent.handleSugResponse inside a trace section. invoke builds a fresh copy
 * through create and runs it with Unit; with no suspension point, the body finishes in one step.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugResponse;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.creation.template.square.ui.TemplateSearchSugComponent$fetchSug$1$1", f = "TemplateSearchSugComponent.kt", l = {}, m = "invokeSuspend")
public final class FetchSugCoroutine extends SuspendLambda implements Function2 {
    public final TemplateSearchSugComponent sugComponent;
    public final SearchSugResponse response;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("TemplateSearchSugComponent@957f.fetchSug$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result passed in is rethrown here, before the response is handled.
        ResultUtils.throwOnFailure(o);
        this.sugComponent.handleSugResponse(this.response);
        Unit result = Unit.INSTANCE;
        TraceLogger.end("TemplateSearchSugComponent@957f.fetchSug$1$1");
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public FetchSugCoroutine(TemplateSearchSugComponent tscc, SearchSugResponse response, Continuation<? super FetchSugCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.sugComponent = tscc;
        this.response = response;
    }

    // The scope argument is ignored; the copy keeps the same component and response but reports to
    // the given continuation.
    @Override
    public final Continuation<Unit> create(Object any, Continuation<?> continuation) {
        FetchSugCoroutine alpha = new FetchSugCoroutine(this.sugComponent, this.response, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) alpha;
    }
}
