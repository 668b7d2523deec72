/*
 * Result model for the server-time call. Its getter and setter share the required serverTime key,
 * so a handler must set it before reporting success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface LiveServerTimeResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "serverTime", required = true)
    String getServerTime();

    @BridgeProperty(isGetter = false, keyPath = "serverTime", required = true)
    void setServerTime(String str);
}
