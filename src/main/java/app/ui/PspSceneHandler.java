/*
 * Base scene handler for strategy center callbacks. On registration it stores the scene in
 * registeredScene, which onActionFinish uses to run follow-up strategies, and tracks an event. On
 * a strategy result it tracks an event and, for the CelResult status, parses the result's list of
 * action maps into PspAction objects. It then passes them through ActionSplitter and hands each
 * action to the handler registered under its name. Subclasses supply getSceneName and may override
 * buildInput.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.psp.IMPSPManager;
import com.tiktok.ttm.ttmparam.ITTMParamData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PspSceneHandler extends SignalListener {
    /**
     * Volatile, so a scene set in the registration callback is visible to threads that later run
     * follow-up strategies.
     */
    public volatile PSPScene registeredScene;

    public abstract String getSceneName();

    @Override // X.SignalListener
    public void onRegisterResult(PSPScene pSPScene, CallResult callResult) {
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(getSceneName()).append(": registerSceneResult stateCode ").append(callResult.name()));
        BooleanHelper.check();
        // Stored whatever the call result is; a null scene is stored as null and tracked as a null
        // scene key.
        this.registeredScene = pSPScene;
        ParamMap4 paramMap = new ParamMap4();
        paramMap.put("scene", pSPScene != null ? pSPScene.sceneKey : null);
        paramMap.put("status_code", callResult.name());
        ServiceLocator15.instance.getApplication();
        EventTracker43.trackEventAll("im_psp_register_result", paramMap);
    }

    @Override // X.SignalListener
    public final void onSceneResult(SceneResult sceneResult, PSPScene pSPScene) {
        Throwable th = sceneResult.error;
        ParamMap4 paramMap = new ParamMap4();
        String str = null;
        if (pSPScene != null) {
            str = pSPScene.sceneKey;
        }
        paramMap.put("scene", str);
        // The result's strategy is dereferenced directly, so every result passed in must carry
        // one.
        paramMap.put("strategy", sceneResult.strategy.strategyName);
        paramMap.put("status_code", sceneResult.statusCode.name());
        String str2;
        // A missing error, or one without a message, is tracked as an empty string.
        if (th == null || (str2 = th.getMessage()) == null) {
            str2 = "";
        }
        paramMap.put("error_msg", str2);
        ServiceLocator15.instance.getApplication();
        EventTracker43.trackEventAll("im_psp_action_result", paramMap);
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("actionResult: scene ").append(pSPScene != null ? pSPScene.sceneKey : null)
                .append(" strategy ").append(sceneResult.strategy.strategyName).append(" stateCode ").append(sceneResult.statusCode.name())
                .append(" errorMsg ").append(sceneResult.error).append(" resultValue ").append(sceneResult.resultValue));
        BooleanHelper.check();
        // Only this status dispatches actions; every other status is only tracked and logged.
        if (sceneResult.statusCode == ResultCode6.CelResult) {
            Object obj = sceneResult.resultValue;
            ArrayList<PspAction> arrayList = new ArrayList<>();
            // Skips entries that are not maps, lack a String action_name or lack a Map params;
            // next-scene fields become null when absent or of another type, so {action_name: "x",
            // params: {}} yields PspAction("x", null, null, {}, null).
            if (obj instanceof List) {
                for (Object obj2 : (List) obj) {
                    if (obj2 instanceof Map) {
                        Map map = (Map) obj2;
                        Object obj3 = map.get("action_name");
                        if (obj3 instanceof String) {
                            String str3 = (String) obj3;
                            Object obj4 = map.get("params");
                            if (obj4 instanceof Map) {
                                Object obj5 = map.get("next_scene_name");
                                String str4 = obj5 instanceof String ? (String) obj5 : null;
                                Object obj6 = map.get("next_strategy_name");
                                String str5 = obj6 instanceof String ? (String) obj6 : null;
                                Object obj7 = map.get("next_strategy_params");
                                Map map2 = obj7 instanceof Map ? (Map) obj7 : null;
                                arrayList.add(new PspAction(str3, str4, str5, (Map) obj4, map2));
                            }
                        }
                    }
                }
                // Dispatch uses ActionSplitter's list, not the raw parsed list.
                List<PspAction> splitActions = new ActionSplitter(arrayList).actions;
                if (splitActions != null) {
                    for (PspAction pspAction : splitActions) {
                        PspActionHandler pspActionHandler = (PspActionHandler) ((ConcurrentHashMap) IMPSPManager.actionHandlers).get(pspAction.actionName);
                        // Actions without a registered handler are dropped without any log.
                        if (pspActionHandler != null) {
                            pspActionHandler.handleAction(pspAction, sceneResult);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null by default; onActionFinish passes next_strategy_params here when this handler
     * is the next scene.
     */
    public ITTMParamData buildInput(Object obj) {
        return null;
    }
}
