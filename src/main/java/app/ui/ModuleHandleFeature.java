/*
 * On detach, reports under the 'ModuleHandelFeature' label and then calls the model's own
 * onDetach, in that order.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

public final class ModuleHandleFeature extends AssemPresenter<PdpViewModel> implements PdpDeMountActions {
    @Override
    public final void onDetach() {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "ModuleHandelFeature", "handleLoadModules");
        ((PdpViewModel) getModel()).onDetach();
    }
}
