/*
 * Resolves the mall tab experiment group as 0, 1 or 2. With tab group V3, FollowStatusManager
 * decides: an active mall scene gives 2 and an enabled one gives 1. Otherwise it combines the
 * deferred setting with the overrides experimentB and experimentC.
 */
package app.ui;

/**
 * 电商主tab实验分组状态
 */
public final class MallTabExperimentState {

    public static final MallTabExperimentState INSTANCE;

    public static final DeferredValue2 experimentLazy;
    /**
     * Volatile, so a write from another thread is seen by the next read in getMallTabExperiment.
     */
    public static volatile int experimentB = 0;
    public static volatile int experimentC = 0;

    public static int getMallTabExperiment() {
        if (TabGroupUtils.isGroupV3Enabled()) {
            FollowStatusManager tab = FollowStatusManager.INSTANCE;
            TabType15 mall = TabType15.MALL;
            if (FollowStatusManager.isSceneActive(mall, null)) {
                return 2;
            }
            if (FollowStatusManager.isSceneEnabled(tab, mall)) {
                return 1;
            }
            return 0;
        } else if (((Number) experimentLazy.getValue()).intValue() == 1
                || experimentC == 1
                || experimentB == 1) {
            // Group 1 is checked before group 2. For example, a setting of 2 with experimentC at 1
            // returns 1.
            return 1;
        } else if (((Number) experimentLazy.getValue()).intValue() == 2
                || experimentC == 2
                || experimentB == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    static {
        MallTabExperimentState state = new MallTabExperimentState();
        INSTANCE = state;
        experimentLazy = LazyFactory2.create(new MallTabExperimentLoader());
    }
}
