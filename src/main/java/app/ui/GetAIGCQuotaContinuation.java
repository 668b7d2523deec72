/*
 * Resumption frame for the repository's getAIGCQuota suspend call. On resume, it stores the value,
 * flags label, and calls getAIGCQuota again with itself, inside a trace section.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetworkV2", f = "AIGCTaskNetworkV2.kt", l = 286, m = "getAIGCQuota")
public final class GetAIGCQuotaContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AigcTaskRepository aigcTaskRepository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceUtils.beginSection("AIGCTaskNetworkV2@705b.getAIGCQuota$1");
        this.result = obj;
        // The sign bit is set before re-entry, because the repository method reads this frame's
        // label.
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are null; only the frame carries data into the call.
        Object quota = this.aigcTaskRepository.getAIGCQuota(null, null, null, this);
        TraceUtils.endSection("AIGCTaskNetworkV2@705b.getAIGCQuota$1");
        return quota;
    }

    public GetAIGCQuotaContinuation(AigcTaskRepository repository, _03KS<? super GetAIGCQuotaContinuation> continuation) {
        super((_03KS) continuation);
        this.aigcTaskRepository = repository;
    }
}
