/*
 * Result model holding four optional keys, errorCode, errorMsg, sessionId and settings, each
 * exposed as a getter and a setter with the same keyPath, so values a handler writes are what the
 * bridge reads back.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface InteractResultModel extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "errorCode", required = false)
    Number getErrorCode();

    @BridgeProperty(isGetter = true, keyPath = "errorMsg", required = false)
    String getErrorMsg();

    @BridgeProperty(isGetter = true, keyPath = "sessionId", required = false)
    String getSessionId();

    @BridgeProperty(isGetter = true, keyPath = "settings", required = false)
    String getSettings();

    /**
     * errorCode is typed Number, so callers choose how to unbox it, for example with intValue().
     */
    @BridgeProperty(isGetter = false, keyPath = "errorCode", required = false)
    void setErrorCode(Number number);

    @BridgeProperty(isGetter = false, keyPath = "errorMsg", required = false)
    void setErrorMsg(String errorMsg);

    @BridgeProperty(isGetter = false, keyPath = "sessionId", required = false)
    void setSessionId(String sessionId);

    @BridgeProperty(isGetter = false, keyPath = "settings", required = false)
    void setSettings(String settings);
}
