/*
 * Coroutine continuation for the retry-buffer-full handler: each resume records the result and
 * calls resetBuffer again with this continuation.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.bytedance.im.core.internal.receivebuffer.SingleInboxMessageReceiveBuffer",
        f = "SingleInboxMessageReceiveBuffer.kt",
        l = 1645,
        m = "handleRetryBufferFull"
)
public final class RetryBufferFullContinuation extends ContinuationImpl {
    public RetryBufferState L$0;
    public int label;
    public Object result;
    public final ReceiveBuffer receiveBuffer;

    public RetryBufferFullContinuation(ReceiveBuffer receiveBuffer, Continuation<? super RetryBufferFullContinuation> completion) {
        super(completion);
        this.receiveBuffer = receiveBuffer;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object value) {
        TraceLogger.begin("SingleInboxMessageReceiveBuffer@ad98.handleRetryBufferFull$1");
        this.result = value;
        // Setting the sign bit of label follows the coroutine convention for marking a resume to
        // the function this continuation is passed to.
        this.label |= Integer.MIN_VALUE;
        value = this.receiveBuffer.resetBuffer(this);
        TraceLogger.end("SingleInboxMessageReceiveBuffer@ad98.handleRetryBufferFull$1");
        // The returned value may be the coroutine suspended marker, which ends this step until the
        // next resume.
        return value;
    }
}
