/*
 * Bridge model for a single gameplay entry with the required keys "enable", "gameplayId" and
 * "name". GameplayListHandler sets the id from the task name and the name from the display name,
 * or the plain name when that is null. It sets enable to true only when the task's enable field is
 * 0.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface GameplayItemModel extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "enable", required = true)
    Boolean getEnable();

    @BridgeProperty(isGetter = true, keyPath = "gameplayId", required = true)
    String getGameplayId();

    @BridgeProperty(isGetter = true, keyPath = "name", required = true)
    String getName();

    @BridgeProperty(isGetter = false, keyPath = "enable", required = true)
    void setEnable(Boolean enable);

    @BridgeProperty(isGetter = false, keyPath = "gameplayId", required = true)
    void setGameplayId(String gameplayId);

    @BridgeProperty(isGetter = false, keyPath = "name", required = true)
    void setName(String name);
}
