/*
 * Suspension state for TakoImageTemplateTabViewModel.loadMore. The fields keep the step label,
 * host activity, cursor and state across suspension, and invokeSuspend re-enters loadMore with
 * this object when the suspended work resumes.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageTemplateTabViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageTemplateTabViewModel", f = "TakoImageTemplateTabViewModel.kt", l = {121}, m = "loadMore")
public final class LoadMoreContinuation7 extends SuspendContinuationImpl {

    public final TakoImageTemplateTabViewModel viewModel;
    public Object result;
    public int label;
    public HostActivity hostActivity;
    public CategoryCursor cursor;
    public Object state;

    public LoadMoreContinuation7(TakoImageTemplateTabViewModel takoImageTemplateTabViewModel, Continuation<? super LoadMoreContinuation7> continuation) {
        super((Continuation)continuation);
        viewModel = takoImageTemplateTabViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace span wraps only the re-entry, and begin and end use the same label.
        TraceLogger.begin("TakoImageTemplateTabViewModel@ff21.loadMore$1");
        result = obj;
        // Sets the sign bit of label before this continuation is handed back to loadMore. The
        // first two arguments are null, and whatever loadMore returns is passed back unchanged.
        label |= Integer.MIN_VALUE;
        obj = viewModel.loadMore(null, null, this);
        TraceLogger.end("TakoImageTemplateTabViewModel@ff21.loadMore$1");
        return obj;
    }
}
