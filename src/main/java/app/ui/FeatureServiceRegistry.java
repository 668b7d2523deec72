/*
 * Mutable static slot for the FeatureServiceManager; while it is null, FeatureServiceHolder falls
 * back to the default.
 */
package app.ui;

import com.ss.ugc.clientai.core.api.FeatureServiceManager;

public final class FeatureServiceRegistry {
    public static FeatureServiceManager manager;
}
