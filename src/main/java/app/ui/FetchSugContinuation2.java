/*
 * Coroutine continuation that keeps the suspended state of fetchSugResponse on
 * EditEffectSearchSugRepository: saved objects, two longs and the resume label. When resumed,
 * invokeSuspend stores the result and calls fetchSugResponse again with itself as the
 * continuation, wrapped in begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.editeffect.search.middleware.sug.SearchSugResponse;

// 联想词仓库协程缓存对象
@DebugMetadata(c = "com.ss.android.ugc.aweme.editeffect.search.middleware.sug.EditEffectSearchSugRepo", f = "EditEffectSearchSugRepo.kt", l = {104, 31, 114}, m = "fetchSug")
public final class FetchSugContinuation2 extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public SugFetchState L$2;
    public SearchSugResponse L$3;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final EditEffectSearchSugRepository this$0;

    public FetchSugContinuation2(EditEffectSearchSugRepository cVar, Continuation<? super FetchSugContinuation2> continuation) {
        super(continuation);
        this.this$0 = cVar;
    }

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditEffectSearchSugRepo@f1d9.fetchSug$1");
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption under the Kotlin
        // continuation convention; the low bits still hold the resume point.
        this.label |= Integer.MIN_VALUE;
        Object a2 = this.this$0.fetchSugResponse(null, null, (Continuation) this);
        TraceLogger.end("EditEffectSearchSugRepo@f1d9.fetchSug$1");
        return a2;
    }
}
