/*
 * Holds one mutable static boolean switch, false until something sets it.
 */
package app.ui;

public final class FeatureFlags73 {
    public static boolean enabled;
}
