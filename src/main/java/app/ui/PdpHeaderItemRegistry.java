/*
 * Bundles a header assem, its widget controller and two per-instance caches. It registers one
 * factory, PdpTabBarAssemFactory, under the key pdp_header_tab_bar_style_1. The view-model cache
 * starts empty, and right after construction the factory map holds only that one entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.header.PdpHeaderAssem;

public final class PdpHeaderItemRegistry {

    public final AssemHost assem;

    public final PdpWidgetController widgetController;

    public final ItemViewModelCache itemViewModelCache;

    public final ItemFactoryRegistry itemFactoryRegistry;

    public PdpHeaderItemRegistry(PdpHeaderAssem pdpHeaderAssem, PdpWidgetController pdpWidgetController) {
        this.assem = pdpHeaderAssem;
        this.widgetController = pdpWidgetController;
        this.itemViewModelCache = new ItemViewModelCache();
        itemFactoryRegistry = new ItemFactoryRegistry();
        itemFactoryRegistry.factories.put("pdp_header_tab_bar_style_1", new PdpTabBarAssemFactory());
    }
}
