/*
 * Answers the playable_style bridge call with the playable style of the ad behind the calling
 * container. It takes the container ID from the SDK context and looks up that container's hybrid
 * context. It reads the raw ad from the ad web model, falling back to a raw ad registered directly
 * on the context. The result model is created for the same container, and the call always
 * completes successfully, with an empty style when no ad or style is found.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.ad.PlayableData;

public final class PlayableStyleHandler extends PlayableStyleBridgeMethod {
    @Override
    public final void handle(XBaseParamModel paramModel,
                       CompletionBlock completionBlock,
                       BridgeContext2 bridgeContext) {
        String containerID = null;
        // Without an SDK context the container ID stays null, and the context lookup below
        // receives null.
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        if (sdkContext != null) {
            containerID = sdkContext.getContainerID();
        }
        HybridContext hybridContext = HybridContextLookup.findContext(containerID);
        AwemeRawAd awemeRawAd = null;
        if (hybridContext != null) {
            AdWebModel adWebModel = hybridContext.getService(AdWebModel.class);
            if (adWebModel != null) {
                awemeRawAd = adWebModel.getAwemeRawAd();
                // The web model may exist but hold no ad, so the directly registered AwemeRawAd
                // service is tried, as when there is no web model at all.
                if (awemeRawAd == null) {
                    awemeRawAd = hybridContext.getService(AwemeRawAd.class);
                }
            } else {
                awemeRawAd = hybridContext.getService(AwemeRawAd.class);
            }
        }
        PlayableData playableData;
        // Defaults to the empty string so that a missing ad, playable data or style still fills
        // the required field.
        String playableStyle = "";
        if (awemeRawAd != null) {
            playableData = awemeRawAd.getPlayableData();
            if (playableData!= null && playableData.getPlayableStyle() !=null) {
                playableStyle = playableData.getPlayableStyle();
            }
        }
        XBaseModel model = XModelFactory.createModel(containerID, ReflectionFactoryHolder.createKClass(PlayableStyleResultModel.class));
        PlayableStyleResultModel resultModel = (PlayableStyleResultModel) model;
        resultModel.setPlayableStyle(playableStyle);
        // Success is reported with an empty message on every path; no failure is sent for a
        // missing ad.
        completionBlock.onSuccess((XBaseResultModel) model, "");
    }
}
