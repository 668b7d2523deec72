/*
 * Resumption frame for NestedScrollNode.onPreFling, which has two suspension points, so the frame
 * also keeps a node and a velocity across them.
 */
package app.ui;

@ContinuationMetadata(c = "androidx.compose.ui.input.nestedscroll.NestedScrollNode", f = "NestedScrollNode.kt", l = {96, 97}, m = "onPreFling-QWom1Mo")
public final class NestedScrollNodePreFlingContinuation extends ContinuationImpl2 {
    // This class only declares sourceNode and velocity; onPreFling restores them when it resumes.
    public NestedScrollNode sourceNode;
    public long velocity;
    public Object result;
    public int label;
    public final NestedScrollNode owner;

    public NestedScrollNodePreFlingContinuation(NestedScrollNode nestedScrollNode, Continuation<? super NestedScrollNodePreFlingContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = nestedScrollNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption before onPreFling is re-entered with 0L and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPreFling(0L, this);
    }
}
