/*
 * Result model with three required fields, statusCode, statusMsg and toastMsg, and an optional
 * serverExtra map. Each field pairs a setter (isGetter false) with a getter (isGetter true) on the
 * same keyPath.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeResultModelAnnotation
public interface BulletinStatusResult extends XBaseResultModel {
    @BridgeProperty(isGetter = false, keyPath = "statusCode", required = true)
    void setStatusCode(Number statusCode);

    @BridgeProperty(isGetter = true, keyPath = "statusCode", required = true)
    Number getStatusCode();

    @BridgeProperty(isGetter = false, keyPath = "statusMsg", required = true)
    void setStatusMsg(String statusMsg);

    @BridgeProperty(isGetter = true, keyPath = "statusMsg", required = true)
    String getStatusMsg();

    @BridgeProperty(isGetter = false, keyPath = "toastMsg", required = true)
    void setToastMsg(String toastMsg);

    @BridgeProperty(isGetter = true, keyPath = "toastMsg", required = true)
    String getToastMsg();

    @BridgeProperty(isGetter = true, keyPath = "serverExtra", required = false)
    Map<String, Object> getServerExtra();

    /**
     * The setter accepts a map with any value type, which is wider than the Map<String, Object>
     * the getter returns.
     */
    @BridgeProperty(isGetter = false, keyPath = "serverExtra", required = false)
    void setServerExtra(Map<String, ? extends Object> map);
}
