/*
 * Bridge result model with a setter and a getter for each of three required keys: data as a
 * string, and isLogin and isSuccess as numbers. IncentiveCallbackAdapter fills it through the
 * setters from a SupportResult.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface IncentiveResultModel2 extends XBaseResultModel {
    @BridgeProperty(
            isGetter = false,
            keyPath = "data",
            required = true
    )
    void setData(String data);

    @BridgeProperty(
            isGetter = false,
            keyPath = "isLogin",
            required = true
    )
    void setLogin(Number login);

    @BridgeProperty(
            isGetter = false,
            keyPath = "isSuccess",
            required = true
    )
    void setSuccess(Number success);

    @BridgeProperty(
            isGetter = true,
            keyPath = "data",
            required = true
    )
    String getData();

    /**
     * The getters named isLogin and isSuccess read the same keys that setLogin and setSuccess
     * write, so each value round-trips through one key.
     */
    @BridgeProperty(
            isGetter = true,
            keyPath = "isLogin",
            required = true
    )
    Number isLogin();

    @BridgeProperty(
            isGetter = true,
            keyPath = "isSuccess",
            required = true
    )
    Number isSuccess();
}
