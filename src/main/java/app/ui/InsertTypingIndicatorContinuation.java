/*
 * Continuation for a suspended insertTypingIndicator call on MultipleTypingIndicatorBuffer. L$0
 * and result hold saved state. invokeSuspend stores the resumed value, sets the sign bit of label
 * and re-enters insertTypingIndicator with itself, between TraceLogger begin and end markers.
 */
package app.ui;

import X._03KS;
import X._047O;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.common.data.MultipleTypingIndicatorBuffer", f = "MultipleTypingIndicatorBuffer.kt", l = 50, m = "insertTypingIndicator")
public final class InsertTypingIndicatorContinuation extends SuspendContinuationImpl {
    public _047O L$0;
    public Object result;
    public int label;
    public final MultipleTypingIndicatorBuffer this$0;

    public InsertTypingIndicatorContinuation(MultipleTypingIndicatorBuffer multipleTypingIndicatorBuffer, _03KS<? super InsertTypingIndicatorContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = multipleTypingIndicatorBuffer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MultipleTypingIndicatorBuffer@9335.insertTypingIndicator$1");
        this.result = obj;
        // Only the top bit changes; the lower label bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        // The call's result, whatever it is, is returned unchanged to the caller.
        Object insertTypingIndicator = this.this$0.insertTypingIndicator(null, this);
        TraceLogger.end("MultipleTypingIndicatorBuffer@9335.insertTypingIndicator$1");
        return insertTypingIndicator;
    }
}
