/*
 * Holds a mutable static FeatureConfig4 that starts as a DefaultFeatureConfig and can be
 * reassigned.
 */
package app.ui;

public final class ProviderHolder3 {
    public static FeatureConfig4 provider = new DefaultFeatureConfig();
}
