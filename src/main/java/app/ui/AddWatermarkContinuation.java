/*
 * Continuation that holds the suspended state of the component's error-watermark call, namely a
 * label, the resume result and saved values. On resume it re-enters addErrorWatermarks with
 * itself.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.gamora.editorpro.aigc.logic.EditorProAIGCComponent",
        f = "EditorProAIGCComponent.kt",
        l = 502,
        m = "addErrorWatermarkToImage"
)
public final class AddWatermarkContinuation extends SuspendContinuationImpl {

    public int label;

    public Object result;

    public Object data;

    public Object savedValue;

    public Object savedExtra;

    public final EditorProAigcComponent2 component;


    public AddWatermarkContinuation(EditorProAigcComponent2 EditorProAigcComponent, CoroutineContinuation<? super AddWatermarkContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.component = EditorProAigcComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorProAIGCComponent@6684.addErrorWatermarkToImage$1");
        this.result = obj;
        // The sign bit marks a resumption, so addErrorWatermarks reuses this object instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because the resumed call reads its state from this
        // continuation.
        Object addErrorWatermarks = this.component.addErrorWatermarks(null, this);
        TraceLogger.end("EditorProAIGCComponent@6684.addErrorWatermarkToImage$1");
        return addErrorWatermarks;
    }
}
