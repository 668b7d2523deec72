/*
 * Describes optional protobuf decoding settings: a channel, message names for the data and extra
 * parts, and the two shrink configs, all read by key path and none required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface OptionalPbConfigModel extends XBaseModel {
    /**
     * A null channel, or one missing from PbMessageRegistry, makes the fetch fall back to JSON
     * parsing.
     */
    @BridgeProperty(keyPath = "channel", isGetter = true, required = false)
    String getChannel();
    @BridgeProperty(keyPath = "dataMessageName", isGetter = true, required = false)
    String getDataMessageName();
    @BridgeProperty(keyPath = "extraMessageName", isGetter = true, required = false)
    String getExtraMessageName();
    @BridgeProperty(keyPath = "dataShrinkConfig", isGetter = true, required = false)
    String getDataShrinkConfig();
    @BridgeProperty(keyPath = "extraShrinkConfig", isGetter = true, required = false)
    String getExtraShrinkConfig();
}
