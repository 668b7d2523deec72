/*
 * Input model for iapForSubscriptionV2PGC, with the same keys and types as IapSubscriptionParams.
 * Each getter reads one optional key, so any of them may be absent from a call and handlers must
 * check for missing values.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface IapSubscriptionPgcParams extends XBaseParamModel {
    /**
     * action is an enum limited to the options 1, 2, 3, 4 and 5.
     */
    @BridgeEnumOption(option = {1, 2, 3, 4, 5})
    @BridgeProperty(keyPath = "action", required = false, isGetter = true, isEnum = true)
    Number getAction();

    /**
     * A string-keyed map with no fixed shape.
     */
    @BridgeProperty(keyPath = "track_info", required = false, isGetter = true)
    Map<String, Object> getTrackInfo();

    @BridgeProperty(keyPath = "subscribe_type", required = false, isGetter = true)
    String getSubscribeType();

    /**
     * String-typed even though it names a user.
     */
    @BridgeProperty(keyPath = "to_uid", required = false, isGetter = true)
    String getToUid();

    @BridgeProperty(keyPath = "product_id", required = false, isGetter = true)
    String getProductId();

    @BridgeProperty(keyPath = "sku_name", required = false, isGetter = true)
    String getSkuName();

    /**
     * offer_id and offer_token are read as separate strings.
     */
    @BridgeProperty(keyPath = "offer_id", required = false, isGetter = true)
    String getOfferId();

    @BridgeProperty(keyPath = "offer_token", required = false, isGetter = true)
    String getOfferToken();

    @BridgeProperty(keyPath = "iap_id", required = false, isGetter = true)
    String getIapId();

    /**
     * Boxed Boolean; an absent key is not the same as false.
     */
    @BridgeProperty(keyPath = "need_open_onboarding", required = false, isGetter = true)
    Boolean getNeedOpenOnboarding();

    @BridgeProperty(keyPath = "order_source", required = false, isGetter = true)
    String getOrderSource();

    @BridgeProperty(keyPath = "package_id", required = false, isGetter = true)
    String getPackageId();

    /**
     * A Number, not a Boolean, so flags arrive as numbers here.
     */
    @BridgeProperty(keyPath = "allow_cache", required = false, isGetter = true)
    Number getAllowCache();

    /**
     * Numeric scene value.
     */
    @BridgeProperty(keyPath = "scene", required = false, isGetter = true)
    Number getScene();

    @BridgeProperty(keyPath = "from_id", required = false, isGetter = true)
    String getFromId();

    @BridgeProperty(keyPath = "anchor_name", required = false, isGetter = true)
    String getAnchorName();

    /**
     * A map kept apart from track_info.
     */
    @BridgeProperty(keyPath = "extra_log_pb", required = false, isGetter = true)
    Map<String, Object> getExtraLogPb();

    /**
     * Read as a Number; the handler decides the valid range.
     */
    @BridgeProperty(keyPath = "create_contract_intent", required = false, isGetter = true)
    Number getCreateContractIntent();

    /**
     * Numeric value read as a Number.
     */
    @BridgeProperty(keyPath = "sub_circle", required = false, isGetter = true)
    Number getSubCircle();
}
