package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface RequiredPbConfigModel extends XBaseModel {
    @ModelField(keyPath = "channel", isGetter = true, required = true)
    String getChannel();
    @ModelField(keyPath = "dataMessageName", isGetter = true, required = true)
    String getDataMessageName();
    @ModelField(keyPath = "extraMessageName", isGetter = true, required = true)
    String getExtraMessageName();
    @ModelField(keyPath = "dataShrinkConfig", isGetter = true, required = true)
    String getDataShrinkConfig();
    @ModelField(keyPath = "extraShrinkConfig", isGetter = true, required = true)
    String getExtraShrinkConfig();
}
