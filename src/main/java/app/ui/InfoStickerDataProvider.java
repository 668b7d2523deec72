/*
 * Single access point for the info sticker panel's data sources. It offers list presenters that
 * expose items and load states as LiveData, category repositories, EffectClickListener2 instances
 * named as pagers, and the provider view model and config. Lists of Effect, ProviderEffect,
 * SocialAvatarStickerStruct and StickerSetCategory each have their own presenter, so a view picks
 * the source that matches its item type.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory;
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerProviderListViewModel;

import java.util.List;

public abstract interface InfoStickerDataProvider {
    /**
     * Only this getter and getEffectPagerFor take an EffectRequest3, so their results can vary
     * with the request. Every other getter takes no argument.
     */
    abstract public StickerListPresenter<Effect> getEffectListFor(EffectRequest3 effectRequest);

    abstract public EffectClickListener2<Effect> getEffectPagerFor(EffectRequest3 effectRequest);

    abstract public CategoryListSource<EffectCategoryResponse, Effect> getEffectCategoryRepo();

    abstract public CategoryListSource<EffectCategoryResponse, Effect> getCollectionCategoryRepo();

    abstract public CategoryListSource<EffectCategoryResponse, Effect> getTrendingCategoryRepo();

    abstract public CategoryListSource<EffectCategoryResponse, Effect> getSearchCategoryRepo();

    abstract public EffectClickListener2<Effect> getSearchEffectPager();

    abstract public EffectClickListener2<Effect> getCollectionEffectPager();

    abstract public EffectClickListener2<Effect> getTrendingEffectPager();

    abstract public EffectClickListener2<Effect> getRecentEffectPager();

    abstract public EffectClickListener2<Effect> getFavoriteEffectPager();

    abstract public EffectClickListener2<Effect> getSelectedEffectPager();

    abstract public EffectClickListener2<Effect> getLoadingEffectPager();

    abstract public EffectClickListener2<ProviderEffect> getProviderEffectPager();

    abstract public EffectClickListener2<StickerSetCategory> getStickerSetCategoryPager();

    abstract public CategoryListSource<EffectCategoryResponse, Effect> getStickerCategoryRepo();

    /**
     * Returns a StickerSearchPresenter, which adds setQuery, init, and title and subtitle data to
     * the plain list presenter.
     */
    abstract public StickerSearchPresenter<ProviderEffect> getProviderPanel();

    abstract public StickerListPresenter<Effect> getRecentEffectList();

    abstract public StickerListPresenter<Effect> getFavoriteEffectList();

    abstract public StickerListPresenter<ProviderEffect> getProviderEffectList();

    abstract public StickerListPresenter<SocialAvatarStickerStruct> getSocialAvatarList();

    abstract public EffectClickListener2<SocialAvatarStickerStruct> getSocialAvatarPager();

    abstract public StickerListPresenter<StickerSetCategory> getStickerSetCategoryList();

    abstract public InfoStickerProviderListViewModel.ProviderStateViewModel getProviderState();

    abstract public MetaListContract getStickerConfig();

    /**
     * Accepts a list of any Effect subtype.
     */
    abstract public void updateEffects(List<? extends Effect> list);

    abstract public void setPanelVisible(boolean z);
}
