/*
 * Suspend-resume frame for the emit step of a mapped flow collector: it stores the resumed result,
 * marks the label and re-enters the collector's emit with itself as continuation, wrapped in
 * matching trace begin and end calls.
 */
package app.ui;

import Y.StickerStateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.record.launch.toolbar.flash.ToolbarFlashHandler$special$$inlined$map$1$2", f = "ToolbarFlashHandler.kt", l = {223}, m = "emit")
public final class FlashEmitContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final StickerStateCollector collector;

    public FlashEmitContinuation(StickerStateCollector stickerStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = stickerStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ToolbarFlashHandler@e1b6.special$$inlined$map$1$2$1");
        this.result = obj;
        // Setting label's top bit before re-entering emit with this same frame lets emit tell a
        // resumption from a fresh call.
        this.label |= 0x80000000;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("ToolbarFlashHandler@e1b6.special$$inlined$map$1$2$1");
        return emit;
    }
}
