/*
 * Resumption frame for the repository's getAICreateQuotaList suspend call. On resume, it stores
 * the value, flags label, and calls the method again with this frame, between matching trace
 * calls.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetworkV2", f = "AIGCTaskNetworkV2.kt", l = 355, m = "getAICreateQuotaList")
public final class GetAICreateQuotaListContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AigcTaskRepository aigcTaskRepository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceUtils.beginSection("AIGCTaskNetworkV2@705b.getAICreateQuotaList$1");
        this.result = obj;
        // The sign bit is set before re-entry so the repository method sees this frame's updated
        // label.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are passed as null; only the frame carries data into the call.
        Object quotaList = this.aigcTaskRepository.getAICreateQuotaList(null, null, this);
        TraceUtils.endSection("AIGCTaskNetworkV2@705b.getAICreateQuotaList$1");
        return quotaList;
    }

    public GetAICreateQuotaListContinuation(AigcTaskRepository repository, _03KS<? super GetAICreateQuotaListContinuation> continuation) {
        super((_03KS) continuation);
        this.aigcTaskRepository = repository;
    }
}
