/*
 * Resumption frame for the repository's requestSuggestPromptsWithImage suspend call. On resume, it
 * stores the value, flags label, and calls that method again with itself, inside a named trace
 * section.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetworkV2", f = "AIGCTaskNetworkV2.kt", l = 264, m = "requestSuggestPromptsWithImage")
public final class RequestSuggestPromptsWithImageContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AigcTaskRepository aigcTaskRepository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceUtils.beginSection("AIGCTaskNetworkV2@705b.requestSuggestPromptsWithImage$1");
        this.result = obj;
        // The sign bit is set before re-entry so the repository method sees this frame's updated
        // label.
        this.label |= Integer.MIN_VALUE;
        // The int argument is 0 and the object argument is null; the frame is the only real input.
        Object requestSuggestPromptsWithImage = this.aigcTaskRepository.requestSuggestPromptsWithImage(0, null, this);
        TraceUtils.endSection("AIGCTaskNetworkV2@705b.requestSuggestPromptsWithImage$1");
        return requestSuggestPromptsWithImage;
    }

    public RequestSuggestPromptsWithImageContinuation(AigcTaskRepository repository, _03KS<? super RequestSuggestPromptsWithImageContinuation> continuation) {
        super((_03KS) continuation);
        this.aigcTaskRepository = repository;
    }
}
