/*
 * Result model for getAdminInfo. Each required key, isAdmin and permissions, has a setter that the
 * handler fills and a matching getter. Permissions accept any value type when set and read back as
 * Object values.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeResultModelAnnotation
public interface GetAdminInfoResult extends XBaseResultModel {
    @BridgeProperty(isGetter = false, keyPath = "isAdmin", required = true)
    void setAdmin(Boolean isAdmin);

    @BridgeProperty(isGetter = true, keyPath = "isAdmin", required = true)
    Boolean isAdmin();

    @BridgeProperty(isGetter = false, keyPath = "permissions", required = true)
    void setPermissions(Map<String, ? extends Object> permissions);

    @BridgeProperty(isGetter = true, keyPath = "permissions", required = true)
    Map<String, Object> getPermissions();
}
