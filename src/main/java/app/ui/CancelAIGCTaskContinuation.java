/*
 * Resumption frame for the repository's cancelAGICTask suspend call. When resumed, it stores the
 * incoming value, flags label, and calls the same repository method again with itself, inside a
 * named trace section.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetworkV2", f = "AIGCTaskNetworkV2.kt", l = 195, m = "cancelAGICTask")
public final class CancelAIGCTaskContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AigcTaskRepository aigcTaskRepository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceUtils.beginSection("AIGCTaskNetworkV2@705b.cancelAGICTask$1");
        this.result = obj;
        // Setting the sign bit before re-entry lets the repository method find this frame's label
        // and result already updated.
        this.label |= Integer.MIN_VALUE;
        Object cancelTask = this.aigcTaskRepository.cancelAGICTask(null, this);
        // Runs only if the call returns normally; a thrown exception leaves the section open.
        TraceUtils.endSection("AIGCTaskNetworkV2@705b.cancelAGICTask$1");
        return cancelTask;
    }

    public CancelAIGCTaskContinuation(AigcTaskRepository repository, _03KS<? super CancelAIGCTaskContinuation> continuation) {
        super((_03KS) continuation);
        this.aigcTaskRepository = repository;
    }
}
