/*
 * Routes position-change events to one of two behaviours chosen by kind, using a target and an
 * extra object whose types depend on that kind. Kind 0 pauses the editor player once the
 * listener's time nears its duration, kind 1 posts work through MainHandlerHolder, and any other
 * kind does nothing.
 */
package app.ui;

import app.lambda.DualTargetRunnable;

import kotlin.jvm.functions.Function0;

public class PositionListener7 implements PositionListener {
    // Selects which of the callback variants onPositionChanged runs.
    public final int kind;
    public Object target;
    public Object extra;

    public PositionListener7(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public static final void onChanged0(PositionListener7 _this, int position) {
        MaxEndListener maxEndListener = (MaxEndListener) _this.target;
        // The incoming position is not used; the check compares the listener's own lastTime with
        // duration minus 50. For example, with a duration of 3000 any lastTime of 2950 or more
        // pauses the player, provided the panel has a player component and a player.
        if (maxEndListener.lastTime >= maxEndListener.duration - 50) {
            PlayerComponent playerComponent = ((ProgressPanel) _this.extra).getPlayerComponent();
            if (playerComponent != null) {
                EditPlayer player = playerComponent.getPlayer();
                if (player != null) {
                    player.pause(false);
                }
            }
        }
    }

    public static final void onChanged1(PositionListener7 _this, int i) {
        // Here target must be a KeyframeGuideComponent2 and extra a Function0; both are wrapped in
        // a runnable and posted, so the work runs after this call returns rather than inside it.
        MainHandlerHolder.post(new DualTargetRunnable((KeyframeGuideComponent2) _this.target, (Function0) _this.extra, 52));
    }

    @Override
    public final void onPositionChanged(int position) {
        switch (kind) {
            case 0:
                onChanged0(this, position);
                return;
            case 1:
                onChanged1(this, position);
                return;
            default:
                return;
        }
    }
}
