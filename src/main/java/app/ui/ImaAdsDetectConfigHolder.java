/*
 * Holds a default ImaAdsDetectAppConfigModel built from 0L, null, 3 and null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.experiment.ImaAdsDetectAppConfigModel;

public final class ImaAdsDetectConfigHolder {
    public static final ImaAdsDetectAppConfigModel defaultConfig = new ImaAdsDetectAppConfigModel(0L, null, 3, null);
}
