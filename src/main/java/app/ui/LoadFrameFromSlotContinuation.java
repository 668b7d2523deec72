/*
 * Keeps the saved fields and resume state for a suspended BitmapCapturer.loadFrameFromSlot call,
 * following Kotlin's continuation pattern. invokeSuspend stores the resumed value, then calls
 * loadFrameFromSlot again with null and 0 arguments and this object as its continuation, wrapped
 * in a trace span.
 */
package app.ui;

// Continuation state for the suspending loadFrameFromSlot call.
@DebugMetadata(c = "com.ss.ugc.android.editor.track.frame.FrameLoader", f = "FrameLoader.kt", l = {189, 206}, m = "loadFrameFromSlot")
public final class LoadFrameFromSlotContinuation extends ContinuationImpl {
    public int label;
    public Object slotArg;
    public Object sourceArg;
    public ResizeBitmapProcessor segment;
    public Object result;
    public int state;
    public final BitmapCapturer capturer;

    public LoadFrameFromSlotContinuation(BitmapCapturer capturer, Continuation<? super LoadFrameFromSlotContinuation> continuation) {
        super(continuation);
        this.capturer = capturer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FrameLoader@2ec2.loadFrameFromSlot$1");
        this.result = obj;
        // The sign bit is set on state, not on label, marking the call as a resumption under that
        // pattern.
        this.state |= Integer.MIN_VALUE;
        Object loadFrameFromSlot = this.capturer.loadFrameFromSlot(null, 0, null, null, null, this);
        TraceLogger.end("FrameLoader@2ec2.loadFrameFromSlot$1");
        return loadFrameFromSlot;
    }
}
