/*
 * Debounced handler for the footer go-live button: logs a main-page click, opens the go-live
 * schema, then resets the order to 0, 0 through the page view model.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem.OneStopFooterAssem;

public final class FooterClickListener extends DebouncedClickListener9 {
    public final OneStopFooterAssem assem;

    public FooterClickListener(OneStopFooterAssem oneStopFooterAssem) {
        super(300L);
        this.assem = oneStopFooterAssem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            OneStopFooterAssem oneStopFooterAssem = this.assem;
            // The tracker sends nothing here when the main page state has not loaded yet.
            OneStopTracker.trackMainPage(((ButtonLoadingHolder) oneStopFooterAssem.getVm26().getState()).mainPage.getValue(), "click", oneStopFooterAssem.getVm26().entrance.enterFrom, MapUtilsKt.emptyMap());
            this.assem.getVm26().openGoLiveSchema();
            this.assem.getVm26().updateOrder(0, 0);
        }
    }
}
