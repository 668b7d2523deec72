package app.ecommerce.clicks

import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.AbilityRegistry
import app.ui.AbilityScope
import app.ui.AccountProxy
import app.ui.AccountUserServiceImpl
import app.ui.AdClickType
import app.ui.BlankPageEntranceView
import app.ui.CellTagHelper
import app.ui.DiscloseRankingReasonConfig
import app.ui.EcContainerStrategy
import app.ui.EncodedString
import app.ui.EntranceConfigStore
import app.ui.EntranceSource
import app.ui.EntranceType2
import app.ui.EntranceTypeResolver
import app.ui.EventTracker
import app.ui.FeatureSetting10
import app.ui.FragmentUtils2
import app.ui.HalfShopEntranceView
import app.ui.HistoryPageHolder
import app.ui.LiveEntryProductView
import app.ui.PhotoSearchCache
import app.ui.PhotoSearchLogReporter
import app.ui.ProductShowReporter
import app.ui.ProtectedCalls
import app.ui.RepeatSearchGuideHelper
import app.ui.RepeatSearchGuideHelper2
import app.ui.ReportMapWrapper
import app.ui.SearchCardTracker
import app.ui.SearchContext
import app.ui.SearchMiniCloseSource
import app.ui.SearchRuntimeState
import app.ui.SearchSwipeTrackerProvider
import app.ui.SearchTracker
import app.ui.ShopCardUtils
import app.ui.SmartSearchExitReason
import app.ui.StringBuilderUtils
import app.ui.Task8
import app.ui.ThrottledClickListener7
import app.ui.TrendingWordsEntrance
import app.ui.UpdateAwemeEnterRoomConfigAction
import app.ui.ValueBox
import app.ui.ViewClickThrottle2
import app.ui.VisualSearchType
import app.ui.forAweme

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.config.RomaSchemaGroupSearchSettings
import com.ss.android.ugc.aweme.ecommerce.search.general.storecard.skeleton.EcStoreLiveAssem
import com.ss.android.ugc.aweme.ecommerce.search.general.storecard.skeleton.EcStoreLiveV2Assem
import com.ss.android.ugc.aweme.ecommerce.search.general.storecard.widget.EcHintInfoAssem
import com.ss.android.ugc.aweme.ecommerce.search.general.storecard.widget.EcStoreInfoAssem
import com.ss.android.ugc.aweme.ecommerce.search.general.storecard.widget.EcStoreInfoV2Assem
import com.ss.android.ugc.aweme.ecommerce.search.result.ui.AlienCardLandingDynamicSearchShopFragment
import com.ss.android.ugc.aweme.ecommerce.search.result.ui.HalfDynamicSearchShopFragment
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.video.assem.VideoVerticalAssem
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ECSearchBarAssem
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ISearchBarContextAbility
import com.ss.android.ugc.aweme.ecommerce.search.vision.result.PhotoSearchResultFragment
import com.ss.android.ugc.aweme.ecommerce.search.vision.result.PhotoSearchSingleDetectionFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.service.ILanguageService
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.NavigateAbility
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchOnlinePovCardAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.streaming.Top1SearchStreamRetryCell
import com.ss.android.ugc.aweme.search.pages.result.topsearch.helppost.ui.SearchHelpPostCardContentAssem
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.SearchSevenSplitScreenFragment
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.assem.VisualSearchHeaderContainerAssem
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.SmartSearchPanelFragment
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.aweme.vision.IPhotoSearchService
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchLogEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchPdpEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchToolsEnterParams

import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AwS368S0200000_9
import kotlin.jvm.internal.AwS403S0200000_9
import kotlin.jvm.internal.AwS536S0100000_9
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS571S0100000_9

/**
 * 该组件用来防抖点击操作。
 * @param target 点击时操作的对象
 * @param switchIndex 切换 index，决定执行哪一段点击逻辑，范围为 [0, 36]。
 * */
open class DebouncedClickListener2 : ThrottledClickListener7 {
    // 用来指示切换点击逻辑
    @JvmField
    val switchIndex: Int

