/*
 * Resumption frame for the V1 repository's createAIGCTask suspend call. On resume, it saves the
 * value, flags label, and calls createAIGCTask again with itself as the frame, inside a trace
 * section.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetwork", f = "AIGCTaskNetwork.kt", l = 33, m = "createAIGCTask")
public final class CreateAIGCTaskContinuationV1 extends _03Yr {
    public Object result;
    public int label;
    public final AigcTaskRepositoryV1 aigcTaskRepository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceUtils.beginSection("AIGCTaskNetwork@cf9f.createAIGCTask$1");
        this.result = obj;
        // The sign bit is set before re-entry so the repository method sees the updated label on
        // this frame.
        this.label |= Integer.MIN_VALUE;
        Object createAIGCTask = this.aigcTaskRepository.createAIGCTask(null, this);
        // Ends the section only on normal return; an exception skips this line.
        TraceUtils.endSection("AIGCTaskNetwork@cf9f.createAIGCTask$1");
        return createAIGCTask;
    }

    public CreateAIGCTaskContinuationV1(AigcTaskRepositoryV1 repository, _03KS<? super CreateAIGCTaskContinuationV1> continuation) {
        super((_03KS) continuation);
        this.aigcTaskRepository = repository;
    }
}
