/*
 * Lets one Choreographer.FrameCallback class serve several frame tasks, chosen by the kind code
 * fixed at construction and applied to the untyped target. Kind 0 passes each frame time to an
 * AnchorAnimator. Kinds 1 to 3 unregister the callback from the shared choreographer and resume a
 * waiting continuation with Unit, so code suspended until the next frame continues.
 */
package app.ui;

import android.view.Choreographer;

import kotlin.Unit;

public class FrameCallbackDispatcher implements Choreographer.FrameCallback {

    /**
     * Chooses the branch in doFrame; any value outside 0 to 3 makes a frame do nothing.
     */
    public final int kind;

    /**
     * Its type must match kind, or the cast throws: an AnchorAnimator for 0, a
     * CancellableContinuation4 for 1 to 3.
     */
    public Object target;

    public FrameCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static final void doFrameAnimate(FrameCallbackDispatcher dispatcher, long j) {
        ((AnchorAnimator) dispatcher.target).animateFrame(j);
    }

    public static final void doFrameResume(FrameCallbackDispatcher dispatcher, long j) {
        // Drops any pending registration of this callback before the continuation is resumed.
        ViewUtils.getChoreographer().removeFrameCallback(dispatcher);
        Continuation continuation = (CancellableContinuation4) dispatcher.target;
        Unit unit = Unit.INSTANCE;
        Result2.constructor_impl(unit);
        continuation.resumeWith(unit);
    }

    public static final void doFrameResume2(FrameCallbackDispatcher dispatcher, long j) {
        ViewUtils.getChoreographer().removeFrameCallback(dispatcher);
        Continuation continuation = (CancellableContinuation4) dispatcher.target;
        Unit unit = Unit.INSTANCE;
        Result2.constructor_impl(unit);
        continuation.resumeWith(unit);
    }

    public static final void doFrameResume3(FrameCallbackDispatcher dispatcher, long j) {
        ViewUtils.getChoreographer().removeFrameCallback(dispatcher);
        Continuation continuation = (CancellableContinuation4) dispatcher.target;
        Unit unit = Unit.INSTANCE;
        Result2.constructor_impl(unit);
        continuation.resumeWith(unit);
    }

    @Override
    public final void doFrame(long j) {
        switch (kind) {
            case 0: doFrameAnimate(this, j); break;
            case 1: doFrameResume(this, j); break;
            case 2: doFrameResume2(this, j); break;
            case 3: doFrameResume3(this, j); break;
        }
    }
}
