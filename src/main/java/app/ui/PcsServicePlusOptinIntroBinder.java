/*
 * Tab binder for the service-plus opt-in intro that clears each tab's padding and gives it the
 * same inflated custom layout.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinIntroAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class PcsServicePlusOptinIntroBinder implements IndexedSelectionListener {
    public final PcsServicePlusOptinIntroAssem assem;

    @Override
    public final void onItemSelected(TabLayoutItem tabLayoutItem, int index) {
        RtlUtils4.setPadding(tabLayoutItem.tabView, (Integer) 0, (Integer) 0, (Integer) 0, (Integer) 0, 16);
        // The index is ignored, so every tab gets an identical view.
        tabLayoutItem.setCustomView(ViewUtils5.inflate(R.layout.he4, ViewUtils5.getLayoutInflater(this.assem.getContext_2()), null));
    }

    public PcsServicePlusOptinIntroBinder(PcsServicePlusOptinIntroAssem pcsServicePlusOptinIntroAssem) {
        this.assem = pcsServicePlusOptinIntroAssem;
    }
}
