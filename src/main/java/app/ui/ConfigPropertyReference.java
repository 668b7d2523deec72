/*
 * Property reference to a view model's config getter. The constructor records the receiver, its
 * class, the property name and its JVM signature. get() reads the config from that receiver.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.visualinspiration.vm.SearchVisualInspirationSharedVM;

public final class ConfigPropertyReference extends PropertyReferenceBase {
    public ConfigPropertyReference(SearchVisualInspirationSharedVM vm) {
        super(vm, SearchVisualInspirationSharedVM.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }

    @Override
    public final Object get() {
        // The receiver is cast to AssemListViewModel, so it must be one or this throws
        // ClassCastException.
        return ((AssemListViewModel) receiver).getConfig();
    }
}
