/*
 * Resolves the landscape rotation degree config once, when the class loads, and keeps it in a
 * final field for all readers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.landscape.experiments.LandscapeAutoRotationDegreeConfig;

public final class LandscapeRotationConfigHolder {
    public static final LandscapeAutoRotationDegreeConfig landscapeRotationConfig;

    static {
        // This value serves both as the experiment's default and as the fallback when the lookup
        // returns null, so the field is never null.
        LandscapeAutoRotationDegreeConfig defaultConfig = new LandscapeAutoRotationDegreeConfig(5, 1, 45);
        LandscapeAutoRotationDegreeConfig config = (LandscapeAutoRotationDegreeConfig) ExperimentManager.getInstance()
                .getExperiment(LandscapeAutoRotationDegreeConfig.class, defaultConfig, "landscape_feed_rotation_degree", true);
        landscapeRotationConfig = config != null ? config : defaultConfig;
    }
}
