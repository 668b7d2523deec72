/*
 * Each invoke leaves its input unmodified and returns a fresh ShootBottomTabApiSceneState, so one
 * updater can be applied to many states.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Lambda that builds a new ShootBottomTabApiSceneState carrying a (groupIndex, tabIndex) pair event
 */
public final class PairTabStateUpdater extends LambdaBase implements Function1 {
    public final int groupIndex;
    public final int tabIndex;

    public PairTabStateUpdater(int groupIndex, int tabIndex) {
        super(1);
        this.groupIndex = groupIndex;
        this.tabIndex = tabIndex;
    }

    @Override
    public final Object invoke(Object tabState) {
        ShootBottomTabApiSceneState state = (ShootBottomTabApiSceneState) tabState;
        UIEvent<Pair<Integer, Integer>> newGroupTab = new UIEvent<>(new Pair<>(Integer.valueOf(groupIndex), Integer.valueOf(tabIndex)));
        // landingShootMode is carried over from the input. For groupIndex 2 and tabIndex 1, the
        // second argument is a new UIEvent wrapping Pair(2, 1).
        return new ShootBottomTabApiSceneState(state.landingShootMode, newGroupTab);
    }
}
