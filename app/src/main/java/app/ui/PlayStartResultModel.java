/*
 * Result shape for the play-start bridge call. The enableOpen value is required and failReason is
 * optional, and each has a getter and a setter bound to the same key path, so writing and reading
 * a value go through one key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface PlayStartResultModel extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "enableOpen", required = true)
    Boolean getEnableOpen();

    @BridgeProperty(isGetter = true, keyPath = "failReason", required = false)
    String getFailReason();

    @BridgeProperty(isGetter = false, keyPath = "enableOpen", required = true)
    void setEnableOpen(Boolean bool);

    @BridgeProperty(isGetter = false, keyPath = "failReason", required = false)
    void setFailReason(String str);
}
