/*
 * Builds the sticker-panel presenter for recording by extending EffectCategoryPresenter and
 * overriding three factory hooks. createFetcher starts from the base repository. If the shoot
 * context passes eligibility, the carousel-or-IM gate and the auto-apply setting, it also queues a
 * pending panel request that carries the recorded stickers and one chosen effect id.
 * createCategoryLoader and createPropInfoFetcher both switch on
 * stickerConfig.paginationConfigure.isEnabled. They return paginated loaders when it is set and
 * the base implementations otherwise.
 */
package app.shortvideo.effects

import app.sticker.PropPanelViewModel
import app.sticker.StickerPanelRepository
import app.ui.AutoApplyStickerSetting
import app.ui.CategoricalStickerFetcherRequest
import app.ui.CategoryPageLoader
import app.ui.CategoryPageParams
import app.ui.CreativeEligibility
import app.ui.EffectApi
import app.ui.EffectCategoryPresenter
import app.ui.EffectStreamSensitiveParams
import app.ui.ImRecordEffectCarouselFlag
import app.ui.ListUtils
import app.ui.PropInfoLoader
import app.ui.ShootContextUtils
import app.ui.StickerManagerConfigure
import app.ui.StickerRequestConfig
import app.ui.StringUtils
import app.ui.ValueConverter
import app.whitelist.WhitelistManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.model.PropInfoData
import com.ss.android.ugc.aweme.verify.EffectFullWidthHorizontalCarouselAB
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

class AutoApplyStickerManager(
    rm: StickerManagerConfigure,
    wh: EffectApi,
    r: StickerRequestConfig,
    initialCategories: List<out EffectCategoryModel>,
    val shortVideoContext: ShortVideoContext?
) : EffectCategoryPresenter(
    rm,
    wh,
    r,
    initialCategories,
    false
) {
    /**
     * Keeps the constructor configuration so the overridden factories can read its pagination
     * settings later.
     */
    val stickerConfig = rm

    override fun createFetcher(extraParams: WhitelistManager): StickerPanelRepository {
        val fetcher = super.createFetcher(extraParams)
        val creativeContext = shortVideoContext
        // With no shoot context the base fetcher is returned as is and no pending panel is queued.
        if (creativeContext != null) {
            // The IM path counts only for the chat_shoot entry, and only when its own carousel
            // flag is on. Either this path or the general carousel experiment satisfies the middle
            // condition below.
            val isImEntrance = creativeContext.shootWay == "chat_shoot" &&
                ImRecordEffectCarouselFlag.isImRecordEffectCarouselEnabled()
            val carouselEnabled = EffectFullWidthHorizontalCarouselAB.isEnabled()
            if (CreativeEligibility.isEligible(creativeContext) &&
                (carouselEnabled || isImEntrance) &&
                AutoApplyStickerSetting.isEnabled()
            ) {
                val stickerIds = ShootContextUtils.getRecordedStickerIds(creativeContext)
                val autoApplyEffect = creativeContext.creativeModel.recordEffectModel.autoApplyEffect
                val reuseStickers = creativeContext.creativeModel.recordEffectModel.effectReuseFlowStickerIds
                // Only the first reuse-flow sticker id is considered, and a null list leaves
                // reusedIds null.
                val reusedIds = if (reuseStickers != null) ListUtils.firstOrNull(reuseStickers) else null
                val autoApplyId = autoApplyEffect?.effectId
                val presetId = creativeContext.presetEffectId
                // Preset id first, then the reused sticker, then the auto-applied effect, then the recorded stickers.
                var effectId: String? = presetId
                // Each fallback runs only while the candidate is still empty by
                // StringUtils.isNotEmpty. For example, a null preset with reused id "123" ends at
                // "123", and the later steps change nothing.
                if (!StringUtils.isNotEmpty(effectId)) {
                    effectId = reusedIds
                }
                if (!StringUtils.isNotEmpty(effectId)) {
                    effectId = autoApplyId
                }
                if (!StringUtils.isNotEmpty(effectId)) {
                    // The last resort joins every recorded sticker id with commas, so ["a","b"]
                    // becomes "a,b". With none recorded, the id ends as an empty string rather
                    // than null.
                    effectId = if (!stickerIds.isEmpty()) {
                        ListUtils.joinToString(stickerIds, ",", null, null, null, 62)
                    } else {
                        ""
                    }
                }
                // The pending panel takes the full recorded id list, -1 and the chosen id, and is
                // keyed by the context's panel session key.
                fetcher.setPendingPanel(
                    EffectStreamSensitiveParams(
                        stickerIds,
                        -1,
                        effectId
                    ),
                    creativeContext.getPanelSessionKey()
                )
            }
        }
        return fetcher
    }

    override fun createCategoryLoader(
        categoryTag: String,
        api: EffectApi,
        portalConfig: Lazy<out CategoryPageParams>
    ): ValueConverter<Unit, CategoryPageModel, CategoricalStickerFetcherRequest, CategoryPageModel> {
        // The pagination flag is read on every call rather than cached in the presenter.
        return if (stickerConfig.paginationConfigure.isEnabled) {
            CategoryPageLoader(categoryTag, api, portalConfig)
        } else {
            super.createCategoryLoader(categoryTag, api, portalConfig)
        }
    }

    override fun createPropInfoFetcher(
        context: PropInfoData,
        categoryLoader: WhitelistManager,
        composerPanelCache: MutableList<Any?>,
        childrenFetcher: Lazy<*>,
        subChildrenFetcher: Lazy<*>,
        config: Lazy<*>
    ): PropPanelViewModel {
        return if (stickerConfig.paginationConfigure.isEnabled) {
            // The paginated loader receives only the three lazies, the panel cache and the
            // pagination configuration; context and categoryLoader are not passed to it.
            PropInfoLoader(
                childrenFetcher,
                subChildrenFetcher,
                config,
                composerPanelCache,
                stickerConfig.paginationConfigure
            )
        } else {
            super.createPropInfoFetcher(
                context,
                categoryLoader,
                composerPanelCache,
                childrenFetcher,
                subChildrenFetcher,
                config
            )
        }
    }
}
