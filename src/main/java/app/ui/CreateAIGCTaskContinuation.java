/*
 * Resumption frame for the repository's createAIGCTask suspend call. On resume, it saves the
 * value, flags label, and calls createAIGCTask again with itself as the frame, inside a trace
 * section.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetworkV2", f = "AIGCTaskNetworkV2.kt", l = 58, m = "createAIGCTask")
public final class CreateAIGCTaskContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AigcTaskRepository aigcTaskRepository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceUtils.beginSection("AIGCTaskNetworkV2@705b.createAIGCTask$1");
        this.result = obj;
        // The sign bit is set before re-entry so the repository method sees the updated label on
        // this frame.
        this.label |= Integer.MIN_VALUE;
        Object createAIGCTask = this.aigcTaskRepository.createAIGCTask(null, this);
        TraceUtils.endSection("AIGCTaskNetworkV2@705b.createAIGCTask$1");
        // The result may be a suspension marker rather than a final value, and it is passed on
        // unchanged.
        return createAIGCTask;
    }

    public CreateAIGCTaskContinuation(AigcTaskRepository repository, _03KS<? super CreateAIGCTaskContinuation> continuation) {
        super((_03KS) continuation);
        this.aigcTaskRepository = repository;
    }
}
