/*
 * Holds the suspended state of one buildShareList call on ShareSortedListManager, keeping the
 * manager, an index and the latest result between resumptions. On resume, invokeSuspend stores the
 * incoming result, marks the label and calls buildShareList again with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.data.loader.ShareSortedListManager", f = "ShareSortedListManager.kt", l = {863, 895}, m = "fetchShareSortedList")
public final class FetchShareSortedListContinuation extends SuspendContinuationImpl {
    public Object manager;
    public int index;
    public Object result;
    public int label;
    public final ShareSortedListManager this$0;

    public FetchShareSortedListContinuation(ShareSortedListManager owner, Continuation<? super FetchShareSortedListContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace begin and end calls bracket the re-entry into buildShareList.
        TraceLogger.begin("ShareSortedListManager@c771.fetchShareSortedList$1");
        this.result = obj;
        // Setting the sign bit of label tells buildShareList it is being resumed with this
        // continuation, not called afresh.
        this.label |= Integer.MIN_VALUE;
        Object fetchShareSortedList = this.this$0.buildShareList(0, null, this);
        TraceLogger.end("ShareSortedListManager@c771.fetchShareSortedList$1");
        return fetchShareSortedList;
    }
}
