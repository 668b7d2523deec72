/*
 * Parameter model for opening the authorization page, exposing eleven annotated getters that each
 * read one JSON key from the incoming bridge params. OpenAuthParamsImpl backs these getters with a
 * JSONObject, and JumpOpenAuthMethod lists the same eleven keys in its method annotation.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface OpenAuthParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "app_identity", required = false)
    String getAppIdentity();

    /**
     * client_key and scope are the only required keys; OpenAuthParamsImpl returns an empty string
     * for them rather than null.
     */
    @BridgeProperty(isGetter = true, keyPath = "client_key", required = true)
    String getClientKey();

    @BridgeProperty(isGetter = true, keyPath = "disable_auto_auth", required = false)
    Boolean getDisableAutoAuth();

    @BridgeProperty(isGetter = true, keyPath = "enter_method", required = false)
    String getEnterMethod();

    @BridgeProperty(isGetter = true, keyPath = "get_status_only", required = false)
    Boolean getGetStatusOnly();

    @BridgeProperty(isGetter = true, keyPath = "package_name", required = false)
    String getPackageName();

    @BridgeProperty(isGetter = true, keyPath = "redirect_uri", required = false)
    String getRedirectUri();

    @BridgeProperty(isGetter = true, keyPath = "response_type", required = false)
    String getResponseType();

    @BridgeProperty(isGetter = true, keyPath = "scope", required = true)
    String getScope();

    @BridgeProperty(isGetter = true, keyPath = "state", required = false)
    String getState();

    @BridgeProperty(isGetter = true, keyPath = "use_sheet", required = false)
    Boolean getUseSheet();
}
