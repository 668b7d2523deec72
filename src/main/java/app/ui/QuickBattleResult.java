/*
 * Result model for connection building, with a getter and a setter for each key. settings and
 * sessionId are marked required, and errorCode and errorMsg are optional. QuickBattleBuildCallback
 * sets all four, using empty strings for settings and sessionId on failure. errorCode accepts any
 * Number, so the int code from onError is boxed.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface QuickBattleResult extends XBaseResultModel {
    @ModelProperty(isGetter = true, keyPath = "errorCode", required = false)
    Number getErrorCode();

    @ModelProperty(isGetter = true, keyPath = "errorMsg", required = false)
    String getErrorMsg();

    @ModelProperty(isGetter = true, keyPath = "sessionId", required = true)
    String getSessionId();

    @ModelProperty(isGetter = true, keyPath = "settings", required = true)
    String getSettings();

    @ModelProperty(isGetter = false, keyPath = "errorCode", required = false)
    void setErrorCode(Number number);

    @ModelProperty(isGetter = false, keyPath = "errorMsg", required = false)
    void setErrorMsg(String str);

    @ModelProperty(isGetter = false, keyPath = "sessionId", required = true)
    void setSessionId(String str);

    @ModelProperty(isGetter = false, keyPath = "settings", required = true)
    void setSettings(String str);
}
