/*
 * Continuation object for InteractTextParser.getSpannable. It keeps the resumption result, the
 * label and a Text slot across a suspension, and invokeSuspend re-enters getSpannable with a null
 * text and itself as the continuation, inside a TraceLogger section.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.common.Text;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.utils.InteractTextParseUtils", f = "InteractTextParseUtils.kt", l = {38}, m = "getSpannable")
public final class GetSpannableContinuation extends SuspendContinuationImpl {
    // Slot for a Text value carried across a suspension; this class itself never reads it.
    public Text text;
    public Object result;
    public int label;
    public final InteractTextParser this$0;

    public GetSpannableContinuation(InteractTextParser interactTextParser, Continuation<? super GetSpannableContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = interactTextParser;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("InteractTextParseUtils@d546.getSpannable$1");
        this.result = $result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object spannable = this.this$0.getSpannable(null, this);
        TraceLogger.end("InteractTextParseUtils@d546.getSpannable$1");
        return spannable;
    }
}
