/*
 * Second step of the editing-effect preload. When panel info arrives, it requests the effects of
 * each listed category from the same platform, using fixed arguments and a new
 * CategoryEffectListener3 per request that stores the result. A failure or a null response only
 * logs a warning.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchPanelInfoListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;

import java.util.List;

public final class PanelInfoListener implements IFetchPanelInfoListener {

    /**
     * Platform that issued the panel request; it is reused for the per-category fetches.
     */
    public final EffectPlatform2 host;

    public PanelInfoListener(EffectPlatform2 host) {
        this.host = host;
    }


    @Override
    public void onFail(ExceptionResult e) {

        ToolsLog.warn(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetch effect panel info failed,code: ")
                .append(e != null ? Integer.valueOf(e.getErrorCode()) : null).append(" msg: ").append(e != null ? e.getMsg() : null)));
    }


    @Override
    public void onSuccess(Object result) {
        PanelInfoModel panelInfoModel = (PanelInfoModel) result;
        if (panelInfoModel != null) {
            List<EffectCategoryModel> list = panelInfoModel.getCategoryList();

            // Each category triggers one request: an empty category list makes none, and a null
            // list throws in the loop.
            EffectPlatform2 cachedEffectPlatform = host;
            for (Object obj : list) {
                cachedEffectPlatform.fetchCategoryEffect("editingeffect", 
                        ((EffectCategoryModel) obj).getKey(), 
                        200, 
                        0, 0, null, new CategoryEffectListener3());
            }
            return;
        }

        
        ToolsLog.warn("fetch effect panel info success but rsp is null");
    }
}
