/*
 * Holds one mutable static boolean switch, false until set, plus a singleton.
 */
package app.ui;

public final class FeatureFlags87 {
    public static boolean enabled;
    public static final FeatureFlags87 INSTANCE = new FeatureFlags87();
}
