/*
 * Holds one static boolean flag that starts false until some code sets it.
 */
package app.ui;

public final class FeatureFlags138 {
    public static boolean enabled;
}
