/*
 * On dismiss, reports an SKU switch tagged "dm" with the view model's current content state, but
 * only when the view model is in single-SKU mode.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.viewmodel.PcsServiceBioVM;

public final class DmFormCallback implements Dismissible2 {
    public final PcsServiceBioVM vm;

    public DmFormCallback(PcsServiceBioVM pcsServiceBioVM) {
        this.vm= pcsServiceBioVM;
    }

    @Override
    public final void dismiss() {
        if (!this.vm.isSingleSku()) return;
        PcsServiceBioVM vm = this.vm;
        vm.reportSkuSwitch("dm", vm.contentState);
    }
}
