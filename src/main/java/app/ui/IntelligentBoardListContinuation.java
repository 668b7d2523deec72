/*
 * Keeps the suspended state of
 * IntelligentBoardTemplateForYouListViewModel.getIntelligentBoardList. Its public fields hold that
 * function's cursor, result type and view model across a suspension. When resumed, invokeSuspend
 * stores the result, flags the continuation as resuming and calls the function again with itself,
 * so the function continues from the saved state. Each resume runs inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.vm.IntelligentBoardTemplateForYouListViewModel;

@CoroutineDebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.vm.IntelligentBoardTemplateForYouListViewModel", f = "IntelligentBoardTemplateForYouListViewModel.kt", l = 129, m = "getIntelligentBoardList")
public final class IntelligentBoardListContinuation extends SuspendContinuationImpl {
    public long cursor;
    public LoadResultType resultType;
    public IntelligentBoardTemplateForYouListViewModel viewModel;
    public Object result;
    public int resultFlags;
    public final IntelligentBoardTemplateForYouListViewModel ownerViewModel;

    public IntelligentBoardListContinuation(IntelligentBoardTemplateForYouListViewModel viewModel, CoroutineContinuation<? super IntelligentBoardListContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.ownerViewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
            TraceSection.begin("IntelligentBoardTemplateForYouListViewModel@e08f.getIntelligentBoardList$1");
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, following the usual
        // suspend-function resume convention.
        this.resultFlags |= Integer.MIN_VALUE;
        // Passing this object as the continuation lets the call find its saved state and result.
        Object object = this.ownerViewModel.getIntelligentBoardList(0L, 0, null, this);
            TraceSection.end("IntelligentBoardTemplateForYouListViewModel@e08f.getIntelligentBoardList$1");
        return object;
    }
}
