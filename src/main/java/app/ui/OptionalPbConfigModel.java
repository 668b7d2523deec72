package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface OptionalPbConfigModel extends XBaseModel {
    @ModelField(keyPath = "channel", isGetter = true, required = false)
    String getChannel();
    @ModelField(keyPath = "dataMessageName", isGetter = true, required = false)
    String getDataMessageName();
    @ModelField(keyPath = "extraMessageName", isGetter = true, required = false)
    String getExtraMessageName();
    @ModelField(keyPath = "dataShrinkConfig", isGetter = true, required = false)
    String getDataShrinkConfig();
    @ModelField(keyPath = "extraShrinkConfig", isGetter = true, required = false)
    String getExtraShrinkConfig();
}
