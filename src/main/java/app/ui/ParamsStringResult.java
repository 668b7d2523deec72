package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ParamsStringResult extends XBaseResultModel {

    /**
     * The only field, paramsString, is required; GetPipoCommonParamsHandler fills it.
     */
    @BridgeFieldAnnotation(isGetter = true, keyPath = "paramsString", required = true)
    String getParamsString();
    @BridgeFieldAnnotation(isGetter = false, keyPath = "paramsString", required = true)
    void setParamsString(String value);
}
