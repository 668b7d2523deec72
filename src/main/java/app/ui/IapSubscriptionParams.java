/*
 * Input model for iapForSubscriptionV2. Each getter reads one key from the caller's parameters.
 * Every key is marked not required, so a call may omit any of them and handlers must cope with
 * missing values.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface IapSubscriptionParams extends XBaseParamModel {
    /**
     * Declared as an enum whose allowed options are 1, 2, 3, 4 and 5.
     */
    @BridgeEnumOption(option = {1, 2, 3, 4, 5})
    @BridgeProperty(keyPath = "action", required = false, isGetter = true, isEnum = true)
    Number getAction();

    /**
     * Arrives as a free-form map with string keys.
     */
    @BridgeProperty(keyPath = "track_info", required = false, isGetter = true)
    Map<String, Object> getTrackInfo();

    @BridgeProperty(keyPath = "subscribe_type", required = false, isGetter = true)
    String getSubscribeType();

    /**
     * Passed as a string, not a number.
     */
    @BridgeProperty(keyPath = "to_uid", required = false, isGetter = true)
    String getToUid();

    @BridgeProperty(keyPath = "product_id", required = false, isGetter = true)
    String getProductId();

    @BridgeProperty(keyPath = "sku_name", required = false, isGetter = true)
    String getSkuName();

    @BridgeProperty(keyPath = "offer_id", required = false, isGetter = true)
    String getOfferId();

    @BridgeProperty(keyPath = "offer_token", required = false, isGetter = true)
    String getOfferToken();

    @BridgeProperty(keyPath = "iap_id", required = false, isGetter = true)
    String getIapId();

    /**
     * Boxed Boolean, so a missing key is distinct from false.
     */
    @BridgeProperty(keyPath = "need_open_onboarding", required = false, isGetter = true)
    Boolean getNeedOpenOnboarding();

    @BridgeProperty(keyPath = "order_source", required = false, isGetter = true)
    String getOrderSource();

    @BridgeProperty(keyPath = "package_id", required = false, isGetter = true)
    String getPackageId();

    /**
     * Typed as a Number, not a Boolean, so callers send a numeric value.
     */
    @BridgeProperty(keyPath = "allow_cache", required = false, isGetter = true)
    Number getAllowCache();

    /**
     * Numeric, unlike the string-typed subscribe_type.
     */
    @BridgeProperty(keyPath = "scene", required = false, isGetter = true)
    Number getScene();

    @BridgeProperty(keyPath = "from_id", required = false, isGetter = true)
    String getFromId();

    @BridgeProperty(keyPath = "anchor_name", required = false, isGetter = true)
    String getAnchorName();

    /**
     * Another free-form map, kept separate from track_info.
     */
    @BridgeProperty(keyPath = "extra_log_pb", required = false, isGetter = true)
    Map<String, Object> getExtraLogPb();

    /**
     * Numeric value read as Number; any range is left to the handler.
     */
    @BridgeProperty(keyPath = "create_contract_intent", required = false, isGetter = true)
    Number getCreateContractIntent();

    /**
     * Numeric value read as a Number.
     */
    @BridgeProperty(keyPath = "sub_circle", required = false, isGetter = true)
    Number getSubCircle();
}
