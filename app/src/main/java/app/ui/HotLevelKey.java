/*
 * Integer feature setting keyed "hot_level" with default zero, reachable through the static
 * INSTANCE.
 */
package app.ui;

public final class HotLevelKey extends app.ui.FeatureSetting<Integer> {
    public static final app.ui.HotLevelKey INSTANCE = new app.ui.HotLevelKey();

    public HotLevelKey() {
        super("hot_level", 0);
    }
}
