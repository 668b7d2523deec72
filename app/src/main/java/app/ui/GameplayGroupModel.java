/*
 * Bridge model for one named group of gameplay entries, mapping its getters and setters to the
 * required keys "name" and "gameplayList". The list holds nested GameplayItemModel entries.
 * GameplayListHandler creates one group per rule group and fills both keys.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface GameplayGroupModel extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "gameplayList", nestedClassType = GameplayItemModel.class, required = true)
    List<GameplayItemModel> getGameplayList();

    @BridgeProperty(isGetter = true, keyPath = "name", required = true)
    String getName();

    @BridgeProperty(isGetter = false, keyPath = "gameplayList", nestedClassType = GameplayItemModel.class, required = true)
    void setGameplayList(List<? extends GameplayItemModel> list);

    @BridgeProperty(isGetter = false, keyPath = "name", required = true)
    void setName(String str);
}
