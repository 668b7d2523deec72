package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.poweritems.CreationEntranceCell
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.poweritems.FavEmptyCell
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.poweritems.SectionTitleCell
import com.ss.android.ugc.aweme.ui.GeneralStickerCell
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS405S0200000_11
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS529S0100000_2
import kotlin.jvm.internal.AwS533S0100000_6
import kotlin.jvm.internal.AwS537S0100000_10
import kotlin.jvm.internal.AwS538S0100000_11
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 收藏handler
 */
class FavouriteStickersPanel(private val loadFinished: () -> Unit) : BaseCellRegistry(),
    ImageListAware {
    // resolves the view model lazily according to the VM scope in use
    private val vmLazy: AssemVMLazy<*> = run {
        val scope: Any = DefaultVMScope
        val viewModelClass = StickerPanelAssemViewModel::class
        val keyProducer = AwS528S0100000_1(viewModelClass, 499)
        val initializer = AFwS232S0000000_10.`get$arr$`(648)
        when {
            scope == HostVMScope -> {
                val factoryProducer: Function0<*> =
                    (this as? HasDefaultViewModelProviderFactory)?.let { AwS537S0100000_10(it, 2009) }
                        ?: NullFactoryProducer
                AssemVMLazy(
                    AwS537S0100000_10(viewModelClass, 2004),
                    keyProducer,
                    AFwS202S0000000_24.`get$arr$`(455),
                    AwS537S0100000_10(this, 2006),
                    AwS529S0100000_2(this, 1415),
                    factoryProducer,
                    AwS529S0100000_2(this, 1416),
                    null,
                    AwS529S0100000_2(this, 1417),
                    initializer
                )
            }
            scope is AncestorVMScope -> {
                val ownerProducer = AwS537S0100000_10(this, 2007)
                val factoryProducer: Function0<*> =
                    (this as? HasDefaultViewModelProviderFactory)?.let { AwS537S0100000_10(it, 2008) }
                        ?: NullFactoryProducer
                val viewModelClassProducer = AwS537S0100000_10(viewModelClass, 2010)
                val ancestor = lazy(AwS405S0200000_11(scope, ownerProducer, 62))
                AssemVMLazy(
                    viewModelClassProducer,
                    keyProducer,
                    DefaultKeyProducer(),
                    AwS538S0100000_11(ancestor, 1562),
                    AwS538S0100000_11(ancestor, 1563),
                    factoryProducer,
                    AwS538S0100000_11(ancestor, 1564),
                    AwS538S0100000_11(ancestor, 1565),
                    AwS538S0100000_11(ancestor, 1566),
                    initializer
                )
            }
            // the default scope always ends up here
            scope == scope -> {
                val factoryProducer: Function0<*> =
                    (this as? HasDefaultViewModelProviderFactory)?.let { AwS537S0100000_10(it, 2018) }
                        ?: NullFactoryProducer
                AssemVMLazy(
                    AwS537S0100000_10(viewModelClass, 2016),
                    keyProducer,
                    AFwS202S0000000_24.`get$arr$`(456),
                    AwS537S0100000_10(this, 2017),
                    AwS533S0100000_6(this, 856),
                    factoryProducer,
                    AwS529S0100000_2(this, 1418),
                    null,
                    AwS529S0100000_2(this, 1419),
                    initializer
                )
            }
            else -> {
                if (scope != GlobalVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    AwS537S0100000_10(viewModelClass, 2019),
                    keyProducer,
                    AFwS202S0000000_24.`get$arr$`(457),
                    AwS537S0100000_10(this, 2020),
                    AwS529S0100000_2(this, 1420),
                    AwS529S0100000_2(this, 1413),
                    null,
                    null,
                    AwS529S0100000_2(this, 1414),
                    initializer
                )
            }
        }
    }

    private val cellStyle = lazy(AwS537S0100000_10(this, 2005))
    private val shownStickerIds = mutableSetOf<String>()

    private var loadContinuation: Continuation<ApiResult<Boolean>>? = null

    private var initialLoadDone = false

    private var dataLoaded = false
    private var pendingFavouriteRefresh = false

    @Volatile
    private var favouriteRepository: StickerSetDataSource? = null

    private val pageSource: BasePageSource<StickerItem> = FavouritePageSource(
        this, ListConfig3().apply {
            enableRefresh = false
            enableLoadMore = true
            preloadThreshold = 4
        }
    )

    fun getStickerPanelAssemViewModel(): StickerPanelAssemViewModel {
        return vmLazy.value as StickerPanelAssemViewModel
    }

    fun getFavouriteRepository(): StickerSetDataSource {
        if (favouriteRepository == null) {
            synchronized(this) {
                if (favouriteRepository == null) {
                    favouriteRepository = ServiceLocator36.getStickerDataSource()
                }
            }
        }
        return favouriteRepository!!
    }

    override fun createPageLoaderSource(): BasePageSource<StickerItem> = pageSource

    fun reportFavouriteStickers() {
        if (!dataLoaded) {
            pendingFavouriteRefresh = true
            return
        }
        val stickerResult =
            getFavouriteRepository().getFavouriteStickersFlow()?.value
        val favStickers = stickerResult?.value
        val count = when (stickerResult) {
            is FailedResult5 -> -1
            else -> favStickers?.size ?: 0
        }

        val stickerResultMap = favStickers?.let {
            StickerInfoExtension.MemberStatusMapper.countByKey(StickerItemAnalyticsSource(it))
                .filterKeys { key -> key.isNotEmpty() }
        }
        IMStickerApi.instance.getService().imStickerAnalytics.ut(
            "chat",
            getStickerPanelAssemViewModel().panelScene,
            EmojiPerfScene.FAVOURITES,
            count,
            stickerResultMap,
            null,
            ServiceLocator15.instance.currentSession()
        )
    }

    fun onLoadFinished(isAppend: Boolean) {
        dataLoaded = true
        if (!isAppend && initialLoadDone.not()) {
            //通知状态切换
            loadFinished.invoke()
            initialLoadDone = true
        }
        (cellStyle.value as CellStyle2?)?.setLoading(false)
        if (pendingFavouriteRefresh) {
            reportFavouriteStickers()
            pendingFavouriteRefresh = false
        }
    }


    override fun onCreate() {
        bindCells(
            CreationEntranceCell::class.java,
            SectionTitleCell::class.java,
            GeneralStickerCell::class.java,
            FavEmptyCell::class.java
        )
        lifecycleScope.launch {
            loadFavouriteStickers()
        }
    }

    /**
     * 加载收藏表情包
     */
    private suspend fun loadFavouriteStickers() {
        val prev = "0"
        loadContinuation?.let {
            val result = getFavouriteRepository().loadFavouriteStickers(false, prev)
            if (result is ApiFailData) {
                if (computeRootCauseCode(result.errorCode)) {
                    it.resume(ApiFailData(prev))
                } else {

                    if (result.errorMsg?.contains("anchor") == true
                        && prev != "0"
                    ) {
                        // prev的id已不存在，尝试刷新
                        val refreshResult =
                            getFavouriteRepository().loadFavouriteStickers(true, "0")
                        if (refreshResult is ApiFailData)
                            it.resume(ApiFailData(prev))
                    } else {
                        it.resume(ApiFailData(prev))
                    }
                }
            } else {
                it.resume(ApiSuccessData(true))
            }
            loadContinuation = null
        }
    }

    override fun onDestroy() {
        lifecycleScope.cancel()
    }

}
