/*
 * Resumption frame for the V1 repository's getAIGCQuota suspend call. On resume, it stores the
 * value, flags label, and calls getAIGCQuota again with itself, inside a trace section.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetwork", f = "AIGCTaskNetwork.kt", l = 80, m = "getAIGCQuota")
public final class GetAIGCQuotaContinuationV1 extends _03Yr {
    public Object result;
    public int label;
    public final AigcTaskRepositoryV1 aigcTaskRepository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceUtils.beginSection("AIGCTaskNetwork@cf9f.getAIGCQuota$1");
        this.result = obj;
        // The sign bit is set before re-entry, because the repository method reads this frame's
        // label.
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are null; only the frame carries data into the call.
        Object quota = this.aigcTaskRepository.getAIGCQuota(null, null, null, this);
        TraceUtils.endSection("AIGCTaskNetwork@cf9f.getAIGCQuota$1");
        return quota;
    }

    public GetAIGCQuotaContinuationV1(AigcTaskRepositoryV1 repository, _03KS<? super GetAIGCQuotaContinuationV1> continuation) {
        super((_03KS) continuation);
        this.aigcTaskRepository = repository;
    }
}
