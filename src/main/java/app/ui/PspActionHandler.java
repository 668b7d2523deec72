/*
 * Base class for handlers that carry out one named strategy action. Subclasses implement
 * handleAction and getHandlerName and may override onReset. onActionFinish chains into a follow-up
 * scene: it looks up the next scene's handler in the shared scene registry, builds that scene's
 * input, runs the named strategy, and passes a non-null result to that handler's onSceneResult.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.psp.IMPSPManager;
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;
import com.tiktok.ttm.TTMParamData;
import com.tiktok.ttm.ttmparam.ITTMParamData;

import java.util.concurrent.ConcurrentHashMap;

public abstract class PspActionHandler {
    public abstract void handleAction(PspAction pspAction, SceneResult sceneResult);

    public abstract String getHandlerName();

    /**
     * The default does nothing; StrategyStateHandler calls it on each registered handler while the
     * account is changing.
     */
    public void onReset() {
    }

    public final void onActionFinish(PspAction pspAction, ITTMParamData iTTMParamData) {
        String str = pspAction.nextSceneName;
        boolean z = false;
        if (str != null && str.length() > 0) {
            z = true;
        }
        // An action with a null or empty next scene name ends the chain here.
        if (!z) {
            StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("on ").append(getHandlerName()).append(" action finish, nextSceneName is null"));
            BooleanHelper.check();
            return;
        }
        String str2 = pspAction.nextStrategyName;
        // Chaining needs both names; a next scene without a strategy name falls through to the end
        // and runs nothing.
        if (!(str2 == null || str2.length() == 0)) {
            PspSceneHandler pspSceneHandler = (PspSceneHandler) ((ConcurrentHashMap) IMPSPManager.sceneHandlers).get(str);
            // A next scene name with no registered handler stops the chain.
            if (pspSceneHandler == null) {
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("on ").append(getHandlerName())
                        .append(" action finish, nextScene is null, nextSceneName=").append(str));
                return;
            }
            StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("on ").append(getHandlerName())
                    .append(" action finish, runScene, nextSceneName=").append(str).append(", nextStrategyName=").append(str2));
            BooleanHelper.check();
            ITTMParamData buildInput = pspSceneHandler.buildInput(pspAction.nextStrategyParams);
            // The strategy runs against the scene captured when that handler was registered, with
            // input wrapping the finished action's param data, the built input and the raw next
            // strategy params.
            SceneResult sceneResult = TTMStrategyCenterManager.runScene(pspSceneHandler.registeredScene, str2,
                    new TTMParamData(new NextSceneDataModel(iTTMParamData, buildInput, pspAction.nextStrategyParams)));
            if (sceneResult != null) {
                // Routing through onSceneResult lets the next scene dispatch its own actions,
                // which can chain again.
                pspSceneHandler.onSceneResult(sceneResult, pspSceneHandler.registeredScene);
                return;
            }
            StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onActionFinish, scene result is null, nextSceneName=")
                    .append(str).append(", nextStrategyName=").append(str2));
            return;
        }
        getHandlerName();
        BooleanHelper.check();
    }
}
