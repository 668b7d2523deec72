/*
 * Parameters of openBulletinSettingsPage: one required bulletinBoardId string, which
 * OpenSettingsBridgeMethod parses to a long.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface OpenSettingsParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "bulletinBoardId", required = true)
    String getBulletinBoardId();
}
