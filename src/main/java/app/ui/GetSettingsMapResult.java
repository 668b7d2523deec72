/*
 * Result model whose required settings key carries a string-keyed map. The getter and setter share
 * that key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeResultModelAnnotation
public interface GetSettingsMapResult extends XBaseResultModel {
    @BridgeModelField(isGetter = true, keyPath = "settings", required = true)
    Map<String, Object> getSettings();

    @BridgeModelField(isGetter = false, keyPath = "settings", required = true)
    void setSettings(Map<String, ? extends Object> param);
}
