/*
 * Result model for studio.getStudioInappSettings. Its required settings key holds a list whose
 * elements are InappSettingItem models, as GetInappSettingsHandler builds them.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@BridgeResultModelAnnotation
public interface GetStudioInappSettingsResult extends XBaseResultModel {

    @BridgeModelField(
            isGetter = true,
            keyPath = "settings",
            nestedClassType = InappSettingItem.class,
            required = true
    )
    List<InappSettingItem> getSettings();

    @BridgeModelField(
            isGetter = false,
            keyPath = "settings",
            nestedClassType = InappSettingItem.class,
            required = true
    )
    void setSettings(List<? extends InappSettingItem> list);
}
