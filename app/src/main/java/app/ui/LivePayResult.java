/*
 * Bridge result model returned to the caller of a pay method. It carries an optional country code,
 * an optional currency and a required success flag. Each value is exposed as a getter and setter
 * pair bound to the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface LivePayResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "countryCode", required = false)
    String getCountryCode();

    @BridgeProperty(isGetter = true, keyPath = "currency", required = false)
    String getCurrency();

    @BridgeProperty(isGetter = true, keyPath = "success", required = true)
    Boolean getSuccess();

    @BridgeProperty(isGetter = false, keyPath = "countryCode", required = false)
    void setCountryCode(String countryCode);

    @BridgeProperty(isGetter = false, keyPath = "currency", required = false)
    void setCurrency(String currency);

    @BridgeProperty(isGetter = false, keyPath = "success", required = true)
    void setSuccess(Boolean success);
}
