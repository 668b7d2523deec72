/*
 * Keeps process-wide recording rule state: a per-URL rules cache, the rules currently in force, a
 * task executor, and sets of URLs already logged or reported. onUrlRequest filters a web request
 * and submits a RecordingRuleMatchTask, which calls buildResult here to get currentRules.
 * reportAdLoad asks SspRuleFetcher for a URL's rules when shouldInterceptAd allows it.
 * onRecordingResult turns a rule response into cache entries and result logs.
 */
package app.ui

import com.bytedance.lynx.hybrid.ssp.base.SSPResponse
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ad.recording.engageinfo.IAdLandPageEngageInfoProvider
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.aweme.web.service.IAdWebUtils
import java.util.Collections

object RecordingRuleRegistry : SspResultProvider {

    val taskExecutor: TaskExecutor = TaskExecutor()
    val rulesCache: RulesCache = RulesCache()
    /**
     * Shared by every handler and match task; setCurrentRules replaces it.
     */
    var currentRules: RecordingRules? = null
    /**
     * Lets buildResult log its rule-state event once per URL.
     */
    val loggedUrls: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Holds URLs whose fetch returned no rules; shouldInterceptAd refuses them.
     */
    val reportedUrls: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())


    fun markReported(url: String?) {
        if (url != null && url.isNotEmpty()) {
            //控制了，防止无限增长
            reportedUrls.add(url)
            // When the 51st URL is added, the whole set is cleared, so earlier URLs become
            // eligible again.
            if (reportedUrls.size > 50) {
                reportedUrls.clear()
            }
        }
    }

    fun getHost(url: String): String {
        try {
            // Any parse failure or null host gives an empty string.
            return UriProtector.parse(url).host ?: ""
        } catch (_: Exception) {
            return ""
        }
    }

    /**
     * A null or empty domain gives false and a URL with no host gives true; otherwise this is a
     * plain suffix test: host "x.ab.cd" with domain "ab.cd" is true, and so is "xab.cd", since no
     * dot boundary is checked.
     */
    fun hostMatches(url: String, domain: String?): Boolean {
        if (domain.isNullOrEmpty()) return false
        val host = getHost(url)

        if (host.isEmpty()) {
            return true
        }

        if (host.endsWith(domain)) {
            return true
        }

        return false
    }

    //域名不匹配时上报规则内容
    fun logRuleValues(
        url: String,
        scene: String?,
        rules: List<SSPResponse.Rule>,
        awemeRawAd: AwemeRawAd?,
        func: String
    ) {
        // Logs only on a mismatch; a JSON failure logs null rule values instead of throwing.
        if (!hostMatches(url, scene)) {
            val ruleValues = runCatching { JsonUtils.toJson(rules) }.getOrNull()
            AdWebEventLogger().logAd(
                RecordingEventHolder.EVENT,
                awemeRawAd,
                RuleValuesLogParams(func, url, scene, ruleValues)
            )
        }
    }

    /**
     * Returns true only for a non-null URL and ad that pass the settings and feature checks, are
     * not yet marked reported and are not yet cached; a system-browser ad must also be a web-page
     * ad or a GET request.
     */
    fun shouldInterceptAd(awemeRawAd: AwemeRawAd?, url: String?, isGetRequest: Boolean): Boolean {
        if (url == null) return false
        if (!EngageSettings.current().enable) return false
        if (awemeRawAd == null) return false
        if (!AdUrlUtils.checkFeature(awemeRawAd.feature)) return false
        if (awemeRawAd.isOpenSystemBrowser) {
            val adWebUtils: IAdWebUtils? = pluggableSpi(IAdWebUtils::class.java)
            val isWeb = adWebUtils?.isWebPageAd(awemeRawAd)
            if (isWeb != true && !isGetRequest) return false
        }
        if (reportedUrls.contains(url)) return false
        return this.rulesCache.get(url) == null
    }


    /**
     * Ignores url except to log once per URL, and returns currentRules as they stand.
     */
    override fun buildResult(adWebModel: AdWebModel, url: String): RecordingRules? {
        val rules = currentRules
        if (loggedUrls.contains(url).not()) {
            val domain = rules?.cachedUrl ?: ""
            AdWebEventLogger(adWebModel).logAd(
                    RecordingEventHolder.EVENT,
                    adWebModel.awemeRawAd,
                    FeedAdPlaybackLambda(
                            adWebModel,
                            domain,
                            rules != null
                    )
            )
            loggedUrls.add(url)
        }
        return rules
    }

    fun reportAdLoad(awemeRawAd: AwemeRawAd?, url: String, method: String, isGetRequest: Boolean) {
        // isGetRequest is passed as false here, so a system-browser ad must be a web-page ad; this
        // method's own isGetRequest only decides whether a RequestTimer is started and handed to
        // AdDataCallback.
        if (!shouldInterceptAd(awemeRawAd, url, false)) {
            return
        }
        val request = ValueBox<RequestTimer?>()
        val start = System.currentTimeMillis()
        if (isGetRequest) {
            val timeRequest = RequestTimer()
            request.element = timeRequest
            taskExecutor.submit(timeRequest)
        }

        val callbackAdapter = DataCallbackAdapter(
                AdDataCallback(url, method, start, awemeRawAd, request))
        SspRuleFetcher.fetch(
                callbackAdapter,
                SspRequestParams("tt_hybrid_commerce", 1, true, true),
                url
        )
    }


    //需要记录的链接
    fun buildRequest(
        mediaUrl: String,
        url: String,
        method: String?,
        model: AdWebModel,
        extraData: String?,
        hasBody: Boolean?
    ): RecordingRequest {
        // Each call takes the model's next eventIndex, copies the model with customCopy, and uses
        // empty strings for a missing mainUrl, containerId or engage info.
        return RecordingRequest(
                mediaUrl = mediaUrl,
                url = url,
                mainUrl = model.currentUrlOrWebUrl ?: "",
                method = method,
                extraData = extraData,
                adWebModel = model.customCopy(),
                eventIdx = model.recordingModel.eventIndex.incrementAndGet(),
                containerId = model.containerId ?: "",
                creativeIdStr = model.realCreativeIdStr,
                engageInfo = pluggableSpi(IAdLandPageEngageInfoProvider::class.java)?.getEngageInfo(model.realCreativeIdStr) ?:"",
                realLogExtra = model.realLogExtra,
                hasBody = hasBody
        )
    }

    fun logResult(
        success: Boolean,
        url: String,
        rules: String,
        func: String,
        duration: Long,
        awemeRawAd: AwemeRawAd?
    ) {
        val tag = if (success) "success" else "fail"

        AdWebEventLogger(
        ).logAd(
                RecordingEventHolder.EVENT,
                awemeRawAd,
                RuleFetchParamsSetter(duration, tag, rules, func, url)
        )
    }

    /**
     * Logs the old and new domain, then replaces the rules shared by all callers.
     */
    fun setCurrentRules(rules: RecordingRules) {
        val oldDomain = currentRules?.domain
        StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder().append("currentRules change, newDomain: ").append(rules.domain).append(", oldDomain: ").append(oldDomain))
        currentRules = rules
    }

    //处理录屏探针回调
    fun onRecordingResult(
            url: String,
            values: Map<String, Any?>?,
            func: String,
            startTime: Long,
            awemeRawAd: AwemeRawAd?
    ) {
        val duration = System.currentTimeMillis() - startTime
        val url1 = StringUtils11.truncate(100, url)
        StringBuilderUtils.logDebug(
            StringBuilderUtils.newBuilder().append("onRecordingResult: ").append(values).append(" mainUrl: ").append(url1).append(" scene: ").append(func).append(" cost: ").append(duration)
                .append(" rawAd is null: ").append(awemeRawAd == null))
        if (values != null) {
            // Only the first map entry is used: its value as the rule list and its key as the
            // scene passed to splitting and to logRuleValues; a null value marks the URL reported,
            // so shouldInterceptAd skips it afterwards.
            val rulesModel = ListUtils17.first(values.values) as List<SSPResponse.Rule>?
            if (rulesModel != null) {
                RecordingRuleRegistry.rulesCache.store(
                        RuleSplitter.splitRules(RecordingRuleRegistry.getHost(url), ListUtils17.first(values.keys) as String?, func, rulesModel)
                )
                logRuleValues(url, ListUtils17.first(values.keys) as String?, rulesModel, awemeRawAd, func)
                logResult(true, url, "", func, duration, awemeRawAd)
            } else {
                RecordingRuleRegistry.markReported(url)
                logResult(false, url, "rule_values_empty", func, duration, awemeRawAd)
            }
        } else {
            logResult(false, url, "result_null", func, duration, awemeRawAd)
        }
    }

    fun onUrlRequest(
            url: String?,
            method: String?,
            adWebModel: AdWebModel?,
            extraData: String?,
            hasBody: Boolean?
    ) {
        // Runs before and apart from the checks below: any non-GET method, including null,
        // launches a RequestLogTask for a recordable model.
        if (adWebModel != null && RecordingJsRules.isRecordable(adWebModel)) {
            val stagedObject = RecordingJsRules.stagedObject
            val creativeIdStr = adWebModel.awemeRawAd?.creativeIdStr ?: ""
            val currentTimeMillis = System.currentTimeMillis()
            if (StringUtils6.equalsIgnoreCase("GET", method).not()) {
                CoroutineLauncher4.launch(
                        EmptyCoroutineScope,
                        stagedObject.jsonConverter.value as AbstractKeyedElement,
                        block = RequestLogTask(url, method, stagedObject, currentTimeMillis, creativeIdStr, null)
                )
            }

        }

        if (!EngageSettings.current().enable) {
            return
        }
        if (!AdUrlUtils.checkFeature(adWebModel?.awemeRawAd?.feature)) {
            return
        }
        if (adWebModel == null) {
            return
        }
        if (url == null || url.isEmpty()) {
            return
        }
        val webUrl = adWebModel.awemeRawAd?.webUrl
        if (webUrl.isNullOrEmpty()) {
            StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder().append("mainUrl empty! method: ").append(method).append(", url: ").append(url).append(" mainUrl: ").append(adWebModel.awemeRawAd?.webUrl?.let { StringUtils11.truncate(100, it) }).append(" , adWebModel: ").append(adWebModel))
            return
        }
        if (StringUtils6.equalsIgnoreCase(method, "load_url")) {
            // A load_url also queues a rule fetch for that URL before matching.
            taskExecutor.submit(RuleFetchRequest(adWebModel.awemeRawAd, url))
        }
        // Matching goes on only when rules are present or the executor has a positive
        // pendingCount.
        if ((currentRules == null && taskExecutor.pendingCount.get() <= 0)) {
            return
        }
        // GET requests seen before the page finishes loading are dropped unless
        // enableLoadingGetMatch is set.
        if ((method == "GET" && !EngageSettings.current().enableLoadingGetMatch && !adWebModel.isLoadFinish)) {
            return
        }
        // webUrl becomes the request's mediaUrl; the match task later asks this registry, as its
        // provider, for the rules.
        val buildRequest = buildRequest(webUrl, url, method, adWebModel, extraData, hasBody)
        val recordingRuleMatchTask = RecordingRuleMatchTask(buildRequest, this)
        taskExecutor.submit(recordingRuleMatchTask)
    }


}
