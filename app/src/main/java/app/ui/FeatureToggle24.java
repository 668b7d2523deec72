/*
 * Singleton holder for a mutable static flag that starts true and can be changed by any code at
 * runtime.
 */
package app.ui;

public final class FeatureToggle24 {

    public static final FeatureToggle24 instance = new FeatureToggle24();

    public static boolean enabled = true;
}
