/*
 * Holds a default AffiliateCampaignConfigModel and a deferred value built from ArrayLookup entry
 * 161. get() reads that deferred value and casts it to the model type.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.experiment.AffiliateCampaignConfigModel;

public final class AffiliateCampaignConfigHolder {
    public static final AffiliateCampaignConfigModel DEFAULT =
            new AffiliateCampaignConfigModel(null, 0L, 0L, 0, 0, null, null, 127, null);

    public static final DeferredValue2 lazyConfig =
            LazyFactory2.lazy(ArrayLookup.getArrayEntry(161));

    public static AffiliateCampaignConfigModel get() {
        return (AffiliateCampaignConfigModel) lazyConfig.getValue();
    }
}
