/*
 * Keeps the saved fields and resume state for a suspended BitmapCapturer.loadFrame call, following
 * Kotlin's continuation pattern. invokeSuspend stores the resumed value, then calls loadFrame
 * again with null and false arguments and this object as its continuation, inside a trace span.
 */
package app.ui;

// Continuation state for the suspending loadFrame call.
@DebugMetadata(c = "com.ss.ugc.android.editor.track.frame.FrameLoader", f = "FrameLoader.kt", l = {72, 128}, m = "loadFrame")
public final class LoadFrameContinuation extends ContinuationImpl {
    public Object frame;
    public FrameSegment segment;
    public Object sourceArg;
    public Object slotArg;
    public int state;
    public Object result;
    public final BitmapCapturer capturer;

    public LoadFrameContinuation(BitmapCapturer capturer, Continuation<? super LoadFrameContinuation> continuation) {
        super(continuation);
        this.capturer = capturer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FrameLoader@2ec2.loadFrame$1");
        this.result = obj;
        // Setting the sign bit of state marks this call as a resumption under that pattern.
        this.state |= Integer.MIN_VALUE;
        Object loadFrame = this.capturer.loadFrame(null, null, null, null, null, null, false, null, this);
        TraceLogger.end("FrameLoader@2ec2.loadFrame$1");
        return loadFrame;
    }
}
