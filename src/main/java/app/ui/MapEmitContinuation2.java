/*
 * Suspend continuation that resumes the collector's emit call, wrapping it in begin and end trace
 * markers.
 */
package app.ui;

import Y.MultiStateCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.mention.assem.ChatRoomMentionPanelAssem$onViewCreated$4$invokeSuspend$$inlined$map$1$2", f = "ChatRoomMentionPanelAssem.kt", l = {223}, m = "emit")
public final class MapEmitContinuation2 extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final MultiStateCollector collector;

    public MapEmitContinuation2(MultiStateCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatRoomMentionPanelAssem@6e1d.onViewCreated$4$invokeSuspend$$inlined$map$1$2$1");
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resumed, so emit can tell a
        // resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the value, because the resumed state comes from this continuation's
        // stored result.
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("ChatRoomMentionPanelAssem@6e1d.onViewCreated$4$invokeSuspend$$inlined$map$1$2$1");
        return emit;
    }
}
