/*
 * Picks ad text for display: a close label from the ad's overlay config, or a string resource if
 * there is none, and a description that prefers the overlay's desc text over the post's own.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.ad.OverlayNativeConfig;
import com.ss.android.ugc.tiktok.lite.R;

public final class AdDescriptionHelper implements AdTextProvider {
    /**
     * Both a null and an empty close text fall back to R.string.ixd, loaded through the
     * application context.
     */
    public static final String getDisplayText(Aweme aweme) {
        if (!TextUtils.isEmpty(AdOverlayConfigHelper.getCloseText(aweme))) {
            return AdOverlayConfigHelper.getCloseText(aweme);
        }
        return ApplicationProvider.getContext().getString(R.string.ixd);
    }

    /**
     * Returns null for non-ads. For ads, only a null descText falls back to getDesc, so an empty
     * descText is returned as is. aweme must be non-null here.
     */
    public static final String getDescription(Aweme aweme) {
        AwemeRawAd awemeRawAd;
        OverlayNativeConfig overlayNativeConfig;
        if (!(aweme.isAd())) {
            return null;
        }
        if ((awemeRawAd = aweme.getAwemeRawAd()) == null || (overlayNativeConfig = awemeRawAd.getOverlayNativeConfig()) == null) {
            return aweme.getDesc();
        }
        String descText = overlayNativeConfig.getDescText();
        return descText == null ? aweme.getDesc() : descText;
    }
}
