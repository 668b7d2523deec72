/*
 * Result model with one required campaignInfo string, written by the setter and read back by the
 * getter under the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface LiveRechargeCampaignInfoResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "campaignInfo", required = true)
    String getCampaignInfo();

    @BridgeProperty(isGetter = false, keyPath = "campaignInfo", required = true)
    void setCampaignInfo(String str);
}
