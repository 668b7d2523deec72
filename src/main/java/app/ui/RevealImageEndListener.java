/*
 * When a reveal animation ends, traces the state "reveal_in_image_end" with a "source=" detail,
 * then runs an optional follow-up callback. The start event is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RevealImageEndListener implements MotionCallback {
    public final AutoPickPanelScene tracker;
    public final String source;
    public final Function0<Unit> callback;

    public RevealImageEndListener(AutoPickPanelScene scene, String source, Function0<Unit> callback) {
        this.tracker = scene;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void onStart(AnimatedFraction fraction) {
    }

    @Override
    public final void onEnd(AnimatedFraction fraction) {
        // A null source is appended as the text "null", so the trace is still recorded.
        this.tracker.traceState("reveal_in_image_end",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("source=").append(this.source)));
        // The callback may be null, and it runs only after the trace has been written.
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
