/*
 * Runs when a Lynx tab's kit view renders: it marks the fragment loaded, records a load metric
 * named after the tab, then flushes updates the fragment was holding back.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.showcase.mix.view.StoreLynxTabFragment;

public final class LynxTabLoadListener extends KitNodeBase {
    public final StoreLynxTabFragment fragment;

    public LynxTabLoadListener(StoreLynxTabFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // app.ui.KitNodeBase
    public void onRender(KitView kitView) {
        this.fragment.isLoaded = true;
        // A tab named "home" gives the metric name "home_load".
        String mixTabName = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.fragment.getTabName()).append("_load"));
        MixViewModel mixTabInfo = this.fragment.getTabInfo();
        // With no tab info, the recorded start time is null.
        MixMonitor.recordLoad(mixTabName, mixTabInfo != null ? mixTabInfo.startTime : null);
        this.fragment.flushPendingUpdate();
    }
}
