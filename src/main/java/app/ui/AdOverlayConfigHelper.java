/*
 * Static getters that reach an ad post's overlay native config and read one setting each, plus a
 * check of the post's publish preview state. The three config getters share one guard chain, so a
 * null post, a non-ad, a missing raw ad or a missing config each give a neutral default instead of
 * throwing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.ad.OverlayNativeConfig;
import com.ss.android.ugc.aweme.feed.model.publish.PublishPreviewInfo;

public final class AdOverlayConfigHelper {
    /**
     * Returns 0 when the guard fails, so callers cannot tell a missing config from a config whose
     * style type is 0.
     */
    public static final int getBackgroundStyleType(Aweme aweme) {
        OverlayNativeConfig overlayNativeConfig;
        AwemeRawAd awemeRawAd;
        OverlayNativeConfig overlayNativeConfig2;
        if (aweme == null || !aweme.isAd() || (awemeRawAd = aweme.getAwemeRawAd()) == null || (overlayNativeConfig = awemeRawAd.getOverlayNativeConfig()) == null || (overlayNativeConfig2 = overlayNativeConfig) == null) {
            return 0;
        }
        return overlayNativeConfig2.getBackgroundStyleType();
    }

    /**
     * Returns null when the guard fails; AdDescriptionHelper.getDisplayText treats that like an
     * empty label.
     */
    public static final String getCloseText(Aweme aweme) {
        OverlayNativeConfig overlayNativeConfig;
        AwemeRawAd awemeRawAd;
        OverlayNativeConfig overlayNativeConfig2;
        if (aweme == null || !aweme.isAd() || (awemeRawAd = aweme.getAwemeRawAd()) == null || (overlayNativeConfig = awemeRawAd.getOverlayNativeConfig()) == null || (overlayNativeConfig2 = overlayNativeConfig) == null) {
            return null;
        }
        return overlayNativeConfig2.getCloseText();
    }

    public static final boolean isAutoPlay(Aweme aweme) {
        OverlayNativeConfig overlayNativeConfig;
        AwemeRawAd awemeRawAd;
        OverlayNativeConfig overlayNativeConfig2;
        if (aweme == null || !aweme.isAd() || (awemeRawAd = aweme.getAwemeRawAd()) == null || (overlayNativeConfig = awemeRawAd.getOverlayNativeConfig()) == null || (overlayNativeConfig2 = overlayNativeConfig) == null) {
            return false;
        }
        return overlayNativeConfig2.getAutoPlay();
    }

    /**
     * False when there is no preview data; otherwise the preview's in-publishing flag.
     */
    public static final boolean isInPublishing(Aweme aweme) {
        PublishPreviewInfo previewData = AwemeBizExtKt.getPreviewData(aweme);
        return previewData != null && previewData.getInPublishing();
    }
}
