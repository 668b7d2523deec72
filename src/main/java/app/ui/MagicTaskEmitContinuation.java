/*
 * Suspension state for an emit step in a task-status collector. Its fields keep locals between
 * suspension points, and resuming calls the collector's LIZ$2 again with this object, so it
 * continues where it stopped.
 */
package app.ui;

import Y.AgS273S0100000_7;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

@ContinuationDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.magic.MagicDataLogicComponent$observeTaskStatus$1$1", f = "MagicDataLogicComponent.kt", l = 658, m = "emit")
public final class MagicTaskEmitContinuation extends SuspendContinuationImpl {
    public Object item;
    public Object target;
    public MagicComponent component;
    public Object state;
    public NLETrackSlot slot;
    public Object value;
    public int label;
    public final AgS273S0100000_7 collector;

    public MagicTaskEmitContinuation(AgS273S0100000_7 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object ob) {
        TraceLogger.begin("MagicDataLogicComponent@35af.observeTaskStatus$1$1$emit$1");
        this.value = ob;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because, once the sign bit marks the label, the resumed call
        // restores its values from this continuation's fields.
        var result = collector.LIZ$2(null, this);
        TraceLogger.end("MagicDataLogicComponent@35af.observeTaskStatus$1$1$emit$1");
        return result;
    }
}
