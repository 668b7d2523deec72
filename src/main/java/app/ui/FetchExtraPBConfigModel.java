package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface FetchExtraPBConfigModel extends XBaseModel {

    @BridgeParamField(isGetter = true, keyPath = "channel", required = false)
    String getChannel();

    @BridgeParamField(isGetter = true, keyPath = "dataMessageName", required = false)
    String getDataMessageName();

    @BridgeParamField(isGetter = true, keyPath = "dataShrinkConfig", required = false)
    String getDataShrinkConfig();

    @BridgeParamField(isGetter = true, keyPath = "extraMessageName", required = false)
    String getExtraMessageName();

    @BridgeParamField(isGetter = true, keyPath = "extraShrinkConfig", required = false)
    String getExtraShrinkConfig();

}
