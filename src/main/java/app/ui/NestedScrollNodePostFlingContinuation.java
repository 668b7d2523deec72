/*
 * Resumption frame for NestedScrollNode.onPostFling, whose metadata lists two suspension points.
 * Besides the label and result, it carries two longs and a node across suspension.
 */
package app.ui;

@ContinuationMetadata(c = "androidx.compose.ui.input.nestedscroll.NestedScrollNode", f = "NestedScrollNode.kt", l = {103, 113}, m = "onPostFling-RZ2iAVY")
public final class NestedScrollNodePostFlingContinuation extends ContinuationImpl2 {
    // These three fields are declared here but not used by this class; they hold onPostFling's
    // saved values between its two suspension points.
    public long available;
    public long consumed;
    public NestedScrollNode sourceNode;
    public Object result;
    public int label;
    public final NestedScrollNode owner;

    public NestedScrollNodePostFlingContinuation(NestedScrollNode nestedScrollNode, Continuation<? super NestedScrollNodePostFlingContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = nestedScrollNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed, then re-enters onPostFling with zeros and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPostFling(0L, 0L, this);
    }
}
