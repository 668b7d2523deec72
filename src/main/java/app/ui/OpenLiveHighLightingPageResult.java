/*
 * Result model for openLiveHighLightingPage: one required enum number, code, restricted to the
 * options 1, 0, -1 and -2, with a getter and a setter on the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Code result
 *
 */
@ResultModelMarker
public interface OpenLiveHighLightingPageResult extends XBaseResultModel {

    @BridgeProperty(keyPath = "code", required = true, isGetter = true, isEnum = true)
    @BridgeOptions(option = { 1, 0, -1, -2 })
    Number getCode();

    @BridgeProperty(keyPath = "code", required = true, isGetter = false, isEnum = true)
    @BridgeOptions(option = { 1, 0, -1, -2 })
    void setCode(Number number);
}
