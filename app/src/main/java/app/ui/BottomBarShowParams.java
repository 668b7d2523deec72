/*
 * Parameter model of the ecPdpShowBottomBar bridge call; each getter reads the payload key named
 * in its BridgeProperty, with pdpUniqueId, schema and templateData required and delayMs optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface BottomBarShowParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "pdpUniqueId", required = true)
    String getPdpUniqueId();

    @BridgeProperty(isGetter = true, keyPath = "schema", required = true)
    String getSchema();

    @BridgeProperty(isGetter = true, keyPath = "templateData", required = true)
    String getTemplateData();

    @BridgeProperty(isGetter = true, keyPath = "delayMs", required = false)
    Number getDelayMs();
}
