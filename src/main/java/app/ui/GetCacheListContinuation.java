/*
 * Continuation frame for InputMentionPanelComponent.getCacheList. On resume it stores the
 * delivered result and calls getCacheList again, passing itself, so the suspended call continues
 * where it stopped instead of starting over. Each re-entry is wrapped in a TraceLogger begin and
 * end pair.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.aiuikit.impl.input.mentionpanel.component.InputMentionPanelComponent", f = "InputMentionPanelComponent.kt", l = 279, m = "getCacheList")
public final class GetCacheListContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final InputMentionPanelComponent component;

    public GetCacheListContinuation(InputMentionPanelComponent inputMentionPanelComponent, Continuation<? super GetCacheListContinuation> continuation) {
        this.component = inputMentionPanelComponent;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InputMentionPanelComponent@aece.getCacheList$1");
        this.result = obj;
        // Setting the sign bit marks this frame as resuming. getCacheList checks that bit to reuse
        // the frame instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        Object cacheList = this.component.getCacheList(this);
        TraceLogger.end("InputMentionPanelComponent@aece.getCacheList$1");
        return cacheList;
    }
}
