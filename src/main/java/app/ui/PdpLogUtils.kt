/*
 * Builds tracking parameters for the product detail page: installment plan fields, a brand tag
 * string, and search log parameters. applySearchParams reads enter_from_info and entrance_info
 * from queryParams and fetches log params from the search dependency service. It then adds
 * search_entrance_second and source_module from the ecommerce search service. Finally it spreads
 * the result into searchParams, the entrance_info JSON, queryParams and the starter's track
 * params, according to the onlyToURL and onlyToSDKParams flags. Any exception is reported, and
 * writes made before the failure stay in place.
 */
package app.ui

import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrandInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeaPaymentInstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.dependency.search.SearchDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecsearch.IEcomSearchDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.search.ISearchDependencyService
import com.ss.android.ugc.aweme.ecommerce.search.saas.EcomSearchDependencyService
import org.json.JSONObject

object PdpLogUtils {
    /**
     * A null plan yields only is_cc_installment = 0; otherwise the flag is 1 and the plan details
     * are merged in.
     */
    fun buildInstallmentParams(plan: SeaPaymentInstallmentPlan?): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        if (plan == null) {
            params["is_cc_installment"] = 0
            return params
        }
        params["is_cc_installment"] = 1
        params.putAll(buildInstallmentDetails(plan))
        return params
    }

    fun buildInstallmentDetails(plan: SeaPaymentInstallmentPlan): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        val isInterestFree = plan.interestIsFree == true
        // The free installment count equals the tenure only when interestIsFree is true, so tenure
        // 6 interest-free gives 6, and anything else gives 0.
        val freeInterestInstallmentCnt = if (isInterestFree) {
            plan.tenure
        } else {
            0
        }
        // Missing numeric fields default to 0 and missing text fields to an empty string.
        params["total_installment_cnt"] = plan.tenure ?: 0
        params["amount_per_installment"] = plan.monthlyRepayment ?: ""
        params["is_free_interest"] = if (plan.interestIsFree == true) 1 else 0
        params["free_interest_installment_cnt"] = freeInterestInstallmentCnt ?: 0
        params["original_interest"] = plan.tenureInterest ?: ""
        params["original_total_interest"] = plan.totalInterest ?: ""
        params["sales_interest"] = plan.tenureInterestActual ?: ""
        params["sales_total_interest"] = plan.totalInterestActual ?: ""
        return params
    }

    /**
     * seller_logo comes first when prefix is non-null, followed by each label's official type
     * string. A prefix plus one label of type X gives "seller_logo, X", and no tags give an empty
     * string.
     */
    fun buildBrandTags(brandInfo: BrandInfo): String {
        val tags = mutableListOf<String>()
        if (brandInfo.prefix != null) {
            tags.add("seller_logo")
        }
        brandInfo.brandLabels?.forEach { label ->
            label.officialLabel?.labelTypeStr?.let { tags.add(it) }
        }
        return tags.joinToString(", ")
    }

    fun copyParam(
        target: EventParams5,
        key: String,
        source: Map<String, Any?>?,
    ) {
        // A null source, or a missing or null value for key, leaves target unchanged.
        if (source == null) return
        source[key]?.let { target.put(key, it) }
    }

    fun applySearchParams(
        queryParams: MutableMap<String, Any?>,
        onlyToURL: Boolean,
        searchParams: EventParams5?,
        onlyToSDKParams: Boolean,
        starterParam: IPdpStarter.PdpEnterParam?
    ) {
        try {
            val enterFromInfo = queryParams["enter_from_info"]
            val searchResultId = queryParams["search_result_id"]
            // entrance_info is parsed from the value's toString, so malformed JSON throws and is
            // reported by the catch below, even when enter_from_info is absent.
            val entranceInfo = if (queryParams.containsKey("entrance_info")) {
                JSONObject(queryParams["entrance_info"].toString())
            } else {
                null
            }
            // Without enter_from_info none of the destinations is modified.
            if (enterFromInfo == null) return
            val lineupRoomId = entranceInfo?.optString("lineup_room_id", "") ?: ""
            val searchService: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceRegistry.INITIALIZER.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                searchService = SearchDependencyService.createISearchDependencyServicebyMonsterPlugin(false)
                ServiceCreationMonitor.report(
                    elapsedRealtime,
                    1,
                    ISearchDependencyService::class.java.name,
                    searchService?.javaClass?.name,
                    searchService != null
                )
            } else {
                ServiceRegistry.INITIALIZER.ensureInitialized()
                searchService = ServiceRegistry.PROVIDER.getService(ISearchDependencyService::class.java)
            }
            // A null service makes this cast throw, which aborts the whole method through the
            // catch below.
            val logParams =
                (searchService as ISearchDependencyService).getLogParamsFromSearch(
                    enterFromInfo.toString(),
                    lineupRoomId,
                    "search_id",
                    "search_result_id",
                    "search_entrance",
                    "list_item_id",
                    "click_recom_search_entrance",
                    "last_from_group_id"
                )
            // A mutable copy is needed so the two extra keys can be added without touching the
            // service's map.
            val logParamsCopy = logParams.toMutableMap()
            val ecomService: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceRegistry.INITIALIZER.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                ecomService = EcomSearchDependencyService.createIEcomSearchDependencyServicebyMonsterPlugin(false)
                ServiceCreationMonitor.report(
                    elapsedRealtime,
                    1,
                    IEcomSearchDependencyService::class.java.name,
                    ecomService?.javaClass?.name,
                    ecomService != null
                )
            } else {
                ServiceRegistry.INITIALIZER.ensureInitialized()
                ecomService = ServiceRegistry.PROVIDER.getService(IEcomSearchDependencyService::class.java)
            }
            val ecomSearchService = ecomService as IEcomSearchDependencyService
            // 添加search_entrance_second source_module
            val searchEntranceSecond =
                ecomSearchService.getParamByName("search_entrance_second")
            // The value is added only when it has text and the search log params did not already
            // supply the key.
            if (searchEntranceSecond != null && StringChecks.hasText(searchEntranceSecond)) {
                if (!logParamsCopy.containsKey("search_entrance_second")) {
                    logParamsCopy["search_entrance_second"] = searchEntranceSecond
                }

            }
            val sourceModule = ecomSearchService.getParamByName("source_module")
            if (sourceModule != null && StringChecks.hasText(sourceModule)) {
                if (!logParamsCopy.containsKey("source_module")) {
                    logParamsCopy["source_module"] = sourceModule
                }
            }
            // When the opt setting is on, these keys are written to searchParams only if it lacks
            // them, so existing values are never overwritten.
            val searchParamsMustToSubmitList =
                listOf(
                    "search_id",
                    "search_result_id",
                    "search_entrance",
                    "search_entrance_second",
                    "source_module",
                )
            for ((key, value) in logParamsCopy) {
                if (!onlyToURL) {
                    // With && binding tighter than ||, list_item_id passes only when searchParams
                    // exists and lacks it, search_result_id never passes, and every other key
                    // always passes.
                    if ((key == "list_item_id"
                            && searchParams != null && !(searchParams.hasParam("list_item_id")))
                        || key != "list_item_id"
                        && key != "search_result_id"
                    ) {

                        // The setting defaults to true, and a failed read keeps true.
                        var enableSearchCommonParamsOpt = true
                        try {
                            enableSearchCommonParamsOpt =
                                SettingsManager.getInstance()
                                    .getValueSafely(
                                        "enable_search_common_params_opt",
                                        true
                                    )
                        } catch (e: Throwable) {
                            // keep the default when the setting can't be read
                        }
                        // With the opt setting off, every passing key overwrites both searchParams
                        // and entranceInfo.
                        if (!enableSearchCommonParamsOpt) {
                            if (searchParams != null) {
                                searchParams.put(key, value)
                            }
                            if (entranceInfo != null) {
                                entranceInfo.put(key, value)
                            }
                        } else if (searchParamsMustToSubmitList.contains(key)) {
                            // entranceInfo receives a must-submit key only when searchParams was
                            // actually written, so a null searchParams leaves entranceInfo without
                            // these keys.
                            if (searchParams != null && !(searchParams.hasParam(key))) {
                                searchParams.put(key, value)
                                if (entranceInfo != null) {
                                    entranceInfo.put(key, value)
                                }
                            }
                        } else {
                            if (searchParams != null) {
                                searchParams.put(key, value)
                            }
                            if (entranceInfo != null) {
                                entranceInfo.put(key, value)
                            }
                        }
                    }
                }
                // These four id keys are normalized and copied onward only while search tracking
                // to the detail page is disabled.
                if ((key == "search_result_id"
                            || key == "search_id"
                            || key == "search_entrance"
                            || key == "last_from_group_id")
                    && !SearchTrackingToPdpFlag.isSearchTrackingToPdpEnabled()
                ) {
                    // A non-String value throws here and ends the method through the catch.
                    var str = value as String
                    if (key == "search_id") {
                        str = (value as String).uppercase()
                    }
                    // Everything from the first dot onward is dropped, after search_id has been
                    // uppercased: a search_id of ab12.x becomes AB12.
                    if (str.contains(".")) {
                        str = str.split(".").getOrNull(0) ?: str
                    }
                    if (onlyToURL) {
                        // 特殊处理下 search_result_id 拿queryParams的
                        if (key == "search_result_id"
                            && searchResultId != null && !TextUtils.isEmpty(searchResultId.toString())
                        ) {
                            // In URL mode a non-empty search_result_id from queryParams is kept as
                            // it was, while entranceInfo still receives the normalized string.
                            queryParams[key] = searchResultId
                            entranceInfo?.put(key, str)
                        } else {
                            queryParams[key] = str
                            entranceInfo?.put(key, str)
                        }
                    }
                    if (onlyToSDKParams) {
                        // 特殊处理下 search_result_id 拿queryParams的
                        if ((key == "search_result_id"
                                    && searchResultId != null && !TextUtils.isEmpty(
                                searchResultId.toString()
                            ))
                        ) {
                            // SDK mode follows the same rule, writing the original
                            // search_result_id, or else the normalized string, into trackParams if
                            // they exist.
                            starterParam?.trackParams?.let {
                                it[key] = searchResultId
                            }
                        } else {
                            starterParam?.trackParams?.let {
                                it[key] = str
                            }
                        }
                    }
                }
            }
            if (entranceInfo != null) {
                if (onlyToURL) {
                    // The updated JSON goes back into queryParams in URL mode or into searchParams
                    // otherwise, and is also copied to trackParams in SDK mode.
                    queryParams["entrance_info"] = entranceInfo.toJsonString()
                } else {
                    searchParams?.put(
                        "entrance_info",
                        entranceInfo.toJsonString()
                    )
                }
                if (onlyToSDKParams) {
                    starterParam?.trackParams?.let {
                        it["entrance_info"] = entranceInfo.toJsonString()
                    }
                }
            }
        } catch (e: Exception) {
            // Only the exception message is reported.
            ErrorReporter25.report(e.message)
        }
    }
}
