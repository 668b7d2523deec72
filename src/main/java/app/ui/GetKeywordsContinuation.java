/*
 * Holds the suspended state of DMRiskyKeywordsService.fetchKeywords. When resumed, it stores the
 * result, flags the call as a resumption and re-enters that method with itself as continuation.
 * The call sits between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.data.api.DMRiskyKeywordsService;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.data.api.DMRiskyKeywordsService", f = "DMRiskyKeywordsService.kt", l = 60, m = "getKeywords")
public final class GetKeywordsContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final DMRiskyKeywordsService this$0;

    public GetKeywordsContinuation(DMRiskyKeywordsService dMRiskyKeywordsService, CoroutineContinuation<? super GetKeywordsContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = dMRiskyKeywordsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DMRiskyKeywordsService@59f5.getKeywords$1");
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The returned value may be the suspension marker instead of keywords and is passed back
        // unchanged.
        Object keywords = this.this$0.fetchKeywords(this);
        TraceLogger.end("DMRiskyKeywordsService@59f5.getKeywords$1");
        return keywords;
    }
}
