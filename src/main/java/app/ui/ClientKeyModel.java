/*
 * Bridge input model for one client entry: required client key, category and schema strings, plus
 * an optional numeric tech type, each read from its named key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ClientKeyModel extends XBaseModel {
    @BridgeKey(isGetter = true, keyPath = "clientKey", required = true)
    String getClientKey();

    @BridgeKey(isGetter = true, keyPath = "minisCategory", required = true)
    String getMinisCategory();

    @BridgeKey(isGetter = true, keyPath = "schema", required = true)
    String getSchema();

    @BridgeKey(isGetter = true, keyPath = "techType", required = false)
    Number getTechType();
}
