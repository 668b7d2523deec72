package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

// 参数模型：授权入参
@BridgeParamAnnotation
public interface AuthParamModel extends XBaseParamModel {

    /**
     * Only scope and client_key are required. Every other getter may return null when the caller
     * leaves its key out, so readers must handle null.
     */
    @BridgeFieldAnnotation(keyPath = "scope", isGetter = true, required = true)
    String getScope();

    @BridgeFieldAnnotation(keyPath = "client_key", isGetter = true, required = true)
    String getClientKey();

    @BridgeFieldAnnotation(keyPath = "package_name", isGetter = true, required = false)
    String getPackageName();

    @BridgeFieldAnnotation(keyPath = "app_identity", isGetter = true, required = false)
    String getAppIdentity();

    @BridgeFieldAnnotation(keyPath = "response_type", isGetter = true, required = false)
    String getResponseType();

    @BridgeFieldAnnotation(keyPath = "state", isGetter = true, required = false)
    String getState();

    /**
     * Boxed Boolean, so an absent get_status_only reads as null, not false. The same holds for
     * disable_auto_auth and use_sheet.
     */
    @BridgeFieldAnnotation(keyPath = "get_status_only", isGetter = true, required = false)
    Boolean getGetStatusOnly();

    @BridgeFieldAnnotation(keyPath = "enter_method", isGetter = true, required = false)
    String getEnterMethod();

    @BridgeFieldAnnotation(keyPath = "disable_auto_auth", isGetter = true, required = false)
    Boolean getDisableAutoAuth();

    @BridgeFieldAnnotation(keyPath = "use_sheet", isGetter = true, required = false)
    Boolean getUseSheet();

    @BridgeFieldAnnotation(keyPath = "redirect_uri", isGetter = true, required = false)
    String getRedirectUri();
}
