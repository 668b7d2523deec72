/*
 * Zero-argument function that resolves the feed card track model from settings. It returns the
 * default model when the result is null or when anything is thrown.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.feed.ab.FeedEcCardTrackServerConfig;

import kotlin.jvm.functions.Function0;

public final class FeedEcCardTrackSupplier extends lambda implements Function0 {
    @Override
    public final Object invoke() {
        try {
            // Queries the key, with the default model passed as the fallback.
            FeedEcCardTrackServerConfig.TrackModel value = (FeedEcCardTrackServerConfig.TrackModel) SettingsManager.LIZLLL().LJIIIIZZ(
                    "feed_ec_card_track_from_server", FeedEcCardTrackServerConfig.TrackModel.class, FeedEcCardTrackServerConfig.defaultModel);
            // A null result falls through to the default model below.
            if (value != null) {
                return value;
            }
            return FeedEcCardTrackServerConfig.defaultModel;
        } catch (Throwable ignored) {
            // Catching Throwable also covers Errors and a ClassCastException from the cast, so
            // invoke returns the default instead of propagating them.
            return FeedEcCardTrackServerConfig.defaultModel;
        }
    }

    public FeedEcCardTrackSupplier() {
        super(0);
    }
}
