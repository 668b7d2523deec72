/*
 * Bridge result model for payment calls, declared as an interface of annotated getters and
 * setters. Each getter and setter pair maps one property to a key in the bridge payload. All seven
 * properties are optional, so an unset property can read as null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeModel
public interface PayResultModel extends XBaseResultModel {

    /**
     * Semantics: error/detail code reported by payment bridge.
     */
    @BridgeProperty(isGetter = true, required = false, keyPath = "detail_code")
    Number getDetailCode();

    /**
     * Writes the same detail_code key the getter reads, so both must keep an identical keyPath.
     */
    @BridgeProperty(isGetter = false, required = false, keyPath = "detail_code")
    void setDetailCode(Number value);

    /**
     * Semantics: pay status code.
     */
    @BridgeProperty(isGetter = true, required = false, keyPath = "pay_status")
    Number getPayStatus();

    /**
     * It takes any Number, and the result callbacks pass int literals such as 1 for success.
     */
    @BridgeProperty(isGetter = false, required = false, keyPath = "pay_status")
    void setPayStatus(Number value);

    /**
     * Semantics: human readable pay message.
     */
    @BridgeProperty(isGetter = true, required = false, keyPath = "pay_message")
    String getPayMessage();

    /**
     * The callbacks fill this with "success", with the raw failure text, or with a string resource
     * when that text is empty.
     */
    @BridgeProperty(isGetter = false, required = false, keyPath = "pay_message")
    void setPayMessage(String value);

    /**
     * Semantics: SKU response.
     */
    @BridgeProperty(isGetter = true, required = false, keyPath = "get_sku_response")
    Map<String, Object> getGetSkuResponse();

    /**
     * The wildcard parameter accepts maps whose values are wrapper objects, such as lists of
     * product results, while the getter hands them back typed as Object.
     */
    @BridgeProperty(isGetter = false, required = false, keyPath = "get_sku_response")
    void setGetSkuResponse(Map<String, ? extends Object> value);

    /**
     * Semantics: package id.
     */
    @BridgeProperty(isGetter = true, required = false, keyPath = "package_id")
    String getPackageId();

    /**
     * The callbacks always set an empty string here rather than leaving it null.
     */
    @BridgeProperty(isGetter = false, required = false, keyPath = "package_id")
    void setPackageId(String value);

    /**
     * Semantics: message field.
     */
    @BridgeProperty(isGetter = true, required = false, keyPath = "message")
    String getMessage();

    /**
     * Separate from pay_message, and the callbacks here never set it.
     */
    @BridgeProperty(isGetter = false, required = false, keyPath = "message")
    void setMessage(String value);

    /**
     * Unlike the other snake_case keys, this key is camelCase, so payload producers must use that
     * exact spelling.
     */
    @BridgeProperty(isGetter = true, required = false, keyPath = "currencyCode")
    String getCurrencyCode();

    @BridgeProperty(isGetter = false, required = false, keyPath = "currencyCode")
    void setCurrencyCode(String value);
}
