/*
 * Two-argument function object bound to a LiveGameFloatView that applies a panel scale to that
 * view.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GameDragScaleAction extends FunctionReferenceBase implements Function2 {
    /**
     * Passes the arity 2, the bound view, its class and the name and signature strings to the base
     * class.
     */
    public GameDragScaleAction(LiveGameFloatView receiver) {
        super(2, receiver, LiveGameFloatView.class, "scaleAction2",
                "scaleAction2(ILcom/bytedance/android/live/publicscreen/impl/game/GameDragScaleListener$ScaleLevel;)V",
                0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Only the first argument is used; it must be a Number, and the second is ignored.
        int scale = ((Number) p1).intValue();
        LiveGameFloatView view = (LiveGameFloatView) receiver;
        view.applyPanelScale(scale);
        return Unit.INSTANCE;
    }
}
