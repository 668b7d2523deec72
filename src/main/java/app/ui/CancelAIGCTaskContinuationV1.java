/*
 * Resumption frame for the V1 repository's cancelAGICTask suspend call. On resume, it records the
 * value, flags label, and re-enters that method with itself, wrapped in a trace section.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetwork", f = "AIGCTaskNetwork.kt", l = 59, m = "cancelAGICTask")
public final class CancelAIGCTaskContinuationV1 extends _03Yr {
    public Object result;
    public int label;
    public final AigcTaskRepositoryV1 aigcTaskRepository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceUtils.beginSection("AIGCTaskNetwork@cf9f.cancelAGICTask$1");
        this.result = obj;
        // The sign bit must be set before the call, because the repository method reads this
        // frame's label.
        this.label |= Integer.MIN_VALUE;
        Object cancelTasks = this.aigcTaskRepository.cancelAGICTask(null, this);
        // Reached only when the call returns; an exception skips ending the section.
        TraceUtils.endSection("AIGCTaskNetwork@cf9f.cancelAGICTask$1");
        return cancelTasks;
    }

    public CancelAIGCTaskContinuationV1(AigcTaskRepositoryV1 repository, _03KS<? super CancelAIGCTaskContinuationV1> continuation) {
        super((_03KS) continuation);
        this.aigcTaskRepository = repository;
    }
}
