package app.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.bytedance.router.RouteIntent
import com.ss.android.ugc.aweme.ecommerce.search.page.EcSearchActivity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData
import com.ss.android.ugc.aweme.search.model.SearchResultParam

import kotlin.jvm.internal.AFwS231S0000000_9

object EcomSearchRouter {
    @JvmField
    var lastLaunchTime = 0L

    // Debounces launches: at most one launch per second is allowed.
    @JvmStatic
    fun isLaunchAllowed(): Boolean {
        val now = System.currentTimeMillis()
        val delta = now - lastLaunchTime
        lastLaunchTime = now
        return delta >= 1000L
    }

    @JvmStatic
    fun launchSearch(
        context: Context?,
        searchParam: SearchResultParam,
        searchParams: SearchEnterParam?,
        bundle: Bundle?,
        searchContextSource: SearchContextSource?,
        intent: RouteIntent?
    ) {
        val allowed: Boolean = isLaunchAllowed()
        if (!allowed || context == null) {
            ServiceManager.get().getService(IEcomSearchService::class.java).navigateWithCallback(null, searchParam, "cannot_launch", null)
        } else {
            val interceptStartTime: Long = System.currentTimeMillis()
            if (SearchLaunchMonitor.pendingTrace != null) {
                System.currentTimeMillis()
            }
            val interceptEndTime: Long = System.currentTimeMillis()
            val createEndTime: Long = System.currentTimeMillis()
            if (searchParam.getKeyword() != null && searchContextSource != null) {
                searchContextSource.getImmutableData()?.getSearchSessionModel()?.getSearchSessionId()
            }

            searchParam.setSearchEnterParam(searchParams)
            if (searchContextSource != null) {
                val tabType: String? = searchContextSource.getImmutableData()?.getSearchEcommerceModel()?.getSingleTabType()
                if (tabType != null) {
                    searchParam.setSingleTabType(tabType)
                }
            }

            SearchTabs.prepare(searchParam)

            // A requested tab switch only notifies the open search page instead of launching a new one.
            if (!TextUtils.isEmpty(searchParam.getSwitchTab())) {
                var tabName = searchParam.getSwitchTab()
                if (tabName == "challenge") {
                    tabName = SearchTab.HASHTAG.getTabName()
                }

                val index: Int = SearchTabs.orderedTabs.indexOf(SearchTab.Companion.parse(tabName))
                if (searchParam.getFilterOption().isDefaultOption()) {
                    SearchEventBus.post(MapEvent())
                } else {
                    searchParam.getFilterOption()
                    SearchEventBus.post(MapEvent(0))
                }

                return
            }

            val preGlobalRefresh: Boolean = searchParams != null && TextUtils.equals(searchParams.getEnterSearchFrom(), "homepage_hot")
            val isHomepageFollow: Boolean = searchParams != null && TextUtils.equals(searchParams.getEnterSearchFrom(), "homepage_follow")
            val isRedirectToSearch: Boolean = ServiceManager.get().getService(IMSAdaptionService::class.java).shouldAdapt(context)
            if (searchContextSource != null) {
                SearchSessionReporter.report(searchContextSource, if (searchParams == null) SearchEnterParam() else searchParams)
            }

            ServiceManager.get().getService(IEcomSearchService::class.java).navigateWithCallback(null, searchParam, "before_page", AFwS231S0000000_9.`get$arr$`(474))
            if (context is Activity && !isRedirectToSearch && !preGlobalRefresh && !isHomepageFollow) {
                val pageId: String = EcSearchActivity._pnsPageId
                EcSearchLauncher.launch(
                    context,
                    searchParam,
                    searchParams,
                    if (bundle != null) bundle else (if (!searchParam.getRemoveAnimation()) ActivityOptionsFactory.create(context as Activity).getOptionsBundle() else null),
                    searchContextSource,
                    intent
                )
            } else {
                val pageId: String = EcSearchActivity._pnsPageId
                EcSearchLauncher.launch(context, searchParam, searchParams, null, searchContextSource, intent)
            }

            val searchTiming: SearchTiming? = SearchTraceTracker.assemTiming
            if (searchTiming != null) {
                searchTiming.interceptEndTime = System.currentTimeMillis()
            }

            SearchTraceTracker.markBlankInit(PitayaTimingStage.INTERCEPT_END, null)
        }
    }

