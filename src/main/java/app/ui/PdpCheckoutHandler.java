/*
 * Handles the ecPdpCheckout bridge call by taking a view model, the host activity and a view from
 * the bridge SDK context, then calling the view model's openSkuOrOsp$default with the request's
 * daInfo and tracking parameters built from btmCode. A PdpViewModel is preferred and a
 * SeaPdpViewModel is the fallback; both branches run the same steps against their own type. If any
 * of the three lookups comes back null, the callback fails with "jsb state error" and nothing else
 * happens; otherwise success is reported with an empty CheckoutResult.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.jedi.ECJediViewModel;

import java.util.Map;

public final class PdpCheckoutHandler extends CheckoutBridgeMethod {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        CheckoutParams params = (CheckoutParams) model;
        Activity activity;
        View view;
        BridgeSdkContext bridgeSdkContext2 = this.IBridgeSdkContext;
        // A null context makes every lookup here null, so the call fails at the state check below.
        ECJediViewModel abstractPdpViewModel = bridgeSdkContext2 != null ? (PdpViewModel) bridgeSdkContext2.get(PdpViewModel.class) : null;
        BridgeSdkContext bridgeSdkContext22 = this.IBridgeSdkContext;
        SeaPdpViewModel seaPdpViewModel = bridgeSdkContext22 != null ? (SeaPdpViewModel) bridgeSdkContext22.get(SeaPdpViewModel.class) : null;
        // PdpViewModel wins when both are present; SeaPdpViewModel is used only when it is
        // missing.
        if (abstractPdpViewModel == null) {
            abstractPdpViewModel = seaPdpViewModel;
        }
        BridgeSdkContext bridgeSdkContext23 = this.IBridgeSdkContext;
        activity = bridgeSdkContext23 != null ? bridgeSdkContext23.getActivity() : null;
        // An activity of any other type counts as missing, and a null stays null because
        // instanceof is false for it.
        if (!(activity instanceof HostActivity)) {
            activity = null;
        }
        BridgeSdkContext bridgeSdkContext25 = this.IBridgeSdkContext;
        if (bridgeSdkContext25 != null) {
            view = bridgeSdkContext25.getView();
        } else {
            view = null;
        }
        // All three are required, and the failure goes back to the caller before any view model
        // state is changed.
        if (activity == null || abstractPdpViewModel == null || view == null) {
            BridgeCallbacks.fail(completionBlock, 0, "jsb state error", null, 4);
            return;
        }
        if (abstractPdpViewModel instanceof PdpViewModel) {
            PdpViewModel pdpViewModel = (PdpViewModel) abstractPdpViewModel;
            // A null daInfo keeps whatever value the view model already holds, yet the raw,
            // possibly null value is still passed to openSkuOrOsp below.
            if (params.getDaInfo() != null) {
                pdpViewModel.announcementDaInfo = params.getDaInfo();
            }
            String daInfo = params.getDaInfo();
            BcmTracker bcmTracker = pdpViewModel.bcmTracker;
            String btmCode = params.getBtmCode();
            Map<String, Object> trackParams;
            // Without btmCode the tracking map is empty rather than null.
            if (btmCode != null) {
                trackParams = bcmTracker.paramBuilder.buildParams(btmCode);
            } else {
                trackParams = MapDefaults.emptyMap();
            }
            PdpViewModel.openSkuOrOsp$default(pdpViewModel, view, 1, null, null, daInfo, trackParams, 76);
        } else if (abstractPdpViewModel instanceof SeaPdpViewModel) {
            SeaPdpViewModel seaViewModel = (SeaPdpViewModel) abstractPdpViewModel;
            if (params.getDaInfo() != null) {
                seaViewModel.announcementDaInfo = params.getDaInfo();
            }
            String daInfo = params.getDaInfo();
            BcmTracker bcmTracker = seaViewModel.bcmTracker;
            String btmCode = params.getBtmCode();
            Map<String, Object> trackParams;
            if (btmCode != null) {
                trackParams = bcmTracker.paramBuilder.buildParams(btmCode);
            } else {
                trackParams = MapDefaults.emptyMap();
            }
            SeaPdpViewModel.openSkuOrOsp$default(seaViewModel, view, 1, daInfo, trackParams, 76);
        }
        // Reached from both branches; the result model is created with no data.
        completionBlock.onSuccess((XBaseResultModel) ResultModelFactory.createXResultModel(CheckoutResult.class, null), "");
    }
}
