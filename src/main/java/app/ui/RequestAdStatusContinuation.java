/*
 * Suspension frame for B2CAwemeIdProvider.requestForAdStatus. On resume it stores the result,
 * flags the resumption in label and re-enters checkItemValid with this frame, all inside a trace
 * section.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.im.b2c.preview.B2CAwemeIdProvider",
        f = "B2CAwemeIdProvider.kt",
        l = 68,
        m = "requestForAdStatus"
)
public final class RequestAdStatusContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final B2CAwemeIdProvider provider;

    public RequestAdStatusContinuation(B2CAwemeIdProvider provider, SuspendContinuation<? super RequestAdStatusContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("B2CAwemeIdProvider@522f.requestForAdStatus$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null here; the frame passed last carries the stored result
        // and the flagged label.
        Object trackedResult = this.provider.checkItemValid(null, null, this);
        TraceSection.end("B2CAwemeIdProvider@522f.requestForAdStatus$1");
        return trackedResult;
    }
}
