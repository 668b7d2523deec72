/*
 * Declares the setting-info model nested in ConversationInfo3. It has ext, readIndex and version
 * as required keys and minIndex as optional. ConversationInfoHandler fills all four.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

public interface ConversationSettingInfo2 extends XBaseModel {
    /**
     * Required, so the handler passes an empty map rather than null when the conversation has no
     * setting ext.
     */
    @BridgeProperty(isGetter = true, keyPath = "ext", required = true)
    Map<String, Object> getExt();
    @BridgeProperty(isGetter = true, keyPath = "minIndex", required = false)
    String getMinIndex();
    @BridgeProperty(isGetter = true, keyPath = "readIndex", required = true)
    String getReadIndex();
    @BridgeProperty(isGetter = true, keyPath = "version", required = true)
    Number getVersion();

    @BridgeProperty(isGetter = false, keyPath = "ext", required = true)
    void setExt(Map<String, ?> ext);
    @BridgeProperty(isGetter = false, keyPath = "minIndex", required = false)
    void setMinIndex(String minIndex);
    @BridgeProperty(isGetter = false, keyPath = "readIndex", required = true)
    void setReadIndex(String readIndex);
    @BridgeProperty(isGetter = false, keyPath = "version", required = true)
    void setVersion(Number version);
}
