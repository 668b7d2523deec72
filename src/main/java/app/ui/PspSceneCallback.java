/*
 * Scene event handler bound to one service tag. Initialization is passed to the central PSP
 * registry, custom-parameter requests go to an optional callback, and successful call results
 * record the scene in the shared scene map under the tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ur.psp.impl.center.PSPCenter;
import com.tiktok.ttm.TTMParamData;

public final class PspSceneCallback extends BaseEventHandler3 {
    public final String $serviceTag;
    public final ThreeArgCallback<PSPScene, String, PspContext, TTMParamData> $getCustomParamFun;

    public PspSceneCallback(String str, CustomParamFunction customParamFunction) {
        this.$serviceTag = str;
        this.$getCustomParamFun = customParamFunction;
    }

    @Override
    public final void onSceneInit(SceneResult sceneResult, PSPScene pSPScene) {
        PSPCenter.INSTANCE.initScene(sceneResult, pSPScene);
    }

    @Override
    public final TTMParamData getCustomParam(PSPScene pspScene, String str, PspContext pspContext) {
        // Without a callback, no custom parameters are supplied and null is returned.
        if (this.$getCustomParamFun != null) {
            return this.$getCustomParamFun.invoke(pspScene, str, pspContext);
        }
        return null;
    }

    @Override
    public final void onSceneCallResult(PSPScene pSPScene, CallResult callResult) {
        // Failed results and null scenes leave the map untouched.
        if (callResult == CallResult.TTMStateCodeSuccess && pSPScene != null) {
            PSPCenter.sceneMap.put(this.$serviceTag, pSPScene);
        }
    }
}
