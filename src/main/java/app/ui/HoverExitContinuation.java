/*
 * Carries the suspended state of HoverableNode.emitExit so the static emitExit can resume where it
 * stopped.
 */
package app.ui;

@DebugMetadata(c = "androidx.compose.foundation.HoverableNode", f = "Hoverable.kt", l = {114}, m = "emitExit")
public final class HoverExitContinuation extends SuspendContinuationImpl {
    public HoverableNode owner;
    public Object result;
    public int label;
    public final HoverableNode hoverNode;

    public HoverExitContinuation(HoverableNode hoverableNode, Continuation<? super HoverExitContinuation> continuation) {
        super((Continuation) continuation);
        this.hoverNode = hoverableNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as a resumption of the stored step.
        this.label |= Integer.MIN_VALUE;
        return HoverableNode.emitExit(this.hoverNode, this);
    }
}
