/*
 * Decorates a panel-info listener so that a successful fetch is recorded in the
 * EffectPlatformCaching singleton before the model is passed on. Failures are forwarded with no
 * cache change.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectplatform.EffectPlatformCaching;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchPanelInfoListener;

/**
 * Records a successful panel info fetch in the cache before passing the result on.
 */
public final class PanelInfoCacheListener implements IFetchPanelInfoListener {
    public final IFetchPanelInfoListener listener;
    public final String panel;
    public final String category;

    public PanelInfoCacheListener(IFetchPanelInfoListener listener,
                                  String panel, String category) {
        this.listener = listener;
        this.panel = panel;
        this.category = category;
    }

    @Override
    public final void onSuccess(Object panelInfoModel) {
        // A null or empty category marks the whole panel; otherwise the panel and category pair is
        // marked. PanelInfoCheckListener always supplies the non-empty category "default".
        if (category == null || category.length() == 0) {
            EffectPlatformCaching.getInstance().markPanelFetched(panel);
        } else {
            EffectPlatformCaching.getInstance().markCategoryFetched(panel, category);
        }
        listener.onSuccess(panelInfoModel);
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        listener.onFail(exceptionResult);
    }
}
