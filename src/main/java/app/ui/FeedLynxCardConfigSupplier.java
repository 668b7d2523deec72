/*
 * Zero-argument function that reads the feed Lynx card experiment config. It returns the default
 * config when the lookup yields null or throws an Exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ab.ConfigModel;

import kotlin.jvm.functions.Function0;

public final class FeedLynxCardConfigSupplier extends lambda implements Function0 {
    @Override
    public final Object invoke() {
        try {
            ConfigModel model = SettingsManager2.getPrimaryProvider().getExperimentConfig(true, "feed_lynx_card_load_refactor", 31744, ConfigModel.class, AbWhiteListHelper.DEFAULT_CONFIG, 2);
            if (model == null) {
                // A null result is swapped for the default, so the method never returns null.
                model = AbWhiteListHelper.DEFAULT_CONFIG;
            }
            return model;
        } catch (Exception ignored) {
            // Only Exception is caught here; an Error still propagates, unlike the Throwable catch
            // in FeedEcCardTrackSupplier.
            return AbWhiteListHelper.DEFAULT_CONFIG;
        }
    }

    public FeedLynxCardConfigSupplier() {
        super(0);
    }
}
