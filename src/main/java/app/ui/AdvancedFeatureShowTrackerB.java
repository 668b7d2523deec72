/*
 * Show listener that stores an advanced feature's last-show time and incremented show count in the
 * component's shared-preference storage, matching AdvancedFeatureShowTrackerA line for line.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.base.HeaderAdvancedFeatureBaseUIComponent;

public final class AdvancedFeatureShowTrackerB implements ShowListener5 {
    public final HeaderAdvancedFeatureBaseUIComponent component;
    /**
     * Count captured at construction; every onShow stores count + 1, for example 0 becomes 1 on
     * each call.
     */
    public final int count;

    public AdvancedFeatureShowTrackerB(HeaderAdvancedFeatureBaseUIComponent headerAdvancedFeatureBaseUIComponent, int i) {
        this.component = headerAdvancedFeatureBaseUIComponent;
        this.count = i;
    }

    @Override
    public final void onShow() {
        long currentTimeMillis = System.currentTimeMillis();
        HeaderAdvancedFeatureBaseUIComponent headerAdvancedFeatureBaseUIComponent = component;
        headerAdvancedFeatureBaseUIComponent.getSharePreferenceStorage().storeLong((String) headerAdvancedFeatureBaseUIComponent.lastShowKeyLazy.getValue(), currentTimeMillis);
        // Time is written before the count; both keys are resolved through the component's lazies.
        headerAdvancedFeatureBaseUIComponent.getSharePreferenceStorage().storeInt((String) headerAdvancedFeatureBaseUIComponent.countKeyLazy.getValue(), this.count + 1);
    }
}
