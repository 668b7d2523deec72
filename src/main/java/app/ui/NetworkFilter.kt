/*
 * Decides for each monitored network call whether it is skipped, dropped, rewritten or let
 * through, and records progress marks, timings and report data along the way. intercept is a cheap
 * pre-filter: a non-null result ends processing, while null lets the caller go on, possibly with
 * fuseState.blocked set. fuseOrPass runs that filter first, then the domain allow-list and shunt
 * assignment, config-driven fuse or modify, ReportStage3, rule-driven data changes and the referer
 * rewrite, and finally builds the result. Stages share state only through the request context
 * (fuseState, hitRules, tags, reports) and the accessor's fields. handleCopyResponse runs later on
 * the response side and removes the PendingEventStore entry that fuseOrPass registered under the
 * request uuid.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.bpea.transmit.StackManager
import com.bytedance.helios.api.consumer.ReportParam
import com.bytedance.helios.network.NetworkComponent
import com.bytedance.helios.network.api.service.ReplaceConfig
import com.bytedance.helios.network.pipeline.OperationConfig
import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import com.bytedance.pumbaa.utility.utils.CostTimeline
import com.bytedance.pumbaa.utility.worker.PumbaaEfficientThread
import com.bytedance.pumbaa.utility.worker.PumbaaWorkerThread
import com.google.gson.JsonObject
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.net.URL
import tasks.CostTimelineRunnable
import tasks.NetworkEventRunnable
import com.bytedance.helios.network.pipeline.ModifyConfig as PipelineModifyConfig

object NetworkFilter {

    @JvmField
    val internalKeywords: Set<String> = setOf("helios", "bpea", "rule")

    /**
     * A non-null result means stop, and the caller returns it unchanged. Null means continue,
     * though the API-call branch may have set fuseState.blocked, which makes fuseOrPass skip its
     * allow-list and fuse/modify stages. invokeType is compared with config entries and with
     * "before" and "after"; any other value bypasses the startup delay.
     */
    @JvmStatic
    fun intercept(requestInfo: RequestInfoProvider, invokeType: String): RequestCheckResultAlpha? {
        // The params code indexes the ignore table, and a missing entry counts as not ignored.
        val id = requestInfo.requestContext.params.code
        val ignored = ApiIgnoreState.ignoredApis[id] ?: false
        if (ignored) {
            LogHub.log("Helios:Network-Invoke", ApiIgnoredLogMessage(requestInfo), 3, null)
            // An ignored call ends processing. A NetworkApiCall is passed back as the result's
            // payload, and other providers get null.
            return RequestCheckResultAlpha(false, if (requestInfo is NetworkApiCall) requestInfo else null)
        }
        // Milliseconds since NetworkComponent was initialised. When settings are missing, both
        // intervals default to 0, so no call is held back.
        val elapsed = System.currentTimeMillis() - NetworkComponent.getInitTime()
        val beforeDelayInterval = NetworkComponent.getSettings()?.networkConfig?.beforeDelayInterval ?: 0L
        val afterDelayInterval = NetworkComponent.getSettings()?.networkConfig?.afterDelayInterval ?: 0L
        // Calls made too soon after the component started are not handled
        if (invokeType == "before" && elapsed < beforeDelayInterval || invokeType == "after" && elapsed < afterDelayInterval) {
            // Example: with beforeDelayInterval 5000, elapsed 3000 and invokeType "before", 3000 <
            // 5000 holds, so the call is logged and returned as not intercepted. Because && binds
            // tighter than ||, each interval applies only to its own invoke type.
            LogHub.log(
                "Helios:Network-Invoke",
                InitDelayLogMessage(requestInfo, elapsed, beforeDelayInterval, afterDelayInterval),
                3,
                null
            )
            return RequestCheckResultAlpha(false, if (requestInfo is NetworkApiCall) requestInfo else null)
        }
        // A config matches when its invokeType is "around" or equal to this one, and each
        // non-empty domain-suffix or path-prefix list has at least one case-sensitive hit. An
        // empty list matches anything.
        if (requestInfo is NetworkApiCall) {
            // A null domain or path becomes "", which cannot match a non-empty suffix or prefix,
            // so such calls match configs with an empty list for that part.
            val domain = requestInfo.domain ?: ""
            val path = requestInfo.path ?: ""
            // Example: for domain "api.example.com", a config with "around", endWithDomains
            // ["example.com"] and no paths matches for any invokeType, so allowed is true. Null
            // settings or a null list give false through == true.
            val allowed = NetworkComponent.getSettings()?.networkConfig?.allowNetworkApiConfigs?.any { config ->
                (config.invokeType == "around" || config.invokeType == invokeType)
                        && (config.endWithDomains.isEmpty() || config.endWithDomains.any { domain.endsWith(it, false) })
                        && (config.startWithPaths.isEmpty() || config.startWithPaths.any { path.startsWith(it, false) })
            } == true
            // A non-empty block list limits the handling to the calls it matches
            val blockConfigs = NetworkComponent.getSettings()?.networkConfig?.blockNetworkApiConfigs
            // With no block list, every call counts as monitored. Otherwise a call is monitored
            // only if some entry matches, using the same rule as the allow list.
            val monitored = if (blockConfigs.isNullOrEmpty()) {
                true
            } else {
                NetworkComponent.getSettings()?.networkConfig?.blockNetworkApiConfigs?.any { config ->
                    (config.invokeType == "around" || config.invokeType == invokeType)
                            && (config.endWithDomains.isEmpty() || config.endWithDomains.any { domain.endsWith(it, false) })
                            && (config.startWithPaths.isEmpty() || config.startWithPaths.any { path.startsWith(it, false) })
                } == true
            }
            // A call is skipped if it is allow-listed, or if a block list exists and does not
            // match it. The allow list wins, so a call on both lists is still skipped.
            val skip = allowed || !monitored
            // Skipped calls are logged at level 2 and handled ones at level 3.
            LogHub.log("Helios:Network-Invoke", ApiAllowLogMessage(requestInfo, skip), if (skip) 2 else 3, null)
            if (skip) {
                // A skip marks the context as blocked but returns null, so fuseOrPass keeps going.
                // Its allow-list and fuse/modify stages test blocked and do nothing, while the
                // data-rule and referer stages test only fused.
                requestInfo.requestContext.fuseState.blocked = true
                return null
            }
        } else if (requestInfo is NetworkApmEvent && requestInfo.requestContext.params.code == 400500) {
            val params = requestInfo.requestContext.params
            val args = params.parameters
            if (!args.isNullOrEmpty() && args.size == 6) {
                // The first two parameters are read as content type and subtype. Either may be
                // null, and a null value never contains an internal keyword.
                val contentType = args[0]?.toString()
                val contentSubType = params.parameters?.get(1)?.toString()
                // An event is allowed if either value contains an internal keyword, or if an APM
                // allow config matches on invokeType and on exact membership of type and subtype
                // in its non-empty lists. Example: contentType "rule_check" contains "rule", so no
                // config is consulted.
                val allowed = internalKeywords.any { contentType != null && contentType.contains(it, false) }
                        || internalKeywords.any { contentSubType != null && contentSubType.contains(it, false) }
                        || NetworkComponent.getSettings()?.networkConfig?.allowNetworkApmConfigs?.any { config ->
                    (config.invokeType == "around" || config.invokeType == invokeType)
                            && (config.contentTypes.isEmpty() || config.contentTypes.contains(contentType))
                            && (config.contentSubTypes.isEmpty() || config.contentSubTypes.contains(contentSubType))
                } == true
                // A non-empty block list limits the handling to the events it matches
                val blockConfigs = NetworkComponent.getSettings()?.networkConfig?.blockNetworkApmConfigs
                // This uses the same block-list rule as the API branch: a missing or empty list
                // leaves every event monitored.
                val monitored = if (blockConfigs.isNullOrEmpty()) {
                    true
                } else {
                    NetworkComponent.getSettings()?.networkConfig?.blockNetworkApmConfigs?.any { config ->
                        (config.invokeType == "around" || config.invokeType == invokeType)
                                && (config.contentTypes.isEmpty() || config.contentTypes.contains(contentType))
                                && (config.contentSubTypes.isEmpty() || config.contentSubTypes.contains(contentSubType))
                    } == true
                }
                // The event is skipped when it is allowed, or when a non-empty block list does not
                // match it.
                val skip = allowed || !monitored
                LogHub.log(
                    "Helios:Network-Invoke",
                    ApmAllowLogMessage(skip, 400500, requestInfo, contentType, contentSubType),
                    if (skip) 2 else 3,
                    null
                )
                // Unlike the API branch, a skipped APM event returns a non-null result, so the
                // caller stops here instead of continuing.
                if (skip) {
                    requestInfo.requestContext.fuseState.blocked = true
                    return RequestCheckResultAlpha(false, null)
                }
            }
        }
        // Null means the call was not filtered out, and the caller should go on with its full
        // checks.
        return null
    }

    /**
     * Main decision path for a NetworkApiCall, run in a fixed order: pre-filter, allow-list and
     * shunt, fuse or modify, ReportStage3, data rules, referer rewrite, then reporting and result.
     * Each stage adds timeline entries. The result's first flag tells the caller whether the
     * request was intercepted.
     */
    @JvmStatic
    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun fuseOrPass(accessor: NetworkApiCall, timeline: CostTimeline): RequestCheckResultAlpha? {
        val params = accessor.requestContext.params
        val id = params.code
        // The params actionName serves as the pre-filter's invokeType, so an action "before" is
        // subject to beforeDelayInterval.
        val checkedResult = intercept(accessor, params.actionName)
        // Progress marks 0, 1 and 2 bracket the stages. Mark 0 is set even when the pre-filter
        // ends processing.
        CheckGuard.mark(0, accessor)
        timeline.logCostTime("filterAllowNetworkEvent", null, SystemClock.elapsedRealtimeNanos(), null)
        // A non-null pre-filter result is returned as is, skipping every later stage, including
        // the final cost reporting.
        if (checkedResult != null) {
            return checkedResult
        }

        CheckGuard.mark(1, accessor)
        timeline.logCostTime("stageBeforeFuse", null, SystemClock.elapsedRealtimeNanos(), null)

        // Allow-list control of the requested domain
        run shutdownAllowList@{
            // The stage runs only when SourceTypeControl's config is disabled, the code is 400000
            // or in NetworkPrefer.codes, the call is not blocked and NetworkRiskState is enabled.
            // Each return@shutdownAllowList jumps on to the fuse/modify stage.
            if (!SourceTypeControl.config.value.enable && (id in NetworkPrefer.codes || 400000 == id) && !accessor.requestContext.fuseState.blocked && NetworkRiskState.enabled.get()) {
                val settings = NetworkComponent.getSettings()
                val sc = settings?.networkConfig?.shutdownConfig
                val context = accessor.requestContext
                val isHybrid = context.sourceType == "hybrid"
                // Hybrid and native requests each have their own configured action. A null
                // shutdown config leaves action null, which is neither "unable" nor "fuse", so the
                // checks run but nothing is dropped.
                var action = if (isHybrid) sc?.hybridAllowListAction else sc?.nativeAllowListAction
                // With the old cross control switch off, the action is forced to "report". Matches
                // are then recorded but never dropped, since only "fuse" drops.
                if (!NetworkSwitches2.get().enableOldCrossControl) {
                    action = "report"
                }
                val subDomain = accessor.domain
                // The domain must contain a dot and must not be special to NetworkRiskState. For
                // example, a host "localhost" skips the whole stage.
                if (subDomain != null && subDomain.contains(".") && !NetworkRiskState.isSpecialDomain(subDomain)) {
                    // Hosts on the HTTPS allow list, with autoReplaceHttp and the plain-HTTP
                    // switch on, get only the scheme upgrade. They then leave the stage and never
                    // reach the shunt or allow-list checks.
                    if (sc?.autoReplaceHttp == true && NetworkRiskState.domainInAllowList(
                            subDomain,
                            NetworkRiskState.httpsHosts,
                            NetworkRiskState.domainSet
                        ) && NetworkSwitches2.get().enableOldPlainHttp
                    ) {
                        // Only plain http is rewritten. An https request to such a host leaves the
                        // stage unchanged.
                        if (accessor.scheme == "http") {
                            // The rewrite turns scheme "http" into "https". The hit rule and
                            // reportedFlag always record it, while tags and reported are set only
                            // when the accessor's flags ask for modify reports.
                            accessor.service?.replaceScheme(
                                accessor,
                                mapOf(
                                    "http" to
                                            ReplaceConfig(
                                                "https",
                                                "key"
                                            )
                                )
                            )
                            context.hitRules.add("allow_list_auto_replace_http_2_https")
                            context.reportedFlag = true
                            if (accessor.shutdownFlags.reportModify) {
                                context.tags.add("shutdown")
                                context.fuseState.reported = true
                            }
                        }
                        return@shutdownAllowList
                    }
                    // The action "unable" turns off shunting and allow-list enforcement for this
                    // source type.
                    if (action != "unable") {
                        val shuntId = accessor.shuntId
                        // A non-empty shunt id already on the accessor skips all of the checks
                        // below.
                        if (shuntId.isNullOrEmpty()) {
                            accessor.headers()
                            // hybridCheck covers web view requests only. Returning from it
                            // continues with the bizId and allow-list checks, while returning from
                            // shutdownAllowList ends the stage. Each match sets the shunt id and
                            // adds the same value to codes.
                            run hybridCheck@{
                                if (isHybrid) {
                                    // An isolated web view context gets a fixed shunt id without
                                    // any URL checks.
                                    if (context.extras["is_isolate"] == true) {
                                        accessor.shuntId = "1048578"
                                        accessor.codes.add("1048578")
                                        return@shutdownAllowList
                                    }
                                    // The web view URL comes from the accessor, or else from the
                                    // extra header "webview_url".
                                    var webviewUrl = accessor.webviewUrl
                                    if (webviewUrl == null) {
                                        webviewUrl = accessor.extraHeaders?.get("webview_url")
                                        if (webviewUrl == null) {
                                            // A missing URL is always reported.
                                            // controlWebviewWithNoUrl then decides whether the
                                            // request goes on to the bizId and allow-list checks
                                            // or leaves the stage unchecked.
                                            context.reports.add(
                                                ReportParam(
                                                    "webview_with_no_url",
                                                    true,
                                                    "category",
                                                    false,
                                                    true
                                                )
                                            )
                                            if (sc?.controlWebviewWithNoUrl == true) {
                                                return@hybridCheck
                                            }
                                            return@shutdownAllowList
                                        }
                                    }
                                    // Two exact pages and one exact script get their own shunt
                                    // ids. The checks that follow use prefixes, one exact page or
                                    // a substring, and the first match wins.
                                    when (webviewUrl) {
                                        "https://www.video-app.example/ad/tetris/experience/order_center/detail", "https://www.video-app.example/ad/tetris/experience/order_detail" -> {
                                            accessor.shuntId = "1052689"
                                            accessor.codes.add("1052689")
                                            return@shutdownAllowList
                                        }

                                        "https://sf-teko-source.video-cdn.example/obj/video-teko-source-sg/8/teko/resource/ai_component/main/template.js" -> {
                                            accessor.shuntId = "1052688"
                                            accessor.codes.add("1052688")
                                            return@shutdownAllowList
                                        }

                                    }
                                    if (webviewUrl.startsWith("https://www.video-app.example/minigames/runtime")) {
                                        accessor.shuntId = "1052681"
                                        accessor.codes.add("1052681")
                                        return@shutdownAllowList
                                    }
                                    if (webviewUrl.startsWith("https://www.video-app.example/link")) {
                                        accessor.shuntId = "1052673"
                                        accessor.codes.add("1052673")
                                        return@shutdownAllowList
                                    }
                                    if (webviewUrl.startsWith("https://oec-api.video-api.example/view/fe_video_ecommerce_customer_service/")) {
                                        accessor.shuntId = "1052675"
                                        accessor.codes.add("1052675")
                                        return@shutdownAllowList
                                    }
                                    if (webviewUrl == "https://inapp.video-api.example/web-inapp/income-wallet/kyc-info-input") {
                                        accessor.shuntId = "1052676"
                                        accessor.codes.add("1052676")
                                        return@shutdownAllowList
                                    }
                                    // Both the http and https forms of these prefixes are
                                    // accepted.
                                    if (webviewUrl.startsWith("https://www.video-app.example/@") || webviewUrl.startsWith("http://www.video-app.example/@")) {
                                        accessor.shuntId = "1052677"
                                        accessor.codes.add("1052677")
                                        return@shutdownAllowList
                                    }
                                    if (webviewUrl.startsWith("https://www.video-app.example/coin") || webviewUrl.startsWith("http://www.video-app.example/coin")) {
                                        accessor.shuntId = "1052678"
                                        accessor.codes.add("1052678")
                                        return@shutdownAllowList
                                    }
                                    if (webviewUrl.startsWith("https://oec-api.video-api.example/view/fe_video_ecommerce_pay_middle/index.html")) {
                                        accessor.shuntId = "1052679"
                                        accessor.codes.add("1052679")
                                        return@shutdownAllowList
                                    }
                                    if (webviewUrl == "https://lf16-web.video-cdn.example/obj/ies-live-draft-sg/magellan_ecommerce/fa515bd1-b1a1-48dc-ad0d-bc843ca5caef_en.html") {
                                        accessor.shuntId = "1052680"
                                        accessor.codes.add("1052680")
                                        return@shutdownAllowList
                                    }
                                    if (webviewUrl.contains("audio-cdn.example")) {
                                        accessor.shuntId = "1052690"
                                        accessor.codes.add("1052690")
                                        return@shutdownAllowList
                                    }
                                    // An unparsable URL skips only the host-based checks; the
                                    // request still reaches the bizId and domain allow-list
                                    // checks.
                                    val message: URL
                                    try {
                                        message = URL(webviewUrl)
                                    } catch (e: Exception) {
                                        return@hybridCheck
                                    }
                                    // Host checks run in order: a host that NetworkDomainRecognize
                                    // does not identify as "tt_1st" gets one shunt id, and of the
                                    // rest, hosts with the given suffix or pages under the given
                                    // path get their own. Any other "tt_1st" host falls through.
                                    val host = message.host
                                    if (host != null) {
                                        if (NetworkDomainRecognize.domainIdentityRecognize(host) != "tt_1st") {
                                            accessor.shuntId = "1048577"
                                            accessor.codes.add("1048577")
                                            return@shutdownAllowList
                                        }
                                        if (host.endsWith("video-minis.example")) {
                                            accessor.shuntId = "1052681"
                                            accessor.codes.add("1052681")
                                            return@shutdownAllowList
                                        }
                                        if (message.path.startsWith("/promotion/caravel/fe/ecom_promotion_caravel_h5")) {
                                            accessor.shuntId = "1052674"
                                            accessor.codes.add("1052674")
                                            return@shutdownAllowList
                                        }
                                    }
                                }
                            }
                            // Any request, hybrid or native, that has no shunt id yet is checked
                            // by bizId substring. A bizId holding several of the listed values
                            // takes the first matching branch.
                            if (accessor.bizId != null) {
                                val bizId = accessor.bizId!!
                                if (bizId.contains("671089411") || bizId.contains("671089410") || bizId.contains(
                                        "671088644"
                                    )
                                ) {
                                    accessor.shuntId = "1118209"
                                    accessor.codes.add("1118209")
                                    return@shutdownAllowList
                                }
                                if (bizId.contains("671088647")) {
                                    accessor.shuntId = "1118211"
                                    accessor.codes.add("1118211")
                                    return@shutdownAllowList
                                }
                                if (bizId.contains("671088649")) {
                                    accessor.shuntId = "1118210"
                                    accessor.codes.add("1118210")
                                    return@shutdownAllowList
                                }
                            }
                            // Enforcement is reached only when no shunt id was assigned and the
                            // domain is not in NetworkRiskState's allow list.
                            if (!NetworkRiskState.domainInAllowList(
                                    subDomain,
                                    NetworkRiskState.allowList,
                                    NetworkRiskState.domainSet2
                                )
                            ) {
                                if (subDomain.contains("google")) {
                                    if (!subDomain.contains("cn")) {
                                        return@shutdownAllowList
                                    }
                                }
                                // Only the "fuse" action drops the request, with code 410, and
                                // marks it fused. The actions "report" and null still record the
                                // rule below.
                                if (action == "fuse") {
                                    accessor.service?.dropRequest(
                                        accessor,
                                        410,
                                        "Only domain names on the allow-list can be requested."
                                    )
                                    context.fuseState.fused = true
                                }
                                // The rule name is recorded in every unlisted case. Tags and
                                // reported follow the accessor's fuse report flag.
                                context.hitRules.add("not_in_allow_domains")
                                if (accessor.shutdownFlags.reportFuse) {
                                    context.tags.add("shutdown")
                                    context.fuseState.reported = true
                                }
                                // For native requests with reportStack on, a stack is attached as
                                // a report. It is the one StackManager holds when present,
                                // otherwise the current stack captured by a new Throwable.
                                if (!isHybrid && sc != null && sc.reportStack) {
                                    val stack = StackManager.getStack(false).throwables
                                    val str = if (stack != null && stack.isNotEmpty()) {
                                        StackFormatter.format(stack)
                                    } else {
                                        StackFormatter.formatThrowable(Throwable())
                                    }
                                    context.reports.add(
                                        ReportParam(
                                            "stack",
                                            str,
                                            "log_extra",
                                            true,
                                            true
                                        )
                                    )
                                    "Block request $subDomain, stack: $str"
                                } else {
                                    "Block request $subDomain"
                                }
                                // Timing for the enforcement step is keyed by the request's invoke
                                // stage.
                                timeline.logCostTime(
                                    "shutdown_fuse_action_${accessor.requestContext.invokeStage}",
                                    null,
                                    SystemClock.elapsedRealtimeNanos(),
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }

        // This stage is gated like the allow-list stage on code and blocked, and also needs a
        // shutdown config. It does not test fused, so it also runs after an allow-list drop.
        val code = accessor.requestContext.params.code
        val shutdownConfig = NetworkComponent.getSettings()?.networkConfig?.shutdownConfig
        if ((code in NetworkPrefer.codes || 400000 == code) && shutdownConfig != null && !accessor.requestContext.fuseState.blocked) {
            val scheme = accessor.scheme
            val domain = accessor.domain
            val path = accessor.path
            // The first fuse config whose range matches code, scheme, domain and path wins, so
            // list order sets priority.
            val fuseConfig = shutdownConfig.fuseConfigs.find {
                it.rangeConf.matches(
                    code,
                    scheme,
                    domain,
                    path
                )
            }
            timeline.logCostTime("shutdown_fuse_decision", null, SystemClock.elapsedRealtimeNanos(), null)
            // A matching fuse config drops the request with its own code and message, and the
            // modify configs are then not considered at all.
            if (fuseConfig != null) {
                val context = accessor.requestContext
                accessor.service?.dropRequest(
                    accessor,
                    fuseConfig.fuseConf.code,
                    fuseConfig.fuseConf.message
                )
                context.hitRules.add(fuseConfig.name)
                context.fuseState.fused = true
                if (accessor.shutdownFlags.reportFuse) {
                    context.tags.add("shutdown")
                    context.fuseState.reported = true
                }
                timeline.logCostTime(
                    "shutdown_fuse_action_${accessor.requestContext.invokeStage}",
                    null,
                    SystemClock.elapsedRealtimeNanos(),
                    null
                )

                LogHub.log(
                    "Helios:Network-Invoke",
                    FuseReportTask(accessor, fuseConfig),
                    3,
                    null
                )
            } else {
                // Without a fuse match, every matching modify config applies, not just the first.
                val validModifyConfigs = shutdownConfig.modifyConfigs
                    .filter {
                        it.rangeConf.matches(
                            code,
                            scheme,
                            domain,
                            path
                        )
                    }
                timeline.logCostTime("shutdown_modify_decision", null, SystemClock.elapsedRealtimeNanos(), null)

                if (validModifyConfigs.isNotEmpty()) {
                    // Each config's scheme, domain and path maps become replace entries with mode
                    // "key", merged into one combined config in list order and applied once.
                    // Example: a scheme map {"http": "https"} becomes replace["http"] =
                    // ReplaceConfig("https", "key"). A part whose map is empty stays null in that
                    // config.
                    val allModify = PipelineModifyConfig(null, null, null, null, null, null, null)
                    for (modifyConfig in validModifyConfigs) {
                        val modify = PipelineModifyConfig(null, null, null, null, null, null, null)
                        if (modifyConfig.modifyConf.scheme.isNotEmpty()) {
                            val operation = OperationConfig(LinkedHashMap(), LinkedHashMap(), ArrayList())
                            for ((key, value) in modifyConfig.modifyConf.scheme) {
                                operation.replace[key] = ReplaceConfig(value, "key")
                            }
                            modify.scheme = operation
                        }

                        if (modifyConfig.modifyConf.domain.isNotEmpty()) {
                            val operation = OperationConfig(LinkedHashMap(), LinkedHashMap(), ArrayList())
                            for ((key, value) in modifyConfig.modifyConf.domain) {
                                operation.replace[key] = ReplaceConfig(value, "key")
                            }
                            modify.domain = operation
                        }

                        if (modifyConfig.modifyConf.path.isNotEmpty()) {
                            val operation = OperationConfig(LinkedHashMap(), LinkedHashMap(), ArrayList())
                            for ((key, value) in modifyConfig.modifyConf.path) {
                                operation.replace[key] = ReplaceConfig(value, "key")
                            }
                            modify.path = operation
                        }
                        allModify.merge(modify)
                    }
                    allModify.applyTo(accessor, false)
                    // Every matching config name goes into hitRules after the single apply.
                    // reportedFlag is set regardless of the modify report flag.
                    val context = accessor.requestContext
                    for (modifyConfig in validModifyConfigs) {
                        context.hitRules.add(modifyConfig.name)
                    }
                    context.reportedFlag = true
                    if (accessor.shutdownFlags.reportModify) {
                        context.tags.add("shutdown")
                        context.fuseState.reported = true
                    }

                    LogHub.log(
                        "Helios:Network-Invoke",
                        ModifyReportTask(accessor),
                        3,
                        null
                    )

                    timeline.logCostTime(
                        "shutdown_modify_action_${accessor.requestContext.invokeStage}",
                        null,
                        SystemClock.elapsedRealtimeNanos(),
                        null
                    )
                }
            }
        }

        // Runs between the shutdown stages and the data-rule stage, with the stage name "fuse".
        ReportStage3.process(accessor, "fuse", timeline)

        // Rule-driven removal and replacement of queries, headers and cookies
        if ((code in NetworkPrefer.codes || 400000 == code) && !accessor.requestContext.fuseState.fused) {
            // Data rules run only for unfused requests, when dataConfig is enabled and the old APM
            // params switch is on.
            val dataConfig = NetworkComponent.getSettings()?.networkConfig?.dataConfig
            if (dataConfig != null && dataConfig.enabled && NetworkSwitches2.get().enableOldApmParams) {
                // The rule engine gets three inputs: source, domain and path.
                val customParams = linkedMapOf<String, String?>()
                customParams.put("source", "network_data")
                customParams.put("domain", accessor.domain)
                // Trailing slashes are trimmed, so "/v1/feed//" becomes "/v1/feed" and "/" becomes
                // "".
                var path = accessor.path
                while (path != null && path.endsWith("/")) {
                    path = path.substring(0, path.length - 1)
                }
                customParams.put("path", path)
                val service = NetworkComponent.getRuleEngine()
                if (service != null) {
                    val result = service.evaluateRules(customParams, emptyMap())
                    if (result != null) {
                        result.ruleList?.size

                        val rules = result.ruleList
                        if (rules != null) {
                            for (ruleModel in rules) {
                                // A rule only selects the action; what is deleted or updated comes
                                // from dataConfig's strategies, so every matching rule with the
                                // same action applies the same lists. Rules with no model, or with
                                // another action, are ignored.
                                val model = ruleModel.model ?: continue
                                // conf is cast to a Gson JsonObject and its "action" string is
                                // read. A missing key gives null, which matches neither branch.
                                val action = (model.conf as JsonObject?)?.get("action")?.asString
                                if (action == "delete") {
                                    var flag = false
                                    // Queries and headers are removed through the service, and
                                    // flag records whether either removal reported success.
                                    if (dataConfig.queryStrategy.delete.isNotEmpty() && accessor.service?.removeQueries(
                                            accessor,
                                            dataConfig.queryStrategy.delete.toList(),
                                            true
                                        ) == true
                                    ) {
                                        flag = true
                                    }

                                    if (dataConfig.headerStrategy.delete.isNotEmpty() && accessor.service?.removeHeaders(
                                            accessor,
                                            dataConfig.headerStrategy.delete.toList(),
                                            true
                                        ) == true
                                    ) {
                                        flag = true
                                    }

                                    // Cookie strategies are not applied here; a non-empty list
                                    // only sets accessor.modified.
                                    if (dataConfig.cookieStrategy.delete.isNotEmpty()) {
                                        accessor.modified = true
                                    }

                                    // The rule's title becomes a hit rule only when a query or
                                    // header change succeeded, so cookie-only changes are not
                                    // recorded.
                                    val title = model.title
                                    if (flag && title != null) {
                                        accessor.requestContext.hitRules.add(title)
                                        accessor.requestContext.reportedFlag = true
                                    }
                                } else if (action == "update") {
                                    var flag = false
                                    if (dataConfig.queryStrategy.update.isNotEmpty()) {
                                        // Update values pass through StrategyValueResolver, and
                                        // when it returns null the configured value is used as is.
                                        // Replacements use mode "value".
                                        val replaceMap = dataConfig.queryStrategy.update.mapValues {
                                            ReplaceConfig(
                                                StrategyValueResolver.resolve(
                                                    it.value
                                                ) ?: it.value, "value"
                                            )
                                        }
                                        if (accessor.service?.replaceQueries(accessor, replaceMap, true) == true) {
                                            flag = true
                                        }
                                    }

                                    if (dataConfig.headerStrategy.update.isNotEmpty()) {
                                        val replaceMap = dataConfig.headerStrategy.update.mapValues {
                                            ReplaceConfig(
                                                StrategyValueResolver.resolve(
                                                    it.value
                                                ) ?: it.value, "value"
                                            )
                                        }
                                        if (accessor.service?.replaceHeaders(accessor, replaceMap, true) == true) {
                                            flag = true
                                        }
                                    }

                                    if (dataConfig.cookieStrategy.update.isNotEmpty()) {
                                        accessor.modified = true
                                    }

                                    val title = model.title
                                    if (flag && title != null) {
                                        accessor.requestContext.hitRules.add(title)
                                        accessor.requestContext.reportedFlag = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Replaces the referer header of first-party web view requests with the web view URL
        if ((code in NetworkPrefer.codes || 400000 == code) && !accessor.requestContext.fuseState.fused) {
            val networkConfig2 = NetworkComponent.getSettings()?.networkConfig
            // The rewrite needs JSB recognition and its switch, a referDomain of "tt_1st", and a
            // web view URL. An existing x-tt-referer header in any letter case triggers a removal
            // call for that name before the web view URL is added as the new value.
            if (networkConfig2 != null && networkConfig2.jsbRecognitionEnable && NetworkSwitches2.get().enableOldJsbRefer && accessor.referDomain == "tt_1st" && accessor.webviewUrl != null) {
                for (key in accessor.headers()?.keys ?: emptySet()) {
                    if (!(key.lowercase() == "x-tt-referer")) {
                        continue
                    }
                    accessor.service?.removeHeaders(accessor, listOf("x-tt-referer"), true)
                }
                accessor.service?.addHeaders(
                    accessor,
                    mapOf("x-tt-referer" to accessor.webviewUrl)
                )
            }
        }

        // Mark 2, ApmReportAggregator and the cost timeline, printed and posted to the worker
        // thread, run for every request that passed the pre-filter, fused or not.
        CheckGuard.mark(2, accessor)
        timeline.logCostTime("stageAfterFuse", null, SystemClock.elapsedRealtimeNanos(), null)
        ApmReportAggregator.report(accessor, "fuse")
        timeline.logCostTime("handleReport", null, SystemClock.elapsedRealtimeNanos(), null)
        timeline.logTotal("fuseCost", "id: $id memberName:${accessor.requestContext.params.memberName} uuid:${accessor.requestContext.uuid}")
        timeline.printLog("Helios:Network-Cost")
        HandlerPoster.post(PumbaaWorkerThread.getHandler(), CostTimelineRunnable(id, timeline, "fuse", 0))
        val requestContext = accessor.requestContext
        val fuseState = requestContext.fuseState
        val requestInfo = requestContext.params
        val result: RequestCheckResultAlpha
        // For code 400000 the interceptor is installed on fuseState.target when set, otherwise on
        // params.urlTarget, and only when that value is a URL. Only a returned carrier makes the
        // result intercepted.
        if (requestInfo.code == 400000) {
            val url = fuseState.target ?: requestInfo.urlTarget
            val service = if (url is URL) NetworkComponent.getUrlConnectionService() else null
            val responseCarrier = service?.addInterceptor(
                url,
                (accessor.requestContext.params.callInfo as ApiCallInfo).callerObject
            )
            if (responseCarrier != null) {
                // The network stack saved in the call's extras is handed to the carrier for the
                // two carrier types listed. Other carriers get none.
                val stack = (requestContext.params.callInfo as ApiCallInfo?)?.getExtra(null, "pns_network_stack")
                if (stack is NetworkStack) {
                    when (responseCarrier) {
                        is ResponseCarrierA -> responseCarrier.networkStack = stack
                        is ResponseCarrierB -> responseCarrier.networkStack = stack
                    }
                }
                result = RequestCheckResultAlpha(true, responseCarrier)
            } else {
                result = RequestCheckResultAlpha(false, null)
            }
        } else {
            // Other codes are intercepted exactly when a stage above fused the request, with the
            // accessor as payload.
            result = RequestCheckResultAlpha(fuseState.fused, accessor)
        }

        // Only non-intercepted requests with code 400203 get the event-id header carrying the
        // request uuid, plus an entry in PendingEventStore. handleCopyResponse later removes that
        // entry by the same uuid.
        if (!result.intercepted) {
            val context = accessor.requestContext
            if (context.params.code == 400203) {
                val uuid = context.uuid
                accessor.service?.addHeaders(
                    accessor,
                    mapOf("x-metasec-pns-event-id" to uuid)
                )
                // The WeakReference lets the accessor be garbage collected even if no response
                // ever removes the entry.
                PendingEventStore.events[uuid] = WeakReference(accessor)
            }
        }

        return result
    }

    /**
     * This is the response-side step. For a NetworkApiCall it removes the pending entry fuseOrPass
     * registered under the request uuid, then, for any provider, it posts the network event and
     * the cost timeline to their handlers.
     */
    @JvmStatic
    fun handleCopyResponse(
        accessor: RequestInfoProvider,
        timeline: CostTimeline
    ) {
        val code = accessor.requestContext.params.code
        if (accessor is NetworkApiCall) {
            val uuid = accessor.requestContext.uuid

            if (uuid != null) {
                // Removal by uuid keeps answered requests out of the store, and a uuid with no
                // entry leaves the store unchanged.
                val ref = PendingEventStore.events.remove(uuid)
                ref?.get()
            }
        }
        timeline.logCostTime("handleCopyResponse", null, SystemClock.elapsedRealtimeNanos(), null)
        // The network event goes to the efficient-thread handler, while timing goes to the
        // worker-thread handler below.
        HandlerPoster.post(PumbaaEfficientThread.getHandler(), NetworkEventRunnable(code, accessor, 26))
        // The total is labelled "guardCost" and posted with "guard", matching the "fuseCost" and
        // "fuse" labels used by fuseOrPass.
        timeline.logTotal(
            "guardCost",
            "id: ${code} memberName:${accessor.requestContext.params.memberName} uuid:${accessor.requestContext.uuid}"
        )
        timeline.printLog("Helios:Network-Cost")
        HandlerPoster.post(PumbaaWorkerThread.getHandler(), CostTimelineRunnable(code, timeline, "guard", 0))
    }

}
