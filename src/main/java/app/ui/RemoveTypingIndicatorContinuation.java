/*
 * Continuation for a suspended removeTypingIndicator call on MultipleTypingIndicatorBuffer. L$0,
 * J$0 and result hold saved state. invokeSuspend stores the resumed value, sets the sign bit of
 * label and re-enters removeTypingIndicator with itself, inside TraceLogger markers.
 */
package app.ui;

import X._03KS;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.common.data.MultipleTypingIndicatorBuffer", f = "MultipleTypingIndicatorBuffer.kt", l = 111, m = "removeTypingIndicator")
public final class RemoveTypingIndicatorContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public long J$0;
    public Object result;
    public int label;
    public final MultipleTypingIndicatorBuffer this$0;

    public RemoveTypingIndicatorContinuation(MultipleTypingIndicatorBuffer multipleTypingIndicatorBuffer, _03KS<? super RemoveTypingIndicatorContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = multipleTypingIndicatorBuffer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MultipleTypingIndicatorBuffer@9335.removeTypingIndicator$1");
        this.result = obj;
        // Only the top bit changes; the lower label bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        // The long and object arguments are passed as 0 and null, with this continuation last; the
        // call's result is returned unchanged.
        Object removeTypingIndicator = this.this$0.removeTypingIndicator(0L, null, this);
        TraceLogger.end("MultipleTypingIndicatorBuffer@9335.removeTypingIndicator$1");
        return removeTypingIndicator;
    }
}
