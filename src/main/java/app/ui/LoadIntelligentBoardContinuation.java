/*
 * Resumes the preview view model's loadIntelligentBoard work: each invokeSuspend records the
 * incoming result, flags this object as resumed and calls the view model's loadTemplates with
 * itself, returning whatever that call returns.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.intelligent.vm.IntelligentBoardTemplatePreviewViewModel;

import X._03KS;
import X._0myo;

@_0myo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.intelligent.vm.IntelligentBoardTemplatePreviewViewModel", f = "IntelligentBoardTemplatePreviewViewModel.kt", l = {80,
        85}, m = "loadIntelligentBoard")
public final class LoadIntelligentBoardContinuation extends SuspendContinuationImpl {
    public IntelligentBoardTemplatePreviewViewModel viewModel;
    public BoardLoadStep step;
    public BoardLoadStep nextStep;
    public Object result;
    public int label;
    public final IntelligentBoardTemplatePreviewViewModel model;

    public LoadIntelligentBoardContinuation(IntelligentBoardTemplatePreviewViewModel viewModel, _03KS<? super LoadIntelligentBoardContinuation> continuation) {
        super(continuation);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        TraceLogger.begin("IntelligentBoardTemplatePreviewViewModel@73fc.loadIntelligentBoard$1");
        // The result is stored before re-entry so the called method can read it from this object.
        this.result = obj;
        // Setting the sign bit of label marks a resume rather than a first call while keeping the
        // lower bits.
        this.label |= Integer.MIN_VALUE;
        // Passing this hands the same object back to the view model on every resume.
        Object loadTemplates = this.model.loadTemplates(this);
        TraceLogger.end("IntelligentBoardTemplatePreviewViewModel@73fc.loadIntelligentBoard$1");
        return loadTemplates;
    }
}
