/*
 * Property reference bound to a PoiPostPageShareVM; each get casts the receiver to
 * AssemListViewModel and returns its current config.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM;

public final class PoiPostConfigGetter extends PropertyReferenceBase {
    public PoiPostConfigGetter(PoiPostPageShareVM poiPostPageShareVM) {
        super(poiPostPageShareVM, PoiPostPageShareVM.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }

    @Override
    public final Object get() {
        return ((AssemListViewModel) this.receiver).getConfig();
    }
}
