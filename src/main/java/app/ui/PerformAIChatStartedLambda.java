/*
 * Coroutine block for EcAISearchViewModel that records the perf phase net_flow_started_io once
 * when it runs; the body never suspends and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.ai.EcAISearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.page.ai.EcAISearchViewModel$performAIChatStreamRequest$1$1", f = "EcAISearchViewModel.kt", l = {}, m = "invokeSuspend")
public final class PerformAIChatStartedLambda extends CoroutineLambda implements Function2 {
    public final EcAISearchViewModel viewModel;

    public PerformAIChatStartedLambda(EcAISearchViewModel viewModel, CoroutineContinuation<? super PerformAIChatStartedLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // create builds a new instance that shares the view model but takes the new continuation,
        // so each start gets its own block.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PerformAIChatStartedLambda(viewModel, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is not used; the body runs immediately with Unit as the resume value.
        return ((ContinuationBase) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EcAISearchViewModel@cbd8.performAIChatStreamRequest$1$1");
        IntrinsicsKinds.getCOROUTINE_SUSPENDED();
        // The result passed in is checked first, and only the marking call sits inside the trace
        // section.
        ResultChecks.throwOnFailure(obj);
        EcAISearchViewModel.markPerfDefault(viewModel, "net_flow_started_io", null, 6);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EcAISearchViewModel@cbd8.performAIChatStreamRequest$1$1");
        return unit;
    }
}
