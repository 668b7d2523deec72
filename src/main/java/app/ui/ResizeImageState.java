/*
 * Continuation state for a suspended resizeImage call on CutOptimizedVideoChosenHandler, with
 * fields for saved values; invokeSuspend re-enters the static resizeImage$suspendImpl with this
 * object.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler", f = "CutOptimizedVideoChosenHandler.kt", l = {2378,
        2387, 2400}, m = "resizeImage$suspendImpl")
public final class ResizeImageState extends ContinuationImpl {
    public long spill;

    public CreativeInfo creativeInfo;
    public Object pendingResult;
    public CutOptimizedVideoChosenHandler owner;
    public final CutOptimizedVideoChosenHandler handler;
    public Object resumeResult;
    public int label;
    public boolean flag;


    public ResizeImageState(CutOptimizedVideoChosenHandler handler, Continuation<? super ResizeImageState> completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("CutOptimizedVideoChosenHandler@f6e3.resizeImage$1");
        // Stores the resumed value before re-entry so it is readable from this object.
        this.resumeResult = o;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        // The handler goes first and this object last; every argument in between is null or false.
        Object o1 = CutOptimizedVideoChosenHandler.resizeImage$suspendImpl(handler, null, null, false,
                false, false, false, false, false, this);
        TraceLogger.end("CutOptimizedVideoChosenHandler@f6e3.resizeImage$1");
        return o1;
    }
}
