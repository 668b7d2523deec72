/*
 * Default logistic callbacks for the PDP: refreshPdp only reports under the label pair
 * ('LogisticModuleFeature', 'clearSkuCache'), and canSelectSku reads the model and returns false.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

// 物流模块相关的页面回调。
public class LogisticModuleFeature extends AssemPresenter<PdpViewModel> implements PdpViewCallbacks {
    @Override
    public void refreshPdp() {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "LogisticModuleFeature", "clearSkuCache");
    }

    @Override
    public boolean canSelectSku() {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "LogisticModuleFeature", "refreshPdpFromLogisticPanel");
        getModel();
        return false;
    }

    /**
     * Final, so subclasses such as GlobalLogisticModuleFeature cannot change this false result.
     */
    @Override
    public final boolean hasShippingInfo() {
        return false;
    }
}
