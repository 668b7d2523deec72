/*
 * Carries the suspended state of the view model's fetchFanGroupList call. When resumed,
 * invokeSuspend records the resume value, marks label as resumed, and calls loadGroups(false,
 * this). That call either finishes the work or suspends again on this same object.
 */
package app.ui;

import com.ss.android.ugc.aweme.fangroup.viewmodel.FanGroupListViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.fangroup.viewmodel.FanGroupListViewModel", f = "FanGroupListViewModel.kt", l = {130}, m = "fetchFanGroupList")
public final class FetchFanGroupListContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final FanGroupListViewModel viewModel;

    public FetchFanGroupListContinuation(FanGroupListViewModel model, Continuation<? super FetchFanGroupListContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("FanGroupListViewModel@1a54.fetchFanGroupList$1");
        // Saved first so the re-entered code can find the value the suspension finished with.
        this.result = value;
        // Sets the top bit of label so the re-entered call treats this object as a resumption, not
        // a new call.
        this.label |= 0x80000000;
        // The false flag is fixed here, so every resumption calls loadGroups the same way.
        Object loadResult = this.viewModel.loadGroups(false, this);

        TraceLogger.end("FanGroupListViewModel@1a54.fetchFanGroupList$1");
        return loadResult;
    }
}
