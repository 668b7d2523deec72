/*
 * Holds the suspended state of StellarViewModel.handleSuccessResponse so that it can resume. When
 * invokeSuspend is called, the step result is stored and the view model's suspend function is
 * re-entered with this object as its continuation. The call is wrapped in begin and end trace
 * markers, and label records where execution continues.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

import com.bytedance.pipo.stellar.base.fragment.StellarViewModel;
import com.bytedance.pipo.stellar.base.resourceloader.StellarChunk;

@_0myo(
        c = "com.bytedance.pipo.stellar.base.fragment.StellarViewModel",
        f = "StellarViewModel.kt",
        l = 351,
        m = "handleSuccessResponse"
)
public final class HandleSuccessResponseContinuation extends _03Yr {
    public Object result;
    public int label;
    public StellarChunk chunk;
    public StellarRenderTree renderTree;
    public final StellarViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object stepResult) {
        // The begin and end markers bracket the re-entry; if handleSuccessResponse throws, the end
        // marker is not reached.
        TraceLogger.begin("StellarViewModel@1bbc.handleSuccessResponse$1");
        this.result = stepResult;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        Object res = viewModel.handleSuccessResponse(null, this);
        TraceLogger.end("StellarViewModel@1bbc.handleSuccessResponse$1");
        return res;
    }

    public HandleSuccessResponseContinuation(StellarViewModel viewModel2,
                                             _03KS<? super HandleSuccessResponseContinuation> completion) {
        super((_03KS) completion);
        this.viewModel = viewModel2;
    }
}
