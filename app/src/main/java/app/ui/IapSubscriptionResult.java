/*
 * Describes the optional result model sent back by the subscription payment bridge methods. Each
 * key has a setter and a getter bound to the same key path, so a value written through a setter is
 * read back under that key. The callbacks in this package fill it on both the success and the
 * failure path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeResultModelAnnotation
public interface IapSubscriptionResult extends XBaseResultModel {
    /**
     * The callbacks in this package pass null here on both success and failure.
     */
    @BridgeProperty(keyPath = "get_sku_response", required = false, isGetter = false)
    void setGetSkuResponse(Map<String, ? extends Object> map);

    @BridgeProperty(keyPath = "package_id", required = false, isGetter = false)
    void setPackageId(String str);

    /**
     * Set to 1 on success; on failure it carries the failure code.
     */
    @BridgeProperty(keyPath = "pay_status", required = false, isGetter = false)
    void setPayStatus(Number number);

    @BridgeProperty(keyPath = "pay_message", required = false, isGetter = false)
    void setPayMessage(String str);

    @BridgeProperty(keyPath = "detail_code", required = false, isGetter = false)
    void setDetailCode(Number number);

    @BridgeProperty(keyPath = "message", required = false, isGetter = false)
    void setMessage(String str);

    /**
     * This key is camel case, unlike the snake_case keys around it, so it must be matched exactly.
     */
    @BridgeProperty(keyPath = "currencyCode", required = false, isGetter = false)
    void setCurrencyCode(String str);

    /**
     * The getter is typed Map<String, Object>, while the setter accepts any value subtype.
     */
    @BridgeProperty(keyPath = "get_sku_response", required = false, isGetter = true)
    Map<String, Object> getGetSkuResponse();

    @BridgeProperty(keyPath = "package_id", required = false, isGetter = true)
    String getPackageId();

    @BridgeProperty(keyPath = "pay_status", required = false, isGetter = true)
    Number getPayStatus();

    @BridgeProperty(keyPath = "pay_message", required = false, isGetter = true)
    String getPayMessage();

    @BridgeProperty(keyPath = "detail_code", required = false, isGetter = true)
    Number getDetailCode();

    @BridgeProperty(keyPath = "message", required = false, isGetter = true)
    String getMessage();

    @BridgeProperty(keyPath = "currencyCode", required = false, isGetter = true)
    String getCurrencyCode();
}
