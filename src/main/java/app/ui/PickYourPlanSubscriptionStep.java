/*
 * Journey step that subscribes to the product from the second offer of a pick-your-plan page. On
 * enter it reads the page from its PickYourPlanData args. If the offer at index 1 has a product
 * id, it asks the compliance service to request that subscription with the args' source and a
 * PickYourPlanCallback, run on the journey config's executor. Any missing piece along that chain
 * finishes the step instead.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.interfaces.IComplianceService;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.OfferInfo;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.PickYourAdPlanPage;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.ProductInfo;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PickYourPlanSubscriptionStep extends AbstractPresenter {


    @Override
    public final void enter(final JourneyContext context, final ComponentArgs componentArgs, final Function1 function1) {
        final PickYourPlanData data = (PickYourPlanData) componentArgs;
        super.enter(context, data, function1);
        final JourneyContext journeyContext = host;
        final JourneyConfig journeyConfig = journeyContext.config;
        // An empty device id calls finish but does not return, so the subscription request below
        // can still be made.
        if (TextUtils.isEmpty(DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId())) {
            finish();
        }
        final IComplianceService complianceService = ComplianceServiceProvider.getComplianceService();
        if (data != null) {
            PickYourAdPlanPage pageInfo = data.page;
            if (pageInfo != null) {
                final List<OfferInfo> offerInfoList = pageInfo.getOfferInfo();
                if (offerInfoList != null) {
                    // Index 1 selects the second offer, not the first; for a list of two offers,
                    // the second one's product id is the one requested.
                    OfferInfo offerInfo = ListProtector.get(offerInfoList, 1);
                    if (offerInfo != null) {
                        final ProductInfo productInfo = offerInfo.getProductInfo();
                        if (productInfo != null) {
                            final String productId = productInfo.getProductId();
                            if (productId != null) {
                                // Returns right after the request, so the trailing finish is
                                // skipped once a request has been sent.
                                complianceService.requestProductSubscription(productId, data.source, new PickYourPlanCallback(complianceService, pageInfo, this, journeyConfig, journeyContext), journeyConfig.getExecutor());
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when the args, page, offer list, offer, product info or product id is null.
        finish();
    }

    public PickYourPlanSubscriptionStep(final JourneyContext journeyContext, final NujFlowController nujFlowController) {
        super(journeyContext, nujFlowController);
    }

    @Override
    public final FragmentType type() {
        return FragmentType.JOURNEY_PICK_YOUR_PLAN_SUBSCRIPTION;
    }
}
