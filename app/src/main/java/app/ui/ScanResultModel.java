/*
 * Bridge result model that exposes one optional string under the key scan_result, read by the
 * getter and written by the setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface ScanResultModel extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "scan_result", required = false)
    String getScanResult();

    @BridgeProperty(isGetter = false, keyPath = "scan_result", required = false)
    void setScanResult(String value);
}
