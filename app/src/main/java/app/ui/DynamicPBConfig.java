/*
 * One channel entry of a preprocessing request: a required channel name, plus optional definition
 * and shrink strings given inline or as paths.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface DynamicPBConfig extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "channel", required = true)
    String getChannel();

    /**
     * The only optional value PreprocessDynamicPBMethod acts on; a null definition skips that
     * channel.
     */
    @BridgeProperty(isGetter = true, keyPath = "definition", required = false)
    String getDefinition();

    @BridgeProperty(isGetter = true, keyPath = "definitionPath", required = false)
    String getDefinitionPath();

    @BridgeProperty(isGetter = true, keyPath = "shrink", required = false)
    String getShrink();

    @BridgeProperty(isGetter = true, keyPath = "shrinkPath", required = false)
    String getShrinkPath();
}
