/*
 * Adapts an effect-category fetch to an InspirationResultCallback. Failures become a
 * ResourceError; successes are cached under the category key and then mapped to resource items.
 * The callback may be null, and caching still happens on success.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

public final class CategoryEffectFetchListener implements IFetchCategoryEffectListener {
    public final InspirationResultCallback<ResourceItem> callback;
    public final String categoryKey;

    public CategoryEffectFetchListener(String categoryKey, ResourceResultCallback callback) {
        this.categoryKey = categoryKey;
        this.callback = callback;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        InspirationResultCallback<ResourceItem> inspirationResultCallback = this.callback;
        if (inspirationResultCallback != null) {
            // A null result yields a null exception and error code -1.
            Exception exception = exceptionResult != null ? exceptionResult.getException() : null;
            inspirationResultCallback.onError(new ResourceError(exception, exceptionResult != null ? exceptionResult.getErrorCode() : -1));
        }
    }

    @Override
    public final void onSuccess(Object result) {
        CategoryPageModel categoryPageModel = (CategoryPageModel) result;
        List<Effect> effects;
        // A null page or a null effect list both fall back to an empty list, so the cache and the
        // mapper always receive a list.
        CategoryEffectModel categoryEffects = categoryPageModel != null ? categoryPageModel.getCategory_effects() : null;
        List<Effect> categoryEffectList = categoryEffects != null ? categoryEffects.getCategory_effects() : null;
        if (categoryEffectList != null) {
            effects = categoryEffectList;
        } else {
            effects = new ArrayList<>();
        }
        // The raw effects are cached before they are mapped to resource items.
        EffectCache.saveCategoryEffects(this.categoryKey, effects);
        InspirationResultCallback<ResourceItem> inspirationResultCallback = this.callback;
        if (inspirationResultCallback != null) {
            // Everything arrives in one page, so hasMore is always false.
            inspirationResultCallback.onResult(EffectResourceMapper.toResourceItems(effects), false);
        }
    }
}
