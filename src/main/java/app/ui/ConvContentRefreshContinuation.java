/*
 * Lets the suspending onRefresh of SelectConversationContactLoader resume. invokeSuspend stores
 * the delivered result, flags the resume and calls onRefresh again with itself, bracketed by a
 * begin and end trace span with the same tag.
 */
package app.ui;

import kotlin.coroutines.Continuation;

@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.newselector.template.streak.IMSelectConvContentTabDataSourceProtocol",
        f = "IMSelectConvContentTabDataSourceProtocol.kt",
        l = {114},
        m = "onRefresh"
)
public final class ConvContentRefreshContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public SelectConversationContactLoader dataSource;
    public final SelectConversationContactLoader this$0;

    public ConvContentRefreshContinuation(SelectConversationContactLoader loader, Continuation<? super ConvContentRefreshContinuation> ks) {
        super((Continuation) ks);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSelectConvContentTabDataSourceProtocol@90b3.onRefresh$1");
        this.result = obj;
        // Under Kotlin's suspend-function convention, setting the sign bit of label marks the next
        // onRefresh call as a resumption.
        label |= Integer.MIN_VALUE;
        Object refreshResult = this.this$0.onRefresh(this);
        TraceLogger.end("IMSelectConvContentTabDataSourceProtocol@90b3.onRefresh$1");
        return refreshResult;
    }
}
