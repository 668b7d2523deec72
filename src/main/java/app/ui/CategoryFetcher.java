/*
 * Fetches category models by calling the repository's api and handing it a StickerEventConsumer
 * that wraps the same repository; the Observable comes back from that api without change.
 */
package app.ui;

import Y.StickerEventConsumer;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;

public final class CategoryFetcher implements CategoryFetcherContract {
    public final CategoryRepository repository;

    public CategoryFetcher(CategoryRepository repository) {
        super();
        this.repository = repository;
    }

    @Override
    public Observable<CategoryEffectModel> fetch(CategoricalStickerFetcherRequest request) {
        CategoryRepository repository = this.repository;
        return repository.api.fetchCategoryModels(new StickerEventConsumer(repository, 126));
    }
}
