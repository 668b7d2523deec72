/*
 * Describes the campaign info bridge input: a required numeric request scene under reqScene and a
 * required useCacheFirst boolean flag.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface LiveRechargeCampaignInfoParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "reqScene", required = true)
    Number getReqScene();

    @BridgeProperty(isGetter = true, keyPath = "useCacheFirst", required = true)
    boolean getUseCacheFirst();
}
