/*
 * Handles getAdFrontendData by finding the current raw ad and returning its frontend data JSON.
 * The raw ad is searched in a fixed order: the AdWebModel service of the container's hybrid
 * context, then an AwemeRawAd service in that context, then a lookup by id through IAwemeService,
 * then the aweme of the current ad anchor. The first non-null hit wins; if none is found, or the
 * ad has no frontend data, the block is failed with a message instead.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import org.json.JSONObject;

public final class GetAdFrontendDataMethod extends GetAdFrontendDataBridge {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeContext bridgeContext) {
        AwemeRawAd awemeRawAd;
        BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
        String str = null;
        String containerID = bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null;
        HybridContext hybridContext = SparkContext.Companion.getHybridContext(containerID);
        // Each break leaves the labeled block with awemeRawAd set and skips the remaining
        // fallbacks.
        findRawAd:
        {
            if (hybridContext != null) {
                AdWebModel adWebModel = hybridContext.getService(AdWebModel.class);
                if (adWebModel != null) {
                    awemeRawAd = adWebModel.getAwemeRawAd();
                    if (awemeRawAd != null) {
                        break findRawAd;
                    }
                }
                // Reached when the AdWebModel is missing or holds no raw ad.
                awemeRawAd = hybridContext.getService(AwemeRawAd.class);
                if (awemeRawAd != null) {
                    break findRawAd;
                }
            }
            Aweme aweme;
            // The by-id path is passed a null id; when its check fails or any step yields null,
            // the anchor fallback below runs.
            if (!StringParser.isNotEmpty(null) || (aweme = ServiceManager.get().getService(IAwemeService.class).getAwemeById(null)) == null || (awemeRawAd = aweme.getAwemeRawAd()) == null) {
                // Falls back to the aweme of the current ad anchor.
                AdAnchorComponent currentAdAnchorComponent = AdClickContextProvider.getCurrent();
                Aweme anchorAweme;
                if (currentAdAnchorComponent != null && (anchorAweme = currentAdAnchorComponent.aweme) != null) {
                    awemeRawAd = anchorAweme.getAwemeRawAd();
                } else {
                    awemeRawAd = null;
                }
            }
        }
        // Failures return early, so onSuccess is never called on these paths.
        if (awemeRawAd == null) {
            BridgeCallbacks.failWithDefaults(block, 0, "no raw ad data", null, 4);
            return;
        }
        JSONObject frontendData = awemeRawAd.getFrontendData();
        if (frontendData == null) {
            BridgeCallbacks.failWithDefaults(block, 0, "no frontend data", null, 4);
            return;
        }
        BridgeSdkContext bridgeSdkContext2 = this.IBridgeSdkContext;
        if (bridgeSdkContext2 != null) {
            str = bridgeSdkContext2.getContainerID();
        }
        GetAdFrontendDataResult getAdFrontendDataResult = (GetAdFrontendDataResult) ModelFactory.create(GetAdFrontendDataResult.class, str);
        // The JSONObject is stored as is under frontendData.
        getAdFrontendDataResult.setFrontendData(frontendData);
        block.onSuccess(getAdFrontendDataResult, "");
    }
}
