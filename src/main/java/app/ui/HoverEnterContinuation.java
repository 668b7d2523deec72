/*
 * Carries the suspended state of HoverableNode.emitEnter, including the interaction being emitted,
 * so the static emitEnter can resume with it.
 */
package app.ui;

@DebugMetadata(c = "androidx.compose.foundation.HoverableNode", f = "Hoverable.kt", l = {106}, m = "emitEnter")
public final class HoverEnterContinuation extends SuspendContinuationImpl {
    public HoverInteraction interaction;
    public HoverableNode owner;
    public Object result;
    public int label;
    public final HoverableNode hoverNode;

    public HoverEnterContinuation(HoverableNode hoverableNode, Continuation<? super HoverEnterContinuation> continuation) {
        super((Continuation) continuation);
        this.hoverNode = hoverableNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as a resumption of the stored step.
        this.label |= Integer.MIN_VALUE;
        return HoverableNode.emitEnter(this.hoverNode, this);
    }
}
