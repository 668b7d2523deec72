/*
 * Resumption frame for the repository's getAIGCTaskDetail suspend call. On resume, it stores the
 * value, flags label, and calls that method again with this frame, between matching trace calls.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetworkV2", f = "AIGCTaskNetworkV2.kt", l = 144, m = "getAIGCTaskDetail")
public final class GetAIGCTaskDetailContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AigcTaskRepository aigcTaskRepository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceUtils.beginSection("AIGCTaskNetworkV2@705b.getAIGCTaskDetail$1");
        this.result = obj;
        // The sign bit is set before re-entry so the repository method reads the updated label.
        this.label |= Integer.MIN_VALUE;
        // Unlike the V1 frame, this call also passes a boolean, given as false, alongside the null
        // argument.
        Object taskDetail = this.aigcTaskRepository.getAIGCTaskDetail(null, false, this);
        TraceUtils.endSection("AIGCTaskNetworkV2@705b.getAIGCTaskDetail$1");
        return taskDetail;
    }

    public GetAIGCTaskDetailContinuation(AigcTaskRepository repository, _03KS<? super GetAIGCTaskDetailContinuation> continuation) {
        super((_03KS) continuation);
        this.aigcTaskRepository = repository;
    }
}
