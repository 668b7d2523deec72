/*
 * Continuation that holds the suspended state of the view model's cancelGeneration call and
 * re-enters that call when it resumes. invokeSuspend stores the resumed value in result, flags
 * label as a resumption and calls cancelGeneration again with this object, all inside a trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel", f = "MixStudioResultsPageViewModel.kt", l = 389, m = "cancelGeneration")
public final class CancelGenerationContinuation extends _03Yr {
    public int label;
    public Object result;
    public final MixStudioResultsPageViewModel viewModel;

    public CancelGenerationContinuation(MixStudioResultsPageViewModel mixStudioResultsPageViewModel, _03KS<? super CancelGenerationContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = mixStudioResultsPageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MixStudioResultsPageViewModel@c4bf.cancelGeneration$1");
        this.result = obj;
        // Setting the top bit marks this as a resumption, so the callee reuses this object instead
        // of creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        Object cancelGeneration = this.viewModel.cancelGeneration(this);
        TraceSection.end("MixStudioResultsPageViewModel@c4bf.cancelGeneration$1");
        return cancelGeneration;
    }
}
