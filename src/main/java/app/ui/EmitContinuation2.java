/*
 * Resume state for ScrollableBarLabelCollector.emit. The resumed value goes into L$0, and label
 * gets its resume flag. emit then runs again with a null value and this object, and its return
 * value is passed back unchanged. TraceSection begin and end surround the re-entry.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.ScrollableBarOverlayKt$ScrollableBarOverlay$2$1$invokeSuspend$$inlined$map$1$2", f = "ScrollableBarOverlay.kt", l = {223}, m = "emit")
public final class EmitContinuation2 extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final ScrollableBarLabelCollector this$0;

    public EmitContinuation2(ScrollableBarLabelCollector scrollableBarLabelCollector,
                             Continuation continuation) {
        super(continuation);
        this.this$0 = scrollableBarLabelCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ScrollableBarOverlayKt@a305.ScrollableBarOverlay$2$1$invokeSuspend$$inlined$map$1$2$1");
        this.L$0 = obj;
        // Setting the sign bit distinguishes this resume from a first call to emit.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.this$0.emit((Object) null, this);
        TraceSection.end("ScrollableBarOverlayKt@a305.ScrollableBarOverlay$2$1$invokeSuspend$$inlined$map$1$2$1");
        return emit;
    }
}
