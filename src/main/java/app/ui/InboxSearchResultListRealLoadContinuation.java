package app.ui;

import com.ss.android.ugc.aweme.inbox.search.InboxSearchTabProtocol;
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchResultListVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchResultListVM", f = "InboxSearchResultListVM.kt", l = {119}, m = "realLoad")
public final class InboxSearchResultListRealLoadContinuation extends SuspendContinuationImpl {
    public InboxSearchTabProtocol L$0;
    public Object result;
    public int label;
    public final InboxSearchResultListVM this$0;

    public InboxSearchResultListRealLoadContinuation(InboxSearchResultListVM inboxSearchResultListVM, Continuation<? super InboxSearchResultListRealLoadContinuation> completion) {
        super(completion);
        this.this$0 = inboxSearchResultListVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InboxSearchResultListVM@1c63.realLoad$1");
        this.result = obj;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters realLoad with this object, so it resumes from the saved label rather than
        // starting over.
        Object loadPage = this.this$0.realLoad(null, this);
        TraceLogger.end("InboxSearchResultListVM@1c63.realLoad$1");
        return loadPage;
    }
}
