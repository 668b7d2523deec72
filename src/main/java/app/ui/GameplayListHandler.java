/*
 * Bridge handler for getGameplayList. It finds the hybrid context for the calling container, asks
 * that context's PlaybookDirector for rule groups, and turns them into a GameplayResultModel made
 * of groups, each listing gameplay items. Each model is created through ModelFactory with the same
 * container ID. On success the result goes to completionBlock.onSuccess with an empty message, and
 * without a context or director an error is reported instead.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class GameplayListHandler extends GameplayListMethodBase {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        HybridServiceContext findHybridContext = SparkContext.Companion.findHybridContext(IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
        if (findHybridContext != null) {
            PlaybookDirector playbookDirector = findHybridContext.getService(PlaybookDirector.class);
            if (playbookDirector != null) {
                // The map keys are group names, and LinkedHashMap iteration keeps insertion order,
                // so groups reach the caller in the director's order.
                LinkedHashMap<String, List<PlaybookTask>> ruleGroups = playbookDirector.getRuleGroups("");
                GameplayResultModel gameplayResultModel = (GameplayResultModel) ModelFactory.createModel(GameplayResultModel.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
                ArrayList arrayList = new ArrayList();
                for (String next : ruleGroups.keySet()) {
                    GameplayGroupModel gameplayGroupModel = (GameplayGroupModel) ModelFactory.createModel(GameplayGroupModel.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
                    gameplayGroupModel.setName(next);
                    ArrayList arrayList2 = new ArrayList();
                    List<PlaybookTask> list = ruleGroups.get(next);
                    // A null task list yields a group with an empty gameplayList, and null tasks
                    // inside a list are skipped.
                    if (list != null) {
                        for (PlaybookTask playbookTask : list) {
                            if (playbookTask != null) {
                                GameplayItemModel gameplayItemModel = (GameplayItemModel) ModelFactory.createModel(GameplayItemModel.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
                                gameplayItemModel.setGameplayId(playbookTask.name);
                                // The display name wins, and uiConfig.name is used only when
                                // displayName is null, not when it is empty.
                                String str = playbookTask.uiConfig.displayName;
                                if (str == null) {
                                    str = playbookTask.uiConfig.name;
                                }
                                gameplayItemModel.setName(str);
                                // The enable value comes from a zero test: uiConfig.enable 0 gives
                                // true, while 1 or any other value gives false.
                                gameplayItemModel.setEnable(Boolean.valueOf(playbookTask.uiConfig.enable == 0));
                                arrayList2.add(gameplayItemModel);
                            }
                        }
                    }
                    gameplayGroupModel.setGameplayList(arrayList2);
                    arrayList.add(gameplayGroupModel);
                }
                gameplayResultModel.setGameplayData(arrayList);
                completionBlock.onSuccess(gameplayResultModel, "");
                return;
            }
        }
        // Reached when no hybrid context or no PlaybookDirector is found, with error code -1.
        BridgeCallbacks.reportError(completionBlock, -1, null, null, 6);
    }
}
