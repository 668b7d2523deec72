/*
 * Answers the ec_page_get_distance bridge call by asking the card bridge service for distance
 * information about the view in the current bridge SDK context. It builds a DistanceResultModel
 * through ModelFactory, copies the bottom flag and the distance into it, and completes the call
 * with success.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.jsb.service.IPdpCardBridgeService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class GetDistanceBridgeHandler extends GetDistanceBridgeBase {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        DistanceInfo3 distanceInfo;
        SystemClock.elapsedRealtime();
        // The SDK context can be absent, in which case a null view is passed to the service.
        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        View view = null;
        if (bridgeSdkContext != null) {
            view = bridgeSdkContext.getView();
        }
        // The service is looked up on each call; the returned info's fields are read straight
        // away, so a null result would fail with a NullPointerException.
        distanceInfo = ServiceManager.get().getService(IPdpCardBridgeService.class).getDistanceInfo(view);
        XBaseModel create = ModelFactory.create(DistanceResultModel.class, null);
        // The created model is cast to DistanceResultModel to reach the setters and passed back as
        // an XBaseResultModel.
        DistanceResultModel result = (DistanceResultModel) create;
        result.set_bottom(distanceInfo.isBottom);
        result.setDistance(distanceInfo.distance);
        // Success is reported with an empty message string.
        completionBlock.onSuccess((XBaseResultModel) create, "");
    }
}
