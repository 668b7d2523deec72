/*
 * Holds a single mutable static flag that starts true and any code can change.
 */
package app.ui;

public final class FeatureFlags83 {
    public static boolean enabled = true;
    
    public FeatureFlags83() {}
}
