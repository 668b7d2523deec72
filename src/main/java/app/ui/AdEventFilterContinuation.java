/*
 * Continuation for a filtering emit on a PopupStateCollector: when resumed, it records the
 * incoming value and re-enters collector.emit with itself, between trace markers.
 */
package app.ui;

import Y.PopupStateCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.utils.AdEventFlow$collectAdEvent$1$invokeSuspend$$inlined$filter$1$2", f = "AdEventFlow.kt", l = 223, m = "emit")
public final class AdEventFilterContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final PopupStateCollector collector;

    public AdEventFilterContinuation(PopupStateCollector popupStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = popupStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdEventFlow@f745.collectAdEvent$1$invokeSuspend$$inlined$filter$1$2$1");
        this.result = obj;
        // The top bit of label is set before re-entry; emit is handed null as its value, and the
        // resumed value stays in result.
        this.label |= 0x80000000;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("AdEventFlow@f745.collectAdEvent$1$invokeSuspend$$inlined$filter$1$2$1");
        return emit;
    }
}
