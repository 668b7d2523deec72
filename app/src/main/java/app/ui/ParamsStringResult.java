/*
 * Result model carrying one required paramsString value, written and read through a setter and
 * getter on the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ParamsStringResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "paramsString", required = true)
    String getParamsString();
    @BridgeProperty(isGetter = false, keyPath = "paramsString", required = true)
    void setParamsString(String value);
}
