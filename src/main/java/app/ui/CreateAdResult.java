package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Result model for the create calls: the ShowAdResult fields plus adId.
 */
@EmptyMarkerAnnotation2
public interface CreateAdResult extends XBaseResultModel {
    @ModelField(isGetter = true, keyPath = "adId", required = false)
    String getAdId();

    @ModelField(isGetter = true, keyPath = "error_code", required = false)
    Number getErrorCode();

    @ModelField(isGetter = true, keyPath = "error_msg", required = false)
    String getErrorMsg();

    @ModelField(isGetter = true, keyPath = "sub_error_code", required = false)
    Number getSubErrorCode();

    /**
     * is_success is the only required field; adId may be absent.
     */
    @ModelField(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    /**
     * Each setter writes the same key path its getter reads.
     */
    @ModelField(isGetter = false, keyPath = "adId", required = false)
    void setAdId(String str);

    @ModelField(isGetter = false, keyPath = "error_code", required = false)
    void setErrorCode(Number number);

    @ModelField(isGetter = false, keyPath = "error_msg", required = false)
    void setErrorMsg(String str);

    @ModelField(isGetter = false, keyPath = "sub_error_code", required = false)
    void setSubErrorCode(Number number);

    @ModelField(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean bool);
}
