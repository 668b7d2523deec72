/*
 * Result model for openLiveRecharge: one required code value, written with setCode and read back
 * with getCode under the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface OpenLiveRechargeResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "code", required = true)
    Number getCode();

    @BridgeProperty(isGetter = false, keyPath = "code", required = true)
    void setCode(Number number);
}
