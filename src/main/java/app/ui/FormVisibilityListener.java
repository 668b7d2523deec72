/*
 * Keeps the assem's schemaLoading flag and its content visibility in step: onShow turns both on
 * and onHide turns both off.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioSingleFormAssem;

public final class FormVisibilityListener implements VisibilityListener19 {
    public final PcsServiceBioSingleFormAssem assem;

    public FormVisibilityListener(PcsServiceBioSingleFormAssem pcsServiceBioSingleFormAssem) {
        this.assem = pcsServiceBioSingleFormAssem;
    }

    @Override
    public final void onHide() {
        // Each method returns early when the flag already matches, so repeated calls do not call
        // setContentVisible again.
        if (!assem.schemaLoading ) return;
        assem.schemaLoading = false;
        assem.setContentVisible(false);
    }

    @Override
    public final void onShow() {
        if (assem.schemaLoading)  return;
        assem.schemaLoading = true;
        assem.setContentVisible(true);
    }
}
