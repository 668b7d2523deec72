/*
 * Sticker manager factory for the horizontal panel. It passes all constructor arguments to
 * StickerManagerFactory unchanged. It changes only how the fetch factory is built.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import app.shortvideo.effects.StickerManagerFactory
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

class HorizontalPanelManager(
    activityHost: ActivityHost2,
    owner: LifecycleOwner,
    val shortVideoContext: ShortVideoContext,
    config: StickerManagerConfigure,
    dataSource: PanelDataSource,
    api: EffectApi2,
    categories: List<EffectCategoryModel>,
) : StickerManagerFactory(
    activityHost,
    owner,
    shortVideoContext,
    config,
    dataSource,
    api,
    categories
) {

    // Category effects are always disabled for this panel, whatever the caller asks for.
    override fun createFetchFactory(
        config: StickerManagerConfigure,
        api: EffectApi2,
        dataSource: PanelDataSource,
        categories: List<EffectCategoryModel>,
        enableCategoryEffect: Boolean
    ): FetchFactory {
        // The parent's result must be an EffectCategoryPresenter, or this cast throws
        // ClassCastException.
        return (super.createFetchFactory(config, api, dataSource, categories, false) as EffectCategoryPresenter).apply {
            // The provider returns the panel's own ShortVideoContext each time it is called.
            categoryProvider = { shortVideoContext }
        }
    }
}
