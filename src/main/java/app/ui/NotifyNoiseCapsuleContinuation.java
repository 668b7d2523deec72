/*
 * Holds the state that lets NoiseSuppressionDataSource.notifyShowNoiseCapsule resume. Each resume
 * saves the incoming result, sets the top bit of labelBits and re-enters notifyShowNoiseCapsule
 * with this object as the continuation.
 */
package app.ui;

// Continuation state of NoiseSuppressionDataSource.notifyShowNoiseCapsule().
@DebugInfo(c = "com.bytedance.android.livesdk.broadcast.video.noise.NoiseSuppressionDataSource", f = "NoiseSuppressionDataSource.kt", l = 30, m = "notifyShowNoiseCapsule")
public final class NotifyNoiseCapsuleContinuation extends SuspendContinuationImpl {
    public NotifyNoiseCapsuleContinuation(NoiseSuppressionDataSource Repository, CoroutineContinuation<? super NotifyNoiseCapsuleContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.reporter = Repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NoiseSuppressionDataSource@4b7a.notifyShowNoiseCapsule$1");
        // The resumed value is kept here for the re-entered method to read.
        this.result = result;
        // OR-ing in 0x80000000 sets only bit 31 and keeps the lower bits.
        this.labelBits |= 0x80000000;
        // Whatever notifyShowNoiseCapsule returns is passed back unchanged.
        Object invoke = this.reporter.notifyShowNoiseCapsule(this);
        TraceLogger.end("NoiseSuppressionDataSource@4b7a.notifyShowNoiseCapsule$1");
        return invoke;
    }

    public Object result;

    public int labelBits;

    public final NoiseSuppressionDataSource reporter;

}
