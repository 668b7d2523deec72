/*
 * Declares the authorization request parameters of a bridge call. Each getter is bound by its
 * annotation to one key of the incoming parameters. Only scope and client_key are marked required,
 * so every other getter is for a key that may be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

// 参数模型：授权入参
@BridgeParamAnnotation
public interface AuthParamModel extends XBaseParamModel {

    @BridgeProperty(keyPath = "scope", isGetter = true, required = true)
    String getScope();

    @BridgeProperty(keyPath = "client_key", isGetter = true, required = true)
    String getClientKey();

    @BridgeProperty(keyPath = "package_name", isGetter = true, required = false)
    String getPackageName();

    @BridgeProperty(keyPath = "app_identity", isGetter = true, required = false)
    String getAppIdentity();

    @BridgeProperty(keyPath = "response_type", isGetter = true, required = false)
    String getResponseType();

    @BridgeProperty(keyPath = "state", isGetter = true, required = false)
    String getState();

    /**
     * Returns a boxed Boolean, so a caller that unboxes it directly throws on null. The same holds
     * for disable_auto_auth and use_sheet.
     */
    @BridgeProperty(keyPath = "get_status_only", isGetter = true, required = false)
    Boolean getGetStatusOnly();

    @BridgeProperty(keyPath = "enter_method", isGetter = true, required = false)
    String getEnterMethod();

    @BridgeProperty(keyPath = "disable_auto_auth", isGetter = true, required = false)
    Boolean getDisableAutoAuth();

    @BridgeProperty(keyPath = "use_sheet", isGetter = true, required = false)
    Boolean getUseSheet();

    @BridgeProperty(keyPath = "redirect_uri", isGetter = true, required = false)
    String getRedirectUri();
}
