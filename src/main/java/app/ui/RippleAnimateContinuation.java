/*
 * Stores the suspended state of RippleAnimation.animate so that animate can resume where it
 * stopped.
 */
package app.ui;

@DebugMetadata(c = "androidx.compose.material.ripple.RippleAnimation", f = "RippleAnimation.kt", l = {80, 82, 83}, m = "animate")
public final class RippleAnimateContinuation extends SuspendContinuationImpl {
    public RippleAnimation owner;
    public Object result;
    public int label;
    public final RippleAnimation rippleAnimation;

    public RippleAnimateContinuation(RippleAnimation rippleAnimation, Continuation<? super RippleAnimateContinuation> continuation) {
        super((Continuation) continuation);
        this.rippleAnimation = rippleAnimation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks re-entry as a resumption; animate then continues from the
        // stored label and result.
        this.label |= Integer.MIN_VALUE;
        return this.rippleAnimation.animate(this);
    }
}
