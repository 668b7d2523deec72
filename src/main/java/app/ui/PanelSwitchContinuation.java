/*
 * Resumable frame that re-enters the view model's showAsyncTasksPage. Each resume stores the
 * incoming result, sets the sign bit of label to mark the resume and passes this object as the
 * continuation. Whatever the call returns, suspension marker or finished value, is returned
 * unchanged and without boxing, between matching trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel", f = "AsyncTasksPanelViewModel.kt", l = {276, 278, 283}, m = "closePreviousPanelAndShowAsyncPanel")
public final class PanelSwitchContinuation extends SuspendContinuationImpl {
    public PanelController L$0;
    public PanelConfig L$1;
    public int label;
    public Object result;
    public final AsyncTasksPanelViewModel this$0;

    public PanelSwitchContinuation(AsyncTasksPanelViewModel asyncTasksPanelViewModel, CoroutineContinuation<? super PanelSwitchContinuation> continuation) {
        super(continuation);
        this.this$0 = asyncTasksPanelViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AsyncTasksPanelViewModel@55ad.closePreviousPanelAndShowAsyncPanel$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object showResult = this.this$0.showAsyncTasksPage(null, null, this);
        TraceLogger.end("AsyncTasksPanelViewModel@55ad.closePreviousPanelAndShowAsyncPanel$1");
        return showResult;
    }
}
