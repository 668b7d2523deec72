/*
 * Holds one mutable static boolean flag, false until some code sets it.
 */
package app.ui;

public final class FeatureFlags130 {
   public static boolean isEnabled;
}
