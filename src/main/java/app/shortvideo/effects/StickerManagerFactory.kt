/*
 * Wires the sticker feature for a recording screen. StickerManagerBase calls its hooks to get a
 * TiktokStickerDataManager as controller and an AutoApplyStickerManager as fetch factory. The
 * fetch factory receives this factory's shoot context and takes any existing request handler as
 * its presenter. It reports loaded categories back into initialCategories.
 */
package app.shortvideo.effects

import app.ui.ActivityHost
import app.ui.EffectApi
import app.ui.FetchFactory
import app.ui.StickerController
import app.ui.StickerDataHelper
import app.ui.StickerDataOptions
import app.ui.StickerManagerBase
import app.ui.StickerManagerConfigure
import app.ui.StickerRequestConfig
import app.ui.StickerSearchViewModel
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.repository.TiktokStickerDataManager
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

open class StickerManagerFactory constructor(
    host: ActivityHost,
    lifecycleOwner: LifecycleOwner,
    val shortVideoContext: ShortVideoContext,
    rm: StickerManagerConfigure,
    fetchConfig: StickerRequestConfig,
    val dataConfig: EffectApi,
    initialCategories: List<EffectCategoryModel>
) : StickerManagerBase(host, rm, fetchConfig, dataConfig, initialCategories, lifecycleOwner, 32) {

    /**
     * Final, so subclasses cannot replace the data manager; the ut options argument is not
     * forwarded to it.
     */
    final override fun createDataManager(
        host: ActivityHost,
        rm: StickerManagerConfigure,
        categoryPresenter: FetchFactory,
        u: StickerDataHelper,
        e: StickerSearchViewModel,
        ut: StickerDataOptions,
        lifecycleOwner: LifecycleOwner
    ): StickerController {
        return TiktokStickerDataManager(host, rm, categoryPresenter, u, e, lifecycleOwner)
    }

    override fun createFetchFactory(
        rm: StickerManagerConfigure,
        wh: EffectApi,
        r: StickerRequestConfig,
        initialCategories: List<EffectCategoryModel>,
        c: Boolean
    ): FetchFactory {
        return AutoApplyStickerManager(rm, wh, r, initialCategories, shortVideoContext).apply {
            // The presenter is assigned only when requestHandler is non-null; otherwise it stays
            // as the constructor left it.
            requestHandler?.let {
                presenter = it
            }

            // The this@StickerManagerFactory qualifier targets the factory's list rather than the
            // parameter of the same name. Clearing before addAll makes each report replace the
            // list instead of appending duplicates.
            categoryProvider = { categories ->
                this@StickerManagerFactory.initialCategories.clear()
                this@StickerManagerFactory.initialCategories.addAll(categories)
            }
        }
    }
}