    // 点击时操作的对象
    @JvmField
    var target: Any?

    constructor(target: SearchHelpPostCardContentAssem, switchIndex: Int) : super(500L) {
        this.switchIndex = switchIndex
        this.target = target
    }

    constructor(target: Any?, switchIndex: Int) : super(700L) {
        this.switchIndex = switchIndex
        this.target = target
    }

    final override fun onThrottledClick(v: View?) {
        when(switchIndex) {
            0 -> {
                if (v != null) {
                    (target as ((View) -> Any?)).invoke(v)
                }
            }
            1 -> {
                if (v != null) {
                    val fragment = target as PhotoSearchResultFragment
                    val isLogin = (AccountProxy.userService() as AccountUserServiceImpl).isLogin()
                    val bizContext = fragment.viewModel
                    val config = bizContext?.entranceConfig
                    if (isLogin && config?.enableRepeatSearchGuide == true) {
                        val repo = PhotoSearchCache.getPreloadRepo()

                        val lastTimeStamp =
                            repo.getLong("last_show_repeat_search_guide_time", -1L)
                        // 从未展示过重复搜索引导时先展示引导
                        if (lastTimeStamp <= 0L) {
                            repo.storeLong(
                                "last_show_repeat_search_guide_time",
                                System.currentTimeMillis()
                            )
                            RepeatSearchGuideHelper2.showRepeatSearchGuide(fragment, bizContext)
                            return
                        }
                    }
                    bizContext?.dismissPage()
                    fragment.activity?.finish()
                }
            }
            2 -> {
                if (v != null && !RepeatSearchGuideHelper.showRepeatSearchGuide(target as PhotoSearchSingleDetectionFragment)) {
                    val fragment = target as PhotoSearchSingleDetectionFragment
                    val mock = fragment.parentFragment
                    (mock as? Task8)?.finish()
                    val bizContext = fragment.viewModel
                    bizContext?.dismissPage()
                }
            }
            3 -> {
                if(v != null) {
                    val scope = CellTagHelper.getCellTag(target as Top1SearchStreamRetryCell)
                    if (scope != null) {
                        AbilityRegistry.getAbility(scope, ISearchPovCardAbility::class.java, null)?.onCardUnbind()
                    }

                    val scope1 = CellTagHelper.getCellTag(target as Top1SearchStreamRetryCell)
                    if (scope1 != null) {
                        AbilityRegistry.getAbility(scope1, ISearchOnlinePovCardAbility::class.java, null)?.onCardClick()
                    }
                }
            }
            4 -> {
                if(v != null)
                (target as SearchHelpPostCardContentAssem).onClick(v)
            }
            5 -> {
                if(v != null)
                (target as SearchHelpPostCardContentAssem).onClick(v)
            }
            6 -> {
                if(v != null)
                (target as SearchHelpPostCardContentAssem).onClick(v)
            }
            7 -> {
                if(v != null)
                (target as SearchHelpPostCardContentAssem).onClick(v)
            }
            8 -> {
                if(v != null)
                (target as SearchHelpPostCardContentAssem).onClick(v)
            }
            9 -> {
                if(v != null) {
                    (target as TrendingWordsEntrance).onClick?.invoke()
                    EventTracker.logEvent("trending_words_click", (target as TrendingWordsEntrance).buildParams().eventParams)
                    (target as TrendingWordsEntrance).buildRoute((target as TrendingWordsEntrance).context)?.open()
                }
            }
            10 -> {
                if(v != null) {
                    (target as BlankPageEntranceView).onClick?.invoke()
                    val entrance = target as BlankPageEntranceView
                    val params = entrance.buildParams()
                    params.putParam("enter_from", entrance.entranceModel.enterFrom)
                    params.putParam("search_entrance", entrance.entranceModel.searchEntrance)
                    params.putParam("enter_method", "enter")
                    params.putParam("search_keyword", entrance.entranceModel.keyword)

                    EventTracker.logEvent("enter_search_blankpage", params.eventParams)
                    (target as BlankPageEntranceView).buildRoute((target as BlankPageEntranceView).context)?.open()
                }
            }
            11 -> {
                if(v != null ){
                    (target as HalfShopEntranceView).onClick?.invoke()
                    val entrance = target as HalfShopEntranceView
                    val entrying = (FeatureSetting10.setting.value as Number).toInt()
                    // 开关为 1 时，仅在容器配置明确开启时才上报
                    val shouldLog = if (entrying == 1) {
                        val configFlag = EntranceConfigStore.getGlobalConfig(entrance.entranceModel.entranceTypeId)
                            .get(EcContainerStrategy.FLAG_KEY)
                        EcContainerStrategy.parseFlag(configFlag?.toString()) == true
                    } else {
                        true
                    }
                    if (shouldLog) {
                        val params = entrance.buildParams()
                        val routeType = EntranceTypeResolver.resolveType(entrance.entranceModel.entranceTypeId, null, null)
                        val blankPageType = when (routeType) {
                            EntranceType2.NINE_PERCENT_SHOP.value -> "90percent_page"
                            EntranceType2.HALF_SHOP.value -> "half_shop_page"
                            else -> "fullpage"
                        }
                        params.appendParam("enter_from", entrance.entranceModel.enterFrom)
                        params.appendParam("search_entrance", entrance.entranceModel.searchEntrance)
                        params.appendParam("blankpage_type", blankPageType)
                        params.appendParam("enter_method", "enter")
                        params.appendParam("enter_action", "enter")
                        params.appendParam("search_keyword", "")
                        EventTracker.logEvent("enter_search_blankpage", params.eventParams)
                    }
                    (target as HalfShopEntranceView).buildRoute((target as HalfShopEntranceView).context)?.open()
                }
            }
            12 -> {
                if(v != null) {
                    val service = pluggableSpi(IEcomSearchService::class.java) as IEcomSearchService?
                    if (service != null) {
                        val resultParam = (target as HalfDynamicSearchShopFragment).resultData?.searchResultParam
                        val p = AFwS231S0000000_9.`get$arr$`(370)
                        service.navigateWithCallback(null, resultParam, "close", p)
                    }

                    (target as HalfDynamicSearchShopFragment).dismiss()
                }
            }
            13 -> {
                if(v != null) {
                    if ((target as AlienCardLandingDynamicSearchShopFragment).flagThree) {
                        (target as AlienCardLandingDynamicSearchShopFragment).getFlagThree(
                            v.context,
                            AwS403S0200000_9(target as AlienCardLandingDynamicSearchShopFragment, v, 56)
                        )
                    }
                }
            }
            14 -> {
                if(v != null) {
                    if ((target as AlienCardLandingDynamicSearchShopFragment).flagThree) {
                        (target as AlienCardLandingDynamicSearchShopFragment).getFlagThree(
                            v.context,
                            AwS536S0100000_9(target as AlienCardLandingDynamicSearchShopFragment, 1184)
                        )
                    }
                }
            }
            15 -> {
                if(v != null) {
                    ((target as ValueBox<*>).element as DialogFragment?)?.dismiss()
                }
            }
            16 -> {
                if(v != null)
                (target as VideoVerticalAssem).recyclerView?.scrollToPosition(0)
            }
            17 -> {
                if(v != null) {
                    (target as LiveEntryProductView).onAttachCallback()
                    ProductShowReporter.report(
                        (target as LiveEntryProductView).logContext,
                        (target as LiveEntryProductView).pageId,
                        (target as LiveEntryProductView).anchorId,
                        (target as LiveEntryProductView).sourceId,
                        (target as LiveEntryProductView).liveModel,
                        "search_live_shownow_banner",
                        (target as LiveEntryProductView),
                        true,
                        (target as LiveEntryProductView).extraParam2,
                        PageFinder.via((target as LiveEntryProductView).rootView),
                        (target as LiveEntryProductView).bindingCallback,
                        null,
                        2048
                    )
                }
            }
            18 -> {
                if(v != null){
                    val behaviorAbility = (target as SmartSearchPanelFragment).getSheetBehaviorAbility()
                    val collapsedHeight = behaviorAbility?.getCollapsedHeight()
                    // 面板处于状态 5、1、2 时不处理点击
                    if (collapsedHeight == 5 ||
                        collapsedHeight == 1 ||
                        collapsedHeight == 2
                    ) return
                    SearchTracker.startRequest((target as SmartSearchPanelFragment).getRootVM().imprId, if((target as SmartSearchPanelFragment).getRootVM().isFullPanel) VisualSearchType.PANEL_FULL else VisualSearchType.DEFAULT, (target as SmartSearchPanelFragment).getRootVM().mobData?.sessionId ?: ("") , SmartSearchExitReason.TAP_VIDEO)
                    (target as SmartSearchPanelFragment).hideSheet()
                }
            }
            19 -> {
                if(v != null) {
                    val enterMethod =
                        (target as SmartSearchPanelFragment).arguments?.getString("enter_method")
                            ?: ""
                    val enterFrom =
                        (target as SmartSearchPanelFragment).arguments?.getString("enter_from")
                            ?: ""
                    SearchTracker.trackClick(enterMethod, enterFrom, "click_close")
                    SearchTracker.startRequest((target as SmartSearchPanelFragment).getRootVM().imprId, if((target as SmartSearchPanelFragment).getRootVM().isFullPanel) VisualSearchType.PANEL_FULL else VisualSearchType.DEFAULT, (target as SmartSearchPanelFragment).getRootVM().mobData?.sessionId ?: "" , SmartSearchExitReason.CLICK_CLOSE_BUTTON)
                    (target as SmartSearchPanelFragment).hideSheet()
                }
            }
            20 -> {
                if(v != null) {
                    val behaviorAbility = (target as SearchSevenSplitScreenFragment).getSplitSheetAbility()
                    val collapsedHeight = behaviorAbility?.getCollapsedHeight()
                    // 面板处于状态 5、1、2 时不处理点击
                    if (collapsedHeight == 5 ||
                        collapsedHeight == 1 ||
                        collapsedHeight == 2
                    ) return
                    (target as SearchSevenSplitScreenFragment).closeSource = SearchMiniCloseSource.CLICK_BLANK_AREA
                    if ((target as SearchSevenSplitScreenFragment).backPressHandled) return
                    (target as SearchSevenSplitScreenFragment).backPressHandled = true
                    (target as SearchSevenSplitScreenFragment).getSplitSheetAbility()?.setSheetState(5)
                }
            }
            21 -> {
                if(v != null) {
                    if (!ViewClickThrottle2.isThrottled(v)) {
                        (target as ECSearchBarAssem).getViewModel()
                        val rawUrl = RomaSchemaGroupSearchSettings.getSettings().romaSchemaPageFilterPanelNew
                        val url = UriProtector.parse(rawUrl).buildUpon()
                            .appendQueryParameter("tab_name", "store")
                            .appendQueryParameter("height", "110")
                            .appendQueryParameter("status_bar_bg_color", "00000080")
                            .toString()
                        val route = SmartRouter.buildRoute(v.context, url)
                        route.open()
                    }
                }
            }
            22 -> {
                if(v != null && (target as ECSearchBarAssem).getViewModel().isInputEnabled()) {
                    val contextAbility = AbilityRegistry.getAbility(
                        AbilityRegistry.getScope(target as ECSearchBarAssem),
                        ISearchBarContextAbility::class.java,
                        null
                    )

                    val resultController = contextAbility?.getSearchResultController()
                    resultController?.onPageShown()
                    val editText = (target as ECSearchBarAssem).getAiInputView()
                    if (editText != null) {
                        editText.setCursorVisible(true)
                        editText.requestFocus()
                        KeyboardUtils.showKeyboard(editText)
                    }
                }
            }
            23 -> {
                if(v != null){
                    (target as ECSearchBarAssem).getAiInputView()?.setText("")
                }
            }
            24 -> {
                if(v != null) {
                    (target as ECSearchBarAssem).collapseSearchBar()
                }
            }
            25 -> {
                if(v != null) {
                    (target as ECSearchBarAssem).collapseSearchBar()
                }
            }
            26 -> {
                if(v != null) {
                    SearchSwipeTrackerProvider.getOrNull(AbilityRegistry.getScope(target as ECSearchBarAssem))
                        ?.trackClick("click_cancel")
                    SearchRuntimeState.lastQuery = ProtectedCalls.getText(
                        (target as ECSearchBarAssem).getSearchEditText(),
                        EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWkPY9z6oqz6OijJQuBH9iHM3bAWDHUeYq3Zs=", null)
                    ).toString()
                    SearchRuntimeState.lastClearTime = System.currentTimeMillis()
                    (target as ECSearchBarAssem).getSearchEditText().setText("")
                    if (!(target as ECSearchBarAssem).getSearchEditText().isFocused) {
                        (target as ECSearchBarAssem).getSearchEditText().requestFocus()
                    }
                }
            }
            27 -> {
                if(v != null) {
                    (target as ECSearchBarAssem).submitSearch()
                }
            }
            28 -> {
                if(v != null) {
                    val phofrom=System.currentTimeMillis()
                    PhotoSearchLogReporter.sendEvent("photo_search_history_click", (target as HistoryPageHolder).recordVm.enterParams, AwS569S0100000_7(target as HistoryPageHolder, 688))
                    val fragMents=(target as HistoryPageHolder).selectedRecord
                    if(fragMents != null){
                        val pringmg=(target as HistoryPageHolder).recordVm
                        val contxt=v.context
                        val key=(target as HistoryPageHolder).recordTab
                        val enterParams=pringmg.enterParams
                        enterParams?.copy()?.let {bindComponent->
                            val entityObj=bindComponent
                            entityObj.photoSearchExtra = fragMents.extraParams?.let { HashMap(it) }

                            if (entityObj.toolsParams == null) {
                                entityObj.toolsParams = PhotoSearchToolsEnterParams(null, null, "", null, null, null, null)
                            }
                            if (entityObj.pdpParams == null) {
                                entityObj.pdpParams = PhotoSearchPdpEnterParams(null, null, null, null, null, null, null)
                            }
                            if (entityObj.logParams == null) {
                                entityObj.logParams = PhotoSearchLogEnterParams(
                                    null, null, null, null, null, null, null,
                                    null, null, null, null, null, null
                                )
                            }
                            if (entityObj.businessParams == null) {
                                entityObj.businessParams = PhotoSearchBusinessEnterParams(
                                    null, null, null, null, "",
                                    0, "", "", "", null, null, null, "", "", "", null, null, null,
                                    null, EntranceSource.MALL.value, null, null, null, null, null, null, null,
                                    System.currentTimeMillis().toString()
                                )
                            }

                            entityObj.businessParams?.enterMethod = "photo_search_history"
                            entityObj.logParams?.photoSearchTypeDetail = key.key
                            entityObj.toolsParams?.localFilePath = fragMents.imageUrl
                            entityObj.toolsParams?.searchTime = phofrom
                            entityObj.pdpParams?.rawPhotoSource = key.key
                            entityObj.pdpParams?.enterProductId = fragMents.extraParams?.get("product_id")?.toString()
                            entityObj.logParams?.photoSearchModule = "visual_search"
                            PhotoSearchLogReporter.sendEvent("photo_search_icon_click_return", entityObj, AwS571S0100000_9(contxt, 641));
                            ServiceManager.get().getService(IPhotoSearchService::class.java).openPhotoSearch(contxt, entityObj, null, null, null)
                            pringmg.navigated = true
                        }
                    }
                }
            }
            29 -> {
                if(v != null) {
                    val assem = target as EcStoreLiveAssem
                    assem.renderData?.aweme?.let { item ->
                        val obj = AbilityRegistry.findAbility(AbilityRegistry.getScope(assem), NavigateAbility::class.java)
                        val searchWord = ValueBox<String>()
                        searchWord.element = ""
                        try {
                            searchWord.element = (AbilityRegistry.findAbility(
                                AbilityRegistry.getScope(assem),
                                ISearchContextAbility::class.java
                            )
                                .getSearchContextHolder()
                                .getContext() as SearchContext)
                                .searchKeyword
                        } catch(e: Exception) {
                            // 取不到搜索词时保持为空字符串
                        }
                        val getOpenLiveRoomParams = AwS368S0200000_9(assem, searchWord, 145)
                        val builder = BtmSDK.createReportParams("a2270.b6880.c3812.d4738", PageFinder.via(assem.getContainer()))
                        if (ShopCardUtils.isEcomCard(assem.renderData?.searchBase?.shopCard)) {
                            item.isAd = true
                            item.awemeRawAd = assem.renderData?.searchBase?.shopCard?.awemeRawAd
                            assem.coverBinder?.bindClickType(AdClickType.LIVE_COVER)
                        }
                        if (!obj.isNavigable()) {
                            obj.openLiveRoom(AbilityRegistry.getScope(assem), item, getOpenLiveRoomParams)
                            return
                        }

                        item.forAweme().attach(UpdateAwemeEnterRoomConfigAction(getOpenLiveRoomParams))
                        obj.openProductDetail(AbilityRegistry.getScope(assem), item, ReportMapWrapper(builder), false, null, null)
                    }
                }
            }
            30 -> {
                if(v != null)
                (target as EcStoreLiveV2Assem).jumpToShopBag(false, null, null)
            }
            31 -> {
                if(v != null) {
                    val assem = target as EcHintInfoAssem
                    val route=SmartRouter.buildRoute(assem.getAssemContext(), "aweme://webview")
                    val shopCard=StringBuilderUtils.newBuilder().append("https://support.example/")
                    var ThreeLanguage=ServiceManager.get().getService(ILanguageService::class.java).getAppLanguage()
                    if (ThreeLanguage == "he") {
                        ThreeLanguage = "he_IL"
                    } else if (ThreeLanguage == "zh-Hant") {
                        ThreeLanguage = "zh-Hant-TW"
                    }
                    route.withParam(
                        "url",
                        StringBuilderUtils.build(
                            shopCard.append(ThreeLanguage)
                                .append("/using-app/exploring-videos/managing-personalization-on-app")
                        )
                    )
                    route.withParam("use_spark",true)
                    route.open()
                    DiscloseRankingReasonConfig.getDiscloseRankingReason().let {
                        if (it == 1) {
                            SearchCardTracker.trackSearchEvent(AbilityRegistry.getScope(assem),"tiktokec_personalized_search_text_click")
                        }
                    }
                }
            }
            32 -> {
                if(v != null) {
                    (target as EcStoreInfoAssem).openShopPage(v, "click_info", "goods_click_photo")
                }
            }
            33 -> {
                if(v != null) {
                    (target as EcStoreInfoAssem).openShopPage(v, "enter_shop_button", "goods_click_button");
                }
            }
            34 -> {
                if(v != null) {
                    (target as EcStoreInfoV2Assem).openShopPage(v, "click_info", "goods_click_photo");
                }
            }
            35 -> {
                if(v != null) {
                    (target as EcStoreInfoV2Assem).openShopPage(v,
                        "enter_shop_button",
                        "goods_click_button")
                }
            }
            36 -> {
                if(v != null) {
                    val fragment = FragmentUtils2.fragmentOf(target as VisualSearchHeaderContainerAssem)
                    if (fragment != null) {
                        val scope = AbilityScope.forFragment(fragment, null)
                        val ability = AbilityRegistry.getAbility(
                            scope,
                            IVisualSearchRootFragmentAbility::class.java,
                            null
                        )
                        ability?.hideLoading()
                    }
                }
            }
            else -> super.onThrottledClick(v)
        }
    }
}
