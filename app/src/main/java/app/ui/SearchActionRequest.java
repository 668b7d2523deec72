/*
 * Parameter model for a search action bridge call, with two required properties read through
 * getters from the keys "actionKey" and "params".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamModel
public interface SearchActionRequest extends XBaseParamModel {
    @BridgeProperty(keyPath = "actionKey", required = true, isGetter = true)
    String getActionKey();

    /**
     * The map's values stay untyped Objects.
     */
    @BridgeProperty(keyPath = "params", required = true, isGetter = true)
    Map<String, Object> getParams();
}
