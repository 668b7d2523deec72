/*
 * Gates behavior on an integer level held in a deferred value built from
 * PhotoFeedComponentSupplier and read as a Number. Example: level 1 passes isLevelPositive but
 * fails isLevelAboveOne, so applyLevelConfig leaves the factory state unchanged.
 */
package app.ui;

public final class FeatureLevelGate {
    public static final DeferredValue2 levelValue = LazyFactory2.lazyOf(new PhotoFeedComponentSupplier());

    public static boolean isLevelPositive() {
        return ((Number) levelValue.getValue()).intValue() > 0;
    }

    public static boolean isLevelAboveOne() {
        return ((Number) levelValue.getValue()).intValue() > 1;
    }

    public static void applyLevelConfig(BaseReusedAssemFactory factory) {
        if (isLevelAboveOne()) {
            factory.state = AssemActiveState.ACTIVE;
        }
    }
}
