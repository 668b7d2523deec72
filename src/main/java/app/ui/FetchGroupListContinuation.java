/*
 * Kotlin suspend continuation for the group-list view model's fetch. When resumed it stores the
 * result, flags itself as resumed and calls loadGroupList(false, this) again, so the suspend
 * function picks up from the state kept in label.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.vm.GroupListViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.publicgroup.vm.GroupListViewModel", f = "GroupListViewModel.kt", l = 175, m = "fetchGroupList")
public final class FetchGroupListContinuation extends SuspendContinuationImpl {

    public Object result;

    public int label;

    public final GroupListViewModel viewModel;

    public FetchGroupListContinuation(GroupListViewModel groupListViewModel, Continuation<? super FetchGroupListContinuation> continuation) {
        super(continuation);
        this.viewModel = groupListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace markers bracket only the re-entry, so the traced span covers the resumed step
        // and not the time spent suspended.
        TraceLogger.begin("GroupListViewModel@5b8e.fetchGroupList$1");
        this.result = obj;
        // Mark the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Passing this as the continuation lets loadGroupList find its saved state; false is
        // passed as its first argument on every resume.
        Object loadGroupList = this.viewModel.loadGroupList(false, this);
        TraceLogger.end("GroupListViewModel@5b8e.fetchGroupList$1");
        return loadGroupList;
    }
}
