/*
 * Mirrors the optional protobuf settings model with the same five key paths, but marks every field
 * required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface RequiredPbConfigModel extends XBaseModel {
    /**
     * Unlike the optional variant, a caller must supply the channel, both message names and both
     * shrink configs.
     */
    @BridgeProperty(keyPath = "channel", isGetter = true, required = true)
    String getChannel();
    @BridgeProperty(keyPath = "dataMessageName", isGetter = true, required = true)
    String getDataMessageName();
    @BridgeProperty(keyPath = "extraMessageName", isGetter = true, required = true)
    String getExtraMessageName();
    @BridgeProperty(keyPath = "dataShrinkConfig", isGetter = true, required = true)
    String getDataShrinkConfig();
    @BridgeProperty(keyPath = "extraShrinkConfig", isGetter = true, required = true)
    String getExtraShrinkConfig();
}
