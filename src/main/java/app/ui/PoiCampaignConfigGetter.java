/*
 * Property reference bound to a PoiCampaignSharedViewModel. get returns the receiver's config
 * through AssemListViewModel.getConfig and reads it again on each call rather than caching a
 * value.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map.inner.PoiCampaignSharedViewModel;

public final class PoiCampaignConfigGetter extends PropertyReferenceBase {
    public PoiCampaignConfigGetter(PoiCampaignSharedViewModel poiCampaignSharedViewModel) {
        super(poiCampaignSharedViewModel, PoiCampaignSharedViewModel.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }

    @Override
    public final Object get() {
        return ((AssemListViewModel) this.receiver).getConfig();
    }
}
