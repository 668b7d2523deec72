/*
 * A property reference named "config" that is bound to one shared top-videos view model. get reads
 * that model's configuration by treating it as an AssemListViewModel.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel;

public final class PoiSharedConfigProperty extends PropertyReferenceBase {
    @Override
    public final Object get() {
        return ((AssemListViewModel) this.receiver).getConfig();
    }

    /**
     * The view model passed here becomes the receiver that get casts, so it has to be an
     * AssemListViewModel.
     */
    public PoiSharedConfigProperty(PoiHeaderTopVideosSharedViewModel poiHeaderTopVideosSharedViewModel) {
        super(poiHeaderTopVideosSharedViewModel, PoiHeaderTopVideosSharedViewModel.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }
}
