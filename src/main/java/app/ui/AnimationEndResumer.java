/*
 * Resumes a waiting continuation with Unit when the panel reports a move, letting a suspended
 * caller continue once the animation moves.
 */
package app.ui;

import kotlin.Unit;

public final class AnimationEndResumer implements PanelMoveListener {
    public AnimationEndResumer(CancellableContinuationImpl4 cancellablecontinuation){
        this.continuation = cancellablecontinuation;
    }

    public final CancellableContinuation4<Unit> continuation;

    @Override
    public final void onPanelMoved(AnimatedProperty property, boolean isEnd, float currentValue, float targetValue) {
        Continuation f = this.continuation;
        Unit unit = Unit.INSTANCE;
        Result2.constructor_impl(unit);
        f.resumeWith(unit);
    }
}
