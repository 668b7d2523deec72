/*
 * Property reference to a FollowInnerFeedVM's config. get() reads it through
 * AssemListViewModel.getConfig, and the constructor records the owner class, the property name and
 * the JVM getter signature.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.detail.vm.FollowInnerFeedVM;

public final class ConfigPropertyReference3 extends PropertyReference2 {
    @Override
    public final Object get() {
        return ((AssemListViewModel) this.receiver).getConfig();
    }

    public ConfigPropertyReference3(FollowInnerFeedVM followInnerFeedVM) {
        super(followInnerFeedVM, FollowInnerFeedVM.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }
}
