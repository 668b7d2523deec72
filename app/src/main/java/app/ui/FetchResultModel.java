/*
 * Defines the result that the fetch bridge call hands back: a required numeric code plus an
 * optional error code, error message and raw payload. Each field is a getter and setter pair bound
 * to the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface FetchResultModel extends XBaseResultModel {
    @BridgeProperty(keyPath = "code", isGetter = true, required = true)
    Number getCode();

    @BridgeProperty(keyPath = "error_code", isGetter = true, required = false)
    Number getErrorCode();

    @BridgeProperty(keyPath = "error_msg", isGetter = true, required = false)
    String getErrorMsg();

    @BridgeProperty(keyPath = "raw", isGetter = true, required = false)
    Object getRaw();

    /**
     * FetchResponseObserver sets 1 here when a response arrives and 0 on failure, then fills the
     * error fields and raw payload to match.
     */
    @BridgeProperty(keyPath = "code", isGetter = false, required = true)
    void setCode(Number number);

    @BridgeProperty(keyPath = "error_code", isGetter = false, required = false)
    void setErrorCode(Number number);

    @BridgeProperty(keyPath = "error_msg", isGetter = false, required = false)
    void setErrorMsg(String errorMsg);

    @BridgeProperty(keyPath = "raw", isGetter = false, required = false)
    void setRaw(Object raw);
}
