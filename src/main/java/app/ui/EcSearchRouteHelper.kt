/*
 * Applies new-user landing rules to search params and sends middle-page clicks to the active
 * ecommerce search host. applyNewUserLanding matches the normalized keyword against
 * HistoryWordsCache words and fills that cache from activity_query_list when it is empty. A match
 * switches the target tab to the shop. dispatchMiddleSearch builds a trimmed copy of the params
 * and finds the current activity, or an optional top-host fallback. It then either drives the
 * intermediate-page state of an ecom host or rebinds the cache and suggest ability of an
 * EcSearchActivity.
 */
package app.ui

import android.app.Activity

import com.ss.android.ugc.aweme.ecommerce.search.page.EcSearchActivity
import com.ss.android.ugc.aweme.ecommerce.search.suggest.ability.ISearchSuggestContextAbilityNew
import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchIntermediateViewModelNew
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.inter.ISearchMiddleForECService
import com.ss.android.ugc.aweme.search.model.SearchResultParam

import org.json.JSONObject

object EcSearchRouteHelper {

    /**
     * 新用户落地判断：关键词命中新用户活动词，或来源为 SOURCE_MIDDLE_PAGE_NEW_USER 时标记 landingToNewUserPage；
     * 已标记时目标 Tab 设为商城。
     */
    fun applyNewUserLanding(param: SearchResultParam) {
        HistoryWordsCache.loadHistory(null, param)
        if (HistoryWordsCache.historyEnabled) {
            // A null keyword counts as empty and goes through the same normWord as the cached
            // words, so the membership test compares like with like.
            val keyword = param.keyword ?: ""
            val normalizedKeyword = HistoryWordsCache.normWord(keyword)
            var words: List<String> = HistoryWordsCache.historyWords
            if (words.isEmpty()) {
                // 缓存为空时解析 activity_query_list，归一化后写入缓存
                val json = HistoryWordsCache.activityParams?.get("activity_query_list").toString()
                val queryWords: List<String> = try {
                    GsonHolder.getInstance().getGson()
                        .fromJson<List<String>>(
                            json,
                            object : com.google.gson.reflect.TypeToken<List<String>>() {}.type
                        ) ?: emptyList()
                } catch (e: Exception) {
                    ArrayList()
                }
                for (word in queryWords) {
                    // Words go into the shared cache list itself, so later calls skip parsing; if
                    // nothing parsed, the cache stays empty and parsing repeats on each call.
                    HistoryWordsCache.historyWords.add(HistoryWordsCache.normWord(word))
                }
                words = HistoryWordsCache.historyWords
            }
            // Either a cached-word match or the SOURCE_MIDDLE_PAGE_NEW_USER enter method marks
            // landing; both have no effect when ecommerceNewUserModel is null.
            if (normalizedKeyword in words) {
                param.ecommerceNewUserModel?.landingToNewUserPage = true
            }
            if (param.enterMethod == SearchEnterFrom.SOURCE_MIDDLE_PAGE_NEW_USER.value) {
                param.ecommerceNewUserModel?.landingToNewUserPage = true
            }
        }

        // Runs even when history is disabled, so a landing flag already set on the param still
        // sends it to the shop tab.
        if (param.ecommerceNewUserModel?.landingToNewUserPage == true) {
            param.ecomTargetTab = EcPageName.SHOP
            param.landTap = "shop"
        }
    }

    /**
     * 中间页点击后，把搜索参数分发给当前的电商搜索宿主。
     */
    fun dispatchMiddleSearch(param: SearchResultParam) {
        // The copy sets shouldRecordInHistory to 0 and carries only the enter method, keyword,
        // attach card and new-user info; other fields keep the SearchResultParam defaults.
        val middleParam = SearchResultParam().apply {
            shouldRecordInHistory = 0
            enterMethod = param.enterMethod
            keyword = param.keyword
            resultAttachCard = param.resultAttachCard
            newUserExtraInfo = param.newUserExtraInfo
        }
        val ctxResolver: Activity? = SAFHelper.getCurrentActivity(null)
        // With no current activity, the top host is used only if the fallback experiment is on and
        // the ecom search tab is selected in it; otherwise activeHost is null and nothing is
        // dispatched.
        val activeHost = ctxResolver ?: run {
            if (!TopHostFallbackExperiment.isEnabled()) return@run null
            val holder = TopHostHolderProvider.topHolder()
            val hostActivity = holder?.getHostActivity()?.let { ViewModelFactory.unwrap(it) } as? HostActivity
            if (ServiceManager.get().getService(IEcomSearchService::class.java).isTabSelected(hostActivity)) {
                hostActivity
            } else {
                null
            }
        }
        val contextAdapter = SAFHelper.getCurrentFragment()
        if (activeHost is HostActivity) {
            val intermediateService = ServiceManager.get().getService(ISearchMiddleForECService::class.java)
            val searchViewModel: EcSearchIntermediateViewModelNew = ViewModelFactoryHelper.viewModelProviderFor(contextAdapter, activeHost)
                .get(EcSearchIntermediateViewModelNew::class.java)
            if (intermediateService.isEcomHost(activeHost)) {
                val intermediateState = intermediateService.getSearchInnerState(contextAdapter, activeHost)
                // An inner state at index 0 ends the dispatch before the view model or any state
                // is touched.
                if (intermediateState != null && intermediateState.currentIndex == 0) return
                // The view model gets the params first, then the interest indices are reset to 0;
                // the inner state is fetched again at each step instead of being held in a local.
                searchViewModel.searchParamLiveData.value = middleParam
                intermediateService.getSearchInnerState(contextAdapter, activeHost)?.let {
                    it.interestIndex = 0
                }
                intermediateService.getInterestState(contextAdapter, activeHost)?.let {
                    it.interest = 0
                }
                val currentState = intermediateService.getSearchInnerState(contextAdapter, activeHost)
                // A missing inner state or a non-zero innerState triggers submitSearch; with
                // innerState 0 only the view model update is made, and the inner state is reset in
                // both cases.
                if (currentState == null || currentState.innerState != 0) {
                    val hostListener = intermediateService.getSearchListener(contextAdapter, activeHost)
                    hostListener?.submitSearch(middleParam)
                }
                intermediateService.getSearchInnerState(contextAdapter, activeHost)?.resetState()
            } else if (activeHost is EcSearchActivity) {
                val sourceAbility = EcSearchCacheHolder.getSource(FragmentAbilityHost.hostOf(activeHost, null))
                if (sourceAbility != null) {
                    sourceAbility.bindParam(middleParam, true)
                }
                val contextAbility = AbilityResolver.getAbility(
                    FragmentAbilityHost.hostOf(activeHost, null),
                    ISearchSuggestContextAbilityNew::class.java,
                    null,
                )
                if (contextAbility != null) {
                    contextAbility.applySearchParam(middleParam)
                }
                CartReporter.reportEvent(
                    "rd_ec_search_request_trace",
                    JSONObject().apply {
                        put("scene", "middle_click")
                        put("is_native_request", 1)
                        put("enter_method", middleParam.enterMethod)
                        put("enter_from", middleParam.searchEnterParam?.enterSearchFrom)
                    },
                )
            }
        }
    }
}
