/*
 * Result model for openLive with one required numeric "code" key, which getCode reads and setCode
 * writes.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface OpenLiveResultModel extends XBaseResultModel {
    @BridgeProperty(keyPath = "code", isGetter = true, required = true)
    Number getCode();

    @BridgeProperty(keyPath = "code", isGetter = false, required = true)
    void setCode(Number number);
}
