/*
 * Resumption frame for the repository's createAIGCTaskLongTimeout suspend call, kept apart from
 * the plain create call. On resume, it stores the value, flags label, and calls that method again
 * with itself, all between matching trace begin and end calls.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetworkV2", f = "AIGCTaskNetworkV2.kt", l = 94, m = "createAIGCTaskLongTimeout")
public final class CreateAIGCTaskLongTimeoutContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AigcTaskRepository aigcTaskRepository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceUtils.beginSection("AIGCTaskNetworkV2@705b.createAIGCTaskLongTimeout$1");
        this.result = obj;
        // The sign bit is set before re-entry, since the repository method reads label and result
        // from this frame.
        this.label |= Integer.MIN_VALUE;
        Object createAIGCTaskLongTimeout = this.aigcTaskRepository.createAIGCTaskLongTimeout(null, this);
        TraceUtils.endSection("AIGCTaskNetworkV2@705b.createAIGCTaskLongTimeout$1");
        // Whatever the repository returns is passed on unchanged, including any suspension marker.
        return createAIGCTaskLongTimeout;
    }

    public CreateAIGCTaskLongTimeoutContinuation(AigcTaskRepository repository, _03KS<? super CreateAIGCTaskLongTimeoutContinuation> continuation) {
        super((_03KS) continuation);
        this.aigcTaskRepository = repository;
    }
}
