/*
 * Shares one PlaylistBottomBannerStrategyConfig constant, created once with the values 2 and
 * 10000.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.experiment.PlaylistBottomBannerStrategyConfig;

public final class PlaylistBannerConfigHolder {
    public static final PlaylistBottomBannerStrategyConfig CONFIG = new PlaylistBottomBannerStrategyConfig(2, 10000);
}
