package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface FetchResultModel extends XBaseResultModel {
    @ModelField(keyPath = "code", isGetter = true, required = true)
    Number getCode();

    @ModelField(keyPath = "error_code", isGetter = true, required = false)
    Number getErrorCode();

    @ModelField(keyPath = "error_msg", isGetter = true, required = false)
    String getErrorMsg();

    @ModelField(keyPath = "raw", isGetter = true, required = false)
    Object getRaw();

    @ModelField(keyPath = "code", isGetter = false, required = true)
    void setCode(Number number);

    @ModelField(keyPath = "error_code", isGetter = false, required = false)
    void setErrorCode(Number number);

    @ModelField(keyPath = "error_msg", isGetter = false, required = false)
    void setErrorMsg(String str);

    @ModelField(keyPath = "raw", isGetter = false, required = false)
    void setRaw(Object obj);
}
