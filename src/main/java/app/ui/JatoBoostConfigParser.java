package app.ui;

import com.ss.android.ugc.aweme.video.experiment.JatoBoostConfig;

public final class JatoBoostConfigParser {
    // The value packs three four-digit decimal fields; the highest one is passed first.
    public static final JatoBoostConfig createConfig(long config) {
        // Example: 123400560789 gives 789 here, 56 as boostCore and 1234 as the first argument.
        // Any digits above the twelfth are dropped.
        long preloadCore = config % 10000;
        long preloadCount = config / 10000;
        long boostCore = preloadCount % 10000;
        return new JatoBoostConfig((preloadCount / 10000) % 10000, boostCore, preloadCore);
    }
}
