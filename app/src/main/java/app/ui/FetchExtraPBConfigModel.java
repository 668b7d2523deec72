/*
 * Read-only view of the optional nested extraPBConfig object of a fetch call. Each getter returns
 * the string under the key named in its annotation. All five keys are optional, so any getter may
 * return null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface FetchExtraPBConfigModel extends XBaseModel {

    @BridgeProperty(isGetter = true, keyPath = "channel", required = false)
    String getChannel();

    @BridgeProperty(isGetter = true, keyPath = "dataMessageName", required = false)
    String getDataMessageName();

    @BridgeProperty(isGetter = true, keyPath = "dataShrinkConfig", required = false)
    String getDataShrinkConfig();

    @BridgeProperty(isGetter = true, keyPath = "extraMessageName", required = false)
    String getExtraMessageName();

    @BridgeProperty(isGetter = true, keyPath = "extraShrinkConfig", required = false)
    String getExtraShrinkConfig();

}