    @JvmStatic
    fun launchEntranceSearch(
        context: Context?,
        searchResultParam: SearchResultParam,
        searchParams: SearchEnterParam?,
        searchContextSource: SearchContextSource?,
        url: Uri
    ) {
        val allowed: Boolean = isLaunchAllowed()
        if (!allowed || context == null) {
            return
        }

        searchResultParam.setSearchEnterParam(searchParams)
        if (searchContextSource != null) {
            val tabType: String? = searchContextSource.getImmutableData()?.getSearchEcommerceModel()?.getSingleTabType()
            if (tabType != null) {
                searchResultParam.setSingleTabType(tabType)
            }
        }

        val activity: HostActivity? = TuxDialogHelper.resolveActivity(context)
        if (activity != null) {
            val service: IEcomSearchService? = pluggableSpi(IEcomSearchService::class.java) as IEcomSearchService?
            service?.navigateWithCallback(null, searchResultParam, "before_page", AFwS231S0000000_9.`get$arr$`(475))

            val endToEndSession = searchParams?.getEndToEndSession()
            val immutableData = EcResultImmutableData(
                searchResultParam,
                searchResultParam.getSearchEnterParam()?.getEcSearchSessionId(),
                searchResultParam.getSearchEnterParam()?.getTrafficSourceList(),
                searchContextSource,
                SearchSessionCache.resolveEndToEndSession(endToEndSession),
                url.toString(),
                searchResultParam.getSearchEnterParam()?.getMallExtraInfo()
            )

            val ecomService: IEcomSearchService = ServiceManager.get().getService(IEcomSearchService::class.java)
            ecomService.bindTabView(activity, immutableData)
        }
    }

    @JvmStatic
    fun launchEcomTab(
        context: Context?,
        searchResultParam: SearchResultParam,
        searchParams: SearchEnterParam?,
        searchContextSource: SearchContextSource?,
        hasSubTabValue: Boolean
    ) {
        val allowed: Boolean = isLaunchAllowed()
        if (!allowed || context == null) {
            return
        }

        searchResultParam.setSearchEnterParam(searchParams)
        if (searchContextSource != null) {
            val tabType: String? = searchContextSource.getImmutableData()?.getSearchEcommerceModel()?.getSingleTabType()
            if (tabType != null) {
                searchResultParam.setSingleTabType(tabType)
            }
        }

        if (hasSubTabValue) {
            searchResultParam.setSingleTabType("shop")
        }

        val activity: HostActivity? = TuxDialogHelper.resolveActivity(context)
        if (activity != null) {
            val service: IEcomSearchService? = pluggableSpi(IEcomSearchService::class.java) as IEcomSearchService?
            service?.navigateWithCallback(null, searchResultParam, "before_page", AFwS231S0000000_9.`get$arr$`(476))

            val ecomService: IEcomSearchService = ServiceManager.get().getService(IEcomSearchService::class.java)
            ecomService.handleResultClick(searchResultParam, searchParams, searchContextSource, activity)
        }
    }

    @JvmStatic
    fun launchEntranceSearchWithEntrance(
        context: Context?,
        searchResultParam: SearchResultParam,
        searchParams: SearchEnterParam?,
        searchContextSource: SearchContextSource?,
        url: Uri
    ) {
        val ecSearchEntranceData: ECSearchEntranceData? = searchParams?.getEcSearchEntranceData()
        val entranceSource: Int = if (ecSearchEntranceData != null) {
            EcEntranceSourceMapper.toSource(ecSearchEntranceData)
        } else {
            EcSearchEntranceSource.DEFAULT.getValue()
        }
        if (ShopTabEntranceConfig.shouldOpenShopTab(entranceSource)) {
            launchEcomTab(context, searchResultParam, searchParams, searchContextSource, true)
        }

        val allowed: Boolean = isLaunchAllowed()
        if (!allowed || context == null) {
            return
        }

        searchResultParam.setSearchEnterParam(searchParams)
        if (searchContextSource != null) {
            val tabType: String? = searchContextSource.getImmutableData()?.getSearchEcommerceModel()?.getSingleTabType()
            if (tabType != null) {
                searchResultParam.setSingleTabType(tabType)
            }
        }

        val activity: HostActivity? = TuxDialogHelper.resolveActivity(context)
        if (activity != null) {
            val service: IEcomSearchService? = pluggableSpi(IEcomSearchService::class.java) as IEcomSearchService?
            service?.navigateWithCallback(null, searchResultParam, "before_page", AFwS231S0000000_9.`get$arr$`(477))

            val endToEndSession = searchParams?.getEndToEndSession()
            val immutableData = EcResultImmutableData(
                searchResultParam,
                searchResultParam.getSearchEnterParam()?.getEcSearchSessionId(),
                searchResultParam.getSearchEnterParam()?.getTrafficSourceList(),
                searchContextSource,
                SearchSessionCache.resolveEndToEndSession(endToEndSession),
                url.toString(),
                searchResultParam.getSearchEnterParam()?.getMallExtraInfo()
            )

            val ecomService: IEcomSearchService = ServiceManager.get().getService(IEcomSearchService::class.java)
            ecomService.bindDealsItem(immutableData, searchParams, activity)
        }
    }
}
