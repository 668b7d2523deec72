/*
 * Panel-move listener that tells its SpringAnimatorSet to play the step after its own index from
 * the shared entry list. Each move event triggers this call.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ChainStepListener implements PanelMoveListener {
    public final SpringAnimatorSet animator;
    public final int index;
    public final List<Map.Entry<String, MotionInfo>> steps;

    public ChainStepListener(SpringAnimatorSet springAnimatorSet, int i, List<? extends Map.Entry<String, MotionInfo>> list) {
        this.animator = springAnimatorSet;
        this.index = i;
        this.steps = (List<Map.Entry<String, MotionInfo>>) (List) list;
    }

    @Override
    public void onPanelMoved(AnimatedProperty animatedProperty, boolean z, float f, float f2) {
        SpringAnimatorSet springAnimatorSet = this.animator;
        // Once the animator is marked finished, further move events no longer advance the chain.
        if (!springAnimatorSet.finished) {
            springAnimatorSet.playStep(this.index + 1, this.steps);
        }
    }
}
