package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface LivePayResult extends XBaseResultModel {
    @BridgeField(isGetter = true, keyPath = "countryCode", required = false)
    String getCountryCode();

    @BridgeField(isGetter = true, keyPath = "currency", required = false)
    String getCurrency();

    @BridgeField(isGetter = true, keyPath = "success", required = true)
    Boolean getSuccess();

    @BridgeField(isGetter = false, keyPath = "countryCode", required = false)
    void setCountryCode(String str);

    @BridgeField(isGetter = false, keyPath = "currency", required = false)
    void setCurrency(String str);

    @BridgeField(isGetter = false, keyPath = "success", required = true)
    void setSuccess(Boolean bool);
}
