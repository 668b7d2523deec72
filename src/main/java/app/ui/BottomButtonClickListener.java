/*
 * Debounced click handler for a bottom button; the base class receives 300 as its debounce
 * setting, and a click on a non-null view forwards the bound item to the assem.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioContentAssem;

public final class BottomButtonClickListener extends DebouncedClickListener9 {
    public final ServiceBioItem item;
    public final PcsServiceBioContentAssem assem;

    public BottomButtonClickListener(ServiceBioItem buttonItem, PcsServiceBioContentAssem contentAssem) {
        super(300L);
        this.item = buttonItem;
        this.assem= contentAssem;
    }

    @Override
    public final void onClick(View view) {
        if (view == null) return;
        ServiceBioItem serviceBioItem = this.item;
        // Without a bound item the click does nothing; otherwise the assem sees the item tagged
        // with the bottom-button position, so it can tell this tap from other sources.
        if (serviceBioItem != null) {
            assem.onItemClick(serviceBioItem, ButtonPosition2.BOTTOM_BUTTON);
        }
    }
}
