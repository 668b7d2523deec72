package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * Input for the open auth page. Only client_key and scope are required; callers may omit every
 * other key, and the flags use wrapper types.
 */
@BridgeParamAnnotation
public interface OpenAuthParams extends XBaseParamModel {
    @BridgeField(isGetter = true, keyPath = "app_identity", required = false)
    String getAppIdentity();

    @BridgeField(isGetter = true, keyPath = "client_key", required = true)
    String getClientKey();

    @BridgeField(isGetter = true, keyPath = "disable_auto_auth", required = false)
    Boolean getDisableAutoAuth();

    @BridgeField(isGetter = true, keyPath = "enter_method", required = false)
    String getEnterMethod();

    @BridgeField(isGetter = true, keyPath = "get_status_only", required = false)
    Boolean getGetStatusOnly();

    @BridgeField(isGetter = true, keyPath = "package_name", required = false)
    String getPackageName();

    @BridgeField(isGetter = true, keyPath = "redirect_uri", required = false)
    String getRedirectUri();

    @BridgeField(isGetter = true, keyPath = "response_type", required = false)
    String getResponseType();

    @BridgeField(isGetter = true, keyPath = "scope", required = true)
    String getScope();

    @BridgeField(isGetter = true, keyPath = "state", required = false)
    String getState();

    @BridgeField(isGetter = true, keyPath = "use_sheet", required = false)
    Boolean getUseSheet();
}
