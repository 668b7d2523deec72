/*
 * Continuation frame for InputMentionPanelComponent.requestSearchResult. On resume it stores the
 * result, sets the sign bit of label and calls requestSearchResult again, passing itself, so the
 * suspended search continues from its saved state. TraceLogger begin and end wrap the call.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.aiuikit.impl.input.mentionpanel.component.InputMentionPanelComponent", f = "InputMentionPanelComponent.kt", l = 272, m = "requestSearchResult")
public final class RequestSearchResultContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final InputMentionPanelComponent component;

    public RequestSearchResultContinuation(InputMentionPanelComponent inputMentionPanelComponent, Continuation<? super RequestSearchResultContinuation> continuation) {
        this.component = inputMentionPanelComponent;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InputMentionPanelComponent@aece.requestSearchResult$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On re-entry the call receives null, 0L and this frame. The flagged label routes the
        // function to resumption, where its saved state is read from this frame.
        Object requestSearchResult = this.component.requestSearchResult(null, 0L, this);
        TraceLogger.end("InputMentionPanelComponent@aece.requestSearchResult$1");
        return requestSearchResult;
    }
}
