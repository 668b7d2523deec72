/*
 * Request shape for the open-recharge-panel bridge call, in which each getter is filled from the
 * JSON key named in its keyPath. Every field is optional, so any getter may return null, and
 * OpenRechargePanelMethod passes the values on without defaults.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeDeclaration
public interface OpenRechargePanelParams extends XBaseParamModel {

    @BridgeField(isGetter = true, keyPath = "enterFromMerge", required = false)
    String getEnterFromMerge();

    @BridgeField(isGetter = true, keyPath = "enterMethod", required = false)
    String getEnterMethod();

    @BridgeField(isGetter = true, keyPath = "chargeReason", required = false)
    String getChargeReason();

    @BridgeField(isGetter = true, keyPath = "giftEnterFrom", required = false)
    String getGiftEnterFrom();

    @BridgeField(isGetter = true, keyPath = "notificationType", required = false)
    String getNotificationType();

    @BridgeField(isGetter = true, keyPath = "requestPage", required = false)
    String getRequestPage();

    @BridgeField(isGetter = true, keyPath = "profilePosition", required = false)
    String getProfilePosition();

    @BridgeField(isGetter = true, keyPath = "recommendationPage", required = false)
    Boolean getRecommendationPage();

    /**
     * The nested object is parsed into RechargeExchangeParams, as named by nestedClassType; its
     * numbers are narrowed only in the handler.
     */
    @BridgeField(isGetter = true, keyPath = "exchangeParams", nestedClassType = RechargeExchangeParams.class, required = false)
    RechargeExchangeParams getExchangeParams();

    @BridgeField(isGetter = true, keyPath = "campaignInfo", required = false)
    String getCampaignInfo();
}
