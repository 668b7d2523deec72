package app.ui

import app.request.PanelRequestParams
import app.sticker.PropPanelViewModel
import app.sticker.StickerPanelRepository
import app.whitelist.WhitelistManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sticker.model.PropInfoData
import com.ss.android.ugc.aweme.sticker.repository.StreamServiceCreator
import com.ss.android.ugc.aweme.sticker.repository.internals.HorizontalEffectsFetcher
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS415S0200000_21
import kotlin.jvm.internal.AwS548S0100000_21

open class EffectCategoryPresenter(
    val config: StickerManagerConfigure,
    val effectApi: EffectApi2,
    val sourceFactory: CategoryFactory,
    val categoryModels: List<EffectCategoryModel>,
    val enabled: Boolean
) : FetchFactory {

    var presenter: EffectPresenter? = null
    var categoryProvider: (() -> CategoryState)? = null

    override fun createFetcher(propItemListUseCase: WhitelistManager): StickerPanelRepository {
        val favoriteCheck = LazyFactory2.createLazy(AwS548S0100000_21(this, 1027))
        val panelState = LazyFactory2.createLazy(AwS548S0100000_21(this, 1025))
        RecentEffectHelper.panelId = config.panel
        val categoryState = LazyFactory2.createLazy(AwS548S0100000_21(this, 1022))
        val next = LazyFactory2.createLazy(ErrorEvent2(categoryState, 163))
        val fetchResultHolder2 = LazyFactory2.createLazy(AFwS199S0000000_21.`get$arr$`(663))
        val effectFilter = StickerEffectFilter3(AwS548S0100000_21(effectApi, 1028), config)
        val sourceLambda = AwS415S0200000_21(effectFilter, this, 151)
        val statusTransition = AwS415S0200000_21(sourceLambda, this, 150)
        val statusTransition2 = LazyFactory2.createLazy(statusTransition)
        val panelRequestParams = PanelRequestParams(
            panel = config.panel,
            effectPlatform = effectApi,
            isLazyLoad = enabled,
            prefetch = config.paginationConfigure.prefetch,
            needPageInfo = config.paginationConfigure.pageSize
        )
        val combinedFetcher = HorizontalEffectsFetcher(config.panel, effectApi)
        val categoryConverter = createConverter(config.panel, effectApi, categoryState)
        val loadingStatusProvider = createPropPanel(
            config.propInfoData, propItemListUseCase, categoryModels, next, fetchResultHolder2, categoryState
        )
        PresenterInitializer()
        val panel = config.panel
        val presenter = effectApi
        val filterDataProvider = PanelFilter.DEFAULT
        val streamServiceCreator = pluggableSpi(StreamServiceCreator::class.java)
            ?: throw IllegalArgumentException("Required value was null.")
        val streamService = streamServiceCreator.create()
        val stickerConfig = effectApi.effectConfiguration?.effectConfig
            ?: throw IllegalArgumentException("Required value was null.")
        val filterRepository = PanelFilter(streamService, stickerConfig)
        val shootTabNameProvider = config.shootTabName
        val carouselProvider = config.carouselState
        return StickerPanelRepository(
            panel, presenter, categoryConverter, panelRequestParams, combinedFetcher, loadingStatusProvider,
            panelState, favoriteCheck, statusTransition2, effectFilter, next, fetchResultHolder2,
            categoryState, propItemListUseCase, filterRepository, shootTabNameProvider, carouselProvider
        )
    }

    open fun createConverter(
        panel: String,
        effectPlatform: EffectApi2,
        errorStateProvider: DeferredValue2<out CategoryState>
    ): ValueConverter3<Unit, CategoryPageModel, CategoricalStickerFetcherRequest, CategoryPageModel> {
        return CategoryPageConverter(config.panel, effectPlatform, errorStateProvider)
    }

    open fun createPropPanel(
        propInfoData: PropInfoData?,
        propItemListUseCase: WhitelistManager,
        categoryModels: List<EffectCategoryModel>,
        fetchEffectsUseCase: DeferredValue2<PropItemModel>,
        propItemListUseCase2: DeferredValue2<BasePagedDetailUseCase<PropPage, Int>>,
        categoryState: DeferredValue2<CategoryState>
    ): PropPanelViewModel {
        val safePropInfoData = propInfoData ?: PropInfoData(false, null, null, null, null, null, null)
        return PropPanelViewModel(
            safePropInfoData,
            propItemListUseCase,
            categoryModels,
            fetchEffectsUseCase,
            propItemListUseCase2,
            categoryState
        )
    }
}
