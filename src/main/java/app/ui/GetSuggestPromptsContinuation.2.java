/*
 * Resumption frame for the repository's getSuggestPrompts suspend call. On resume, it stores the
 * value, flags label, and re-enters getSuggestPrompts with itself, between matching trace begin
 * and end calls.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetworkV2", f = "AIGCTaskNetworkV2.kt", l = 235, m = "getSuggestPrompts")
public final class GetSuggestPromptsContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AigcTaskRepository aigcTaskRepository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceUtils.beginSection("AIGCTaskNetworkV2@705b.getSuggestPrompts$1");
        this.result = obj;
        // The sign bit is set before re-entry, because the repository method reads this frame's
        // label and result.
        this.label |= Integer.MIN_VALUE;
        // The two int arguments are zeros and the two object arguments are nulls; the frame is the
        // only real input.
        Object suggestPrompts = this.aigcTaskRepository.getSuggestPrompts(0, 0, null, null, this);
        TraceUtils.endSection("AIGCTaskNetworkV2@705b.getSuggestPrompts$1");
        return suggestPrompts;
    }

    public GetSuggestPromptsContinuation(AigcTaskRepository repository, _03KS<? super GetSuggestPromptsContinuation> continuation) {
        super((_03KS) continuation);
        this.aigcTaskRepository = repository;
    }
}
