package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

/**
 * Result returned over the bridge; statusCode, statusMsg and toastMsg are required keys.
 */
@BridgeResultModelAnnotation
public interface BulletinStatusResult extends XBaseResultModel {
    @ModelField(isGetter = false, keyPath = "statusCode", required = true)
    void setStatusCode(Number statusCode);

    @ModelField(isGetter = true, keyPath = "statusCode", required = true)
    Number getStatusCode();

    @ModelField(isGetter = false, keyPath = "statusMsg", required = true)
    void setStatusMsg(String statusMsg);

    @ModelField(isGetter = true, keyPath = "statusMsg", required = true)
    String getStatusMsg();

    @ModelField(isGetter = false, keyPath = "toastMsg", required = true)
    void setToastMsg(String toastMsg);

    @ModelField(isGetter = true, keyPath = "toastMsg", required = true)
    String getToastMsg();

    /**
     * serverExtra is optional; the setter accepts maps of any value type, and the getter exposes
     * them as Object.
     */
    @ModelField(isGetter = true, keyPath = "serverExtra", required = false)
    Map<String, Object> getServerExtra();

    @ModelField(isGetter = false, keyPath = "serverExtra", required = false)
    void setServerExtra(Map<String, ? extends Object> map);
}
