/*
 * Builds and reports page-source information from the tracking SDK's page chain, and reads and
 * writes page-level tracking parameters. On first access the object registers a downgrade listener
 * and starts a background config load. `build` walks the chain and narrows a nested parameter map
 * page by page. It turns each chain item into a `PageSource`, picks a head, trims the list and
 * logs a comparison event. It returns the result only in the configured mode. `setBcmPageParams`
 * writes values, optionally under the `prefix_ec_params_` key prefix. `getEcParam` reads such
 * prefixed keys back for a view. `build` and `getEcParam` both return null while `isIdle` is true.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService
import com.ss.android.ugc.aweme.ecommercebase.pagesource.ECHead
import com.ss.android.ugc.aweme.ecommercebase.pagesource.PageSource
import com.ss.android.ugc.aweme.ecommercebase.pagesource.PageSourceInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IDowngradeApi
import kotlinx.coroutines.launch

object BtmPageReporter {
    @JvmField
    @Volatile
    var isIdle: Boolean = true

    /**
     * Runs once, on first use of the object. The listener is registered only when the pluggable
     * downgrade service resolves to non-null.
     */
    init {
        val record = pluggableSpi(IDowngradeApi::class.java)
        val callback = DowngradeCallback2()

        record?.registerDowngradeListener(callback)
        launchStartupTask()
    }

    /**
     * Loads the current config off the caller's thread. Any throwable is reported through
     * `failBtmReport` rather than propagated, so a config failure cannot break first access to the
     * object.
     */
    private fun launchStartupTask() {
        CoroutineScopeFactory.create(DispatcherHolder2.dispatcher)
            .launch {
                try {
                    EcomConfigHolder.current()
                } catch (e: Throwable) {
                    failBtmReport("start up task error: $e")
                }
            }
    }

    /**
     * Every parameter is allowed when the switch is off or the allow list is empty. Otherwise only
     * listed names pass.
     */
    @JvmStatic
    fun isParamAllowed(param: String): Boolean {
        if (!BtmConfigHolder.switchConfig.switch)
            return true
        if (BtmConfigHolder.switchConfig.paramsAllowList.isEmpty())
            return true
        return BtmConfigHolder.switchConfig.paramsAllowList.contains(param)
    }

    /**
     * Returns null when idle, when BTM is disabled or when the log service cannot be found. The
     * comparison event is still logged whenever the chain is processed, even if the mode check
     * then returns null.
     */
    @JvmStatic
    fun build(
        comingPageSource: PageSource?,
        originInfo: PageSourceInfo?,
        paramKey: String?,
        btmCode: String?,
    ): PageSourceInfo? {
        if (isIdle) {
            return null
        }

        if (!isBtmEnabled()) {
            return null
        }

        // Two lookup paths. Behind the SaaS gate, the lookup is timed with `elapsedRealtime` and
        // its outcome reported, and a null service ends `build` with null. Otherwise the service
        // comes straight from `ServiceLocator9`.
        val iECommerceHostService =
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.ensureInit()
                val startTime = SystemClock.elapsedRealtime()
                val service =
                    LogDependencyService.createILogDependencyServicebyMonsterPlugin(false)
                val isSuccess = service != null
                EcomSaasReporter.reportServiceLookup(
                    elapsedStartMs = startTime,
                    type = 1,
                    serviceKey = ILogDependencyService::class.java.name,
                    implKey = service?.javaClass?.name,
                    isSuccess = isSuccess,
                )
                (service ?: return null) as IECommerceHostService
            } else {
                ServiceLocator9.ensureInit()
                ServiceLocator9.service.getService(ILogDependencyService::class.java) as IECommerceHostService
            }

        val (currentPair, chain) = (iECommerceHostService as ILogDependencyService).getBTMChain(null, btmCode)
        // `reverse()` reorders the chain's own item list in place before it is walked.
        val bcmChain = chain.chainItems.apply { reverse() }

        // Starts at the root parameter map and descends one level for each chain page whose name
        // is a key. A non-map value sets it to null, so no later page can match.
        var btmParams = TrackingParamsHolder.paramC.value
        var hasNextPage = false
        val allPageSources = bcmChain.mapNotNull { item ->
            val currentBtmCode = item.btmCode ?: return@mapNotNull null
            val currentPageName = currentBtmCode.split("_").getOrElse(0) { "" }

            if (btmParams?.containsKey(currentPageName) == true) {
                val currentPageParams = btmParams?.get(currentPageName)
                if (currentPageParams is Map<*, *>) {
                    btmParams = currentPageParams as Map<String, Any?>
                    val end = btmParams?.get("_end")
                    // Both 1 and 1.0 are accepted so that a numeric value stored as a double also
                    // counts. Once set, `hasNextPage` stays true for the rest of the walk.
                    if (end == 1.0 || end == 1) {
                        hasNextPage = true
                    }
                } else {
                    btmParams = null
                }
            }
            // false when the page matches the delete config, true when it matches the add config
            val isVideoPage = BtmConfigHolder.btmConfig.value.deleteVideoPageConfig.find {
                currentPageName.contains(it, false)
            }?.let { false } ?: run {
                BtmConfigHolder.btmConfig.value.needAddVideoPageConfig.find {
                    currentPageName.contains(it, false)
                }?.let { true }
            }
            // For example, a code of `a1.b2.c3.d4_5` gives page name `a1.b2.c3.d4`. That yields
            // `bBtm` `b2`, `cBtm` `c3` and `dBtm` `d4`. Segments starting with `a` are ignored,
            // and a later segment with the same first letter overwrites an earlier one.
            var cBtm: String? = null
            var dBtm: String? = null
            var bBtm: String? = null
            currentPageName.split(".").forEach {
                when {
                    it.startsWith("a") -> {

                    }

                    it.startsWith("b") -> {
                        bBtm = it
                    }

                    it.startsWith("c") -> {
                        cBtm = it
                    }

                    it.startsWith("d") -> {
                        dBtm = it
                    }
                }
            }

            // `extraParams` is copied after `params`, so its value wins on a shared key. Whenever
            // `isVideoPage` is non-null, the item's own `ec_is_video_page` is dropped. A false
            // result therefore leaves no flag at all, and only true writes "1".
            val params = mutableMapOf<String, String>().apply {
                item.pageParams?.let { bcmParams ->
                    bcmParams.params?.toMap()?.forEach(action = {
                        if (isVideoPage != null && it.key == "ec_is_video_page") {
                            return@forEach
                        }
                        this[it.key] = it.value.toString()
                    })
                    bcmParams.extraParams?.toMap()?.forEach(action = {
                        if (isVideoPage != null && it.key == "ec_is_video_page") {
                            return@forEach
                        }
                        this[it.key] = it.value.toString()
                    })
                }
            }
            // An item with no `b` segment gets an empty page name. The placeholder codes `c0` and
            // `d0` are not copied into extra.
            PageSource(bBtm ?: "", params).apply {
                if (cBtm != null && cBtm != "c0") {
                    extra?.put("ec_next_page_c_btm_code", cBtm!!)
                }

                if (dBtm != null && dBtm != "d0") {
                    extra?.put("ec_next_page_d_btm_code", dBtm!!.split("_").getOrElse(0) { "" })
                }

                if (isVideoPage == true)
                    extra?.put("ec_is_video_page", "1")
            }
        }.toMutableList()
        // The head is chosen from all sources before trimming, so it may lie outside the kept
        // range. A null head page set means no head.
        val head = allPageSources.firstOrNull { pageSource ->
            return@firstOrNull EcomConfigHolder.current().ecHeadPageSet?.any {
                it.matches(pageSource)
            } ?: false
        }

        // With 7 sources and `maxPageSize` 5, `startIndex` is 2 and the last five sources are
        // kept. With 3 sources, all of them are kept.
        val size = minOf(EcomConfigHolder.current().maxPageSize, allPageSources.size)
        val startIndex = allPageSources.size - size
        val sourcePageInfo = PageSourceInfo(
            allPageSources.subList(startIndex, allPageSources.size),
            head,
            true,
        )
        if (comingPageSource != null) {
            sourcePageInfo.sourcePageList.add(comingPageSource)
        }

        EventLogger.logEvent(
            "ec_source_page_info_diff", mapOf(
                "bcm_chain" to currentPair.toJSON(),
                "tt_page_source_info" to JsonHelper.toJson(originInfo).orEmpty(),
                "bd_source_page_info" to JsonHelper.toJson(sourcePageInfo).orEmpty(),
                "has_next_source_page" to (comingPageSource != null).toString(),
                "label" to (paramKey ?: ""),
            )
        )

        // In mode 2 the result is returned whenever the page feature is enabled. In mode 1 it is
        // returned only if some visited map had `_end` set. Any other mode gives null.
        return when {
            TrackingParamsHolder.ecBtmPageEnabled.value && TrackingParamsHolder.ecBtmPageMode.value == 2 -> {
                sourcePageInfo
            }

            TrackingParamsHolder.ecBtmPageEnabled.value && TrackingParamsHolder.ecBtmPageMode.value == 1 && hasNextPage -> {
                sourcePageInfo
            }

            else -> {
                null
            }
        }
    }

    /**
     * The page test passes when a non-empty `pageCode` equals the target's page name, or when
     * `pageCode` is null or empty. An empty or null head extra matches any target. Otherwise every
     * head entry must equal the target's extra value for that key, and a missing key or a null
     * target extra fails unless the head value is null.
     */
    private fun ECHead.matches(target: PageSource): Boolean {
        val pageCondition = if (pageCode.isNonEmpty() && pageCode == target.pageName) {
            true
        } else {
            pageCode.isNullOrEmpty()
        }
        val headExtra = extra
        val extInfoCondition = if (headExtra.isNullOrEmpty()) {
            true
        } else {
            // 遍历当前条件，条件中的每一个 key 必须存在于 target 且与其值匹配
            headExtra.all { (key, value) ->
                value == target.extra?.get(key)
            }
        }

        return pageCondition && extInfoCondition
    }

    /**
     * Reads the value that `setBcmPageParams` writes with `asPrefix` true. For example, key
     * `price` is looked up as `prefix_ec_params_price`. The `ttParam` argument is used only in the
     * comparison event.
     */
    @JvmStatic
    fun getEcParam(view: View?, key: String, ttParam: String?): String? {
        if (isIdle) {
            return null
        }
        val iECommerceHostService =
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.ensureInit()
                val startTime = SystemClock.elapsedRealtime()
                val service =
                    LogDependencyService.createILogDependencyServicebyMonsterPlugin(false)
                val isSuccess = service != null
                EcomSaasReporter.reportServiceLookup(
                    elapsedStartMs = startTime,
                    type = 1,
                    serviceKey = ILogDependencyService::class.java.name,
                    implKey = service?.javaClass?.name,
                    isSuccess = isSuccess,
                )
                (service ?: return null) as IECommerceHostService
            } else {
                ServiceLocator9.ensureInit()
                ServiceLocator9.service.getService(ILogDependencyService::class.java) as IECommerceHostService
            }

        // The first flag gates the whole lookup. The second decides whether the found value is
        // returned or only compared and then discarded.
        val (getTTReplaceSwitch, recordTTParamPerformance) =
            (iECommerceHostService as ILogDependencyService).getBDBTMReplaceSwitch().let {
                it.first to it.second
            }

        if (!getTTReplaceSwitch) {
            return null
        }

        val newKey = "prefix_ec_params_${key}"

        // A missing key or a non-string value yields null.
        val bdParamValue =
            BtmSDK.getBcmParamsWithKey(
                PageFinder.via(view),
                listOf(newKey),
                ParamsSource.EMPTY, BtmScope.APP_TAB, 20, true
            ).orEmpty()[newKey] as? String

        // The JSON strings are assembled by hand, so quotes inside the values are not escaped.
        if (BtmConfigHolder.switchConfig.sendDiffTrack) {
            EventLogger.logEvent(
                "btm_tt_switch_to_bd_diff",
                mapOf(
                    "key" to newKey,
                    "bd_params" to "{\"$key\": \"$bdParamValue\"}",
                    "tt_params" to "{\"$key\": \"$ttParam\"}",
                    "type" to "get_ec_param"
                )
            )
        }

        return when {
            recordTTParamPerformance -> bdParamValue
            else -> null
        }
    }

    @JvmStatic
    fun isBtmEnabled(): Boolean = BtmConfigHolder.btmConfig.value.switch == 1

    /**
     * Does nothing when BTM is disabled.
     */
    @JvmStatic
    fun setBcmPageParams(asPrefix: Boolean, finders: List<PageFinder>, ecParams: Map<String, Any?>) {
        if (!isBtmEnabled()) {
            return
        }

        // Uses the first finder that resolves to page info. Otherwise it uses the last created
        // page when `write2LastCreatePage` is 1, else the currently resumed page.
        val finder = finders.find {
            BtmSDK.getBtmPageInfoV2(it) != null
        } ?: PageFinder.via(BtmSDK.run {
            if (BtmConfigHolder.btmConfig.value.write2LastCreatePage == 1)
                lastCreatePage
            else
                currentResumedPage
        })
        // With `asPrefix`, every key gains the `prefix_ec_params_` prefix that `getEcParam` later
        // reads back. Values pass through unchanged.
        ecParams.let {
            if (!asPrefix) {
                it
            } else {
                it.map { (key, value) ->
                    "prefix_ec_params_${key}" to value
                }.toMap()
            }
        }.let {
            BcmParams.LIZJ(it)
        }.let {
            BcmChainProvider.service.setBcmPageParams(
                finder, it, false
            )
        }
    }

    /**
     * Writes one key through the same path as the bulk version.
     */
    @JvmStatic
    fun setBcmPageParam(key: String, value: String?, finders: List<PageFinder>, asPrefix: Boolean) {
        setBcmPageParams(asPrefix, finders, mapOf(key to value))
    }
}
