/*
 * Resumption frame for the V1 repository's getAIGCTaskDetail suspend call. On resume, it stores
 * the value, flags label, and calls that method again with this frame, between matching trace
 * calls.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetwork", f = "AIGCTaskNetwork.kt", l = 45, m = "getAIGCTaskDetail")
public final class GetAIGCTaskDetailContinuationV1 extends _03Yr {
    public Object result;
    public int label;
    public final AigcTaskRepositoryV1 aigcTaskRepository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceUtils.beginSection("AIGCTaskNetwork@cf9f.getAIGCTaskDetail$1");
        this.result = obj;
        // The sign bit is set before re-entry so the repository method reads the updated label.
        this.label |= Integer.MIN_VALUE;
        // Only a null argument and the frame are passed; the V1 method takes no boolean.
        Object taskDetail = this.aigcTaskRepository.getAIGCTaskDetail(null, this);
        TraceUtils.endSection("AIGCTaskNetwork@cf9f.getAIGCTaskDetail$1");
        return taskDetail;
    }

    public GetAIGCTaskDetailContinuationV1(AigcTaskRepositoryV1 repository, _03KS<? super GetAIGCTaskDetailContinuationV1> continuation) {
        super((_03KS) continuation);
        this.aigcTaskRepository = repository;
    }
}
