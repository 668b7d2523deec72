/*
 * Property reference for a JSBVideoDetailShareVM config; get reads it through
 * AssemListViewModel.getConfig, so a receiver of any other type throws ClassCastException.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.detail.jsb.JSBVideoDetailShareVM;

public final class JsbDetailConfigGetter extends PropertyReferenceBase {
    public JsbDetailConfigGetter(Object obj) {
        super(obj, JSBVideoDetailShareVM.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }

    @Override
    public final Object get() {
        return ((AssemListViewModel) this.receiver).getConfig();
    }
}
