/*
 * Resumption frame for NodeState.dispatchPreFling: it re-enters that method with itself once the
 * awaited fling step completes.
 */
package app.ui;

@ContinuationMetadata(c = "androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher", f = "NestedScrollModifier.kt", l = {200}, m = "dispatchPreFling-QWom1Mo")
public final class NestedScrollDispatcherPreFlingContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final NodeState nodeState;

    public NestedScrollDispatcherPreFlingContinuation(NodeState nodeState, Continuation<? super NestedScrollDispatcherPreFlingContinuation> continuation) {
        super((Continuation) continuation);
        this.nodeState = nodeState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; unlike the network frames, no trace section wraps this
        // call.
        this.label |= Integer.MIN_VALUE;
        // 0L fills the velocity slot, the saved label steers the method, and its result, possibly
        // the suspension marker, is returned directly.
        return this.nodeState.dispatchPreFling(0L, this);
    }
}
