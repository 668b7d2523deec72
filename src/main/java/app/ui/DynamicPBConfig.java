package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/**
 * One entry of the config list. Only channel is required, and the handler reads only channel and
 * definition.
 */
public interface DynamicPBConfig extends XBaseModel {
    @BridgeParamField(isGetter = true, keyPath = "channel", required = true)
    String getChannel();

    @BridgeParamField(isGetter = true, keyPath = "definition", required = false)
    String getDefinition();

    @BridgeParamField(isGetter = true, keyPath = "definitionPath", required = false)
    String getDefinitionPath();

    @BridgeParamField(isGetter = true, keyPath = "shrink", required = false)
    String getShrink();

    @BridgeParamField(isGetter = true, keyPath = "shrinkPath", required = false)
    String getShrinkPath();
}
