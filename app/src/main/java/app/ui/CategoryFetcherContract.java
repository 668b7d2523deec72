/*
 * Contract that turns a categorical sticker request into an Observable of category effect models.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;

public interface CategoryFetcherContract {
    Observable<CategoryEffectModel> fetch(CategoricalStickerFetcherRequest request);
}
