/*
 * Result model for getGameplayList; its single required key, "gameplayData", holds the list of
 * GameplayGroupModel groups built by GameplayListHandler.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@ResultModelSpec
public interface GameplayResultModel extends XBaseResultModel {
    @ModelField(isGetter = true, keyPath = "gameplayData", nestedClassType = GameplayGroupModel.class, required = true)
    List<GameplayGroupModel> getGameplayData();

    @ModelField(isGetter = false, keyPath = "gameplayData", nestedClassType = GameplayGroupModel.class, required = true)
    void setGameplayData(List<? extends GameplayGroupModel> list);
}
