package app.ui;

public final class BubbleMobConfig {

    public static final DeferredValue2 bubbleMobEnabled = LazyFactory2.create(new BubbleMobEnabledProvider());

    public static boolean isBubbleMobEnabled() {
        // Only the value 1 counts as enabled; any other integer reads as disabled.
        return ((Number) bubbleMobEnabled.getValue()).intValue() == 1;
    }
}
