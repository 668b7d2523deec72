/*
 * Resumes the suspended preloadAweme$suspendImpl of a video adapter delegate, wrapping each
 * resumption in trace begin and end markers.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.player.adapter.video.BaseMMKVideoAdapterDelegate", f = "BaseMMKVideoAdapterDelegate.kt", l = 52, m = "preloadAweme$suspendImpl")
public final class PreloadAwemeContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final BaseMMKVideoAdapterDelegate emitter;

    public PreloadAwemeContinuation(BaseMMKVideoAdapterDelegate eventEmitter, CoroutineContinuation<? super PreloadAwemeContinuation> continuation) {
        super(continuation);
        emitter = eventEmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BaseMMKVideoAdapterDelegate@ec2f.preloadAweme$1");
        this.result = result;
        // The sign bit is set on label before this object goes back into preloadAweme$suspendImpl
        // with the stored result, together with the delegate and a null argument.
        this.label |= Integer.MIN_VALUE;
        Object value = BaseMMKVideoAdapterDelegate.preloadAweme$suspendImpl(emitter, null, this);
        TraceLogger.end("BaseMMKVideoAdapterDelegate@ec2f.preloadAweme$1");
        return value;
    }
}
