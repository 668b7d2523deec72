/*
 * Reply model for the NFC status query: one required status string, written by setStatus and read
 * by getStatus under one key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface NfcStatusResult extends XBaseResultModel {
    @BridgeProperty(isGetter = false, keyPath = "status", required = true)
    void setStatus(String status);

    @BridgeProperty(isGetter = true, keyPath = "status", required = true)
    String getStatus();

}
