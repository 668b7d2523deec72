package app.ui

import android.view.ViewGroup
import com.zenlafen.tasm.LynxError
import com.zenlafen.tasm.LynxViewClient
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimLynxAssem
import com.ss.android.ugc.aweme.poi.detail.lynx.PoiDetailLynxAssem
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizAnswerCardAssem
import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchCreatorBannerAssem
import com.ss.android.ugc.aweme.slash.component.lynx.icon.BaseLynxComponent

/**
 * LynxViewClient shared by several Lynx containers; [variant] selects which kind of owner [assem] is.
 */
open class LynxLifecycleClient(
    var assem: Any,
    val variant: Int
) : LynxViewClient() {

    /**
     * Only variants 0, 2 and 5 act on a load error, and they only log. Variants 1, 3, 4 and 6
     * swallow the error, and any value outside 0–6 (for example 7) falls through to the base
     * LynxViewClient. Because the method is final, subclasses cannot change this per-variant
     * dispatch.
     */
    final override fun onReceivedError(e: LynxError) {
        when (variant) {
            // A pooled builder gets the message and the current epoch millis, then goes straight
            // back to the pool. Every acquire here is paired with a release in the same
            // expression, so the pool always gets its builder back.
            0 -> { StringBuilderPool.release(StringBuilderPool.acquire().append("Lynx onReceivedError time: ").append(System.currentTimeMillis())) }
            1 -> {}
            // The message is passed as a lambda to log rather than as a ready string.
            2 -> { SlashComponentRegistry.shared().log { "templateInfo error" } }
            3 -> {}
            4 -> {}
            5 -> { SlashComponentRegistry.shared().log { "load error" } }
            6 -> {}
            else -> super.onReceivedError(e)
        }
    }

    /**
     * Each variant casts assem to the owner type it expects and marks that owner as loaded. If a
     * variant is paired with an assem of another type, the cast throws ClassCastException. Variant
     * 3 does nothing, and values outside 0–6 go to the base class.
     */
    final override fun onLoadSuccess() {
        when (variant) {
            0 -> {
                StringBuilderPool.release(StringBuilderPool.acquire().append("Lynx onLoadSuccess time: ").append(System.currentTimeMillis()))
                // dataLoaded is set before any skeleton or visibility change, so code reacting to
                // those changes already sees the data as loaded.
                val asm = assem as PoiDetailLynxAssem
                asm.dataLoaded = true
                // The skeleton is notified only while the detail feature flag is on; the
                // dataLoaded flag above is set either way.
                if (PoiDetailFeatureFlag.isEnabled()) {
                    asm.notifySkeleton(true)
                }
                // isLynxEnabled is checked twice with opposite conditions. When it is false, the
                // content is shown directly. When it is true, the next block re-attaches extraView
                // instead.
                if (!PoiDetailLynxAssem.isLynxEnabled()) {
                    asm.setContentVisible(true)
                }
                if (PoiDetailLynxAssem.isLynxEnabled()) {
                    // extraView is nullable. If it is null, or its parent is not a ViewGroup (for
                    // example a detached view whose parent is null), nothing is attached.
                    val parent = asm.extraView?.parent
                    if (parent is ViewGroup) {
                        // The view is handed back to attachToGroup together with the parent it
                        // already has.
                        ViewUtils.attachToGroup(asm.extraView, parent)
                    }
                }
            }
            // The banner variant only records that the load finished; it does no logging.
            1 -> { (assem as PoiSearchCreatorBannerAssem).bannerReported = true }
            2 -> {
                // The success is logged before templateLoaded is set on the component.
                SlashComponentRegistry.shared().log { "templateInfo success" }
                (assem as BaseLynxComponent).templateLoaded = true
            }
            3 -> {}
            // CardAssemHolder only gets its cardLoaded flag.
            4 -> { (assem as CardAssemHolder).cardLoaded = true }
            5 -> {
                SlashComponentRegistry.shared().log { "load success" }
                (assem as SparkPopupPresenter).loadSucceeded = true
            }
            // The quiz answer card likewise only sets its loaded flag.
            6 -> { (assem as PoiQuizAnswerCardAssem).loaded = true }
            else -> super.onLoadSuccess()
        }
    }

    /**
     * Variants 0, 2 and 5 share one pattern: seed a data map with three container timestamps, copy
     * Long entries out of the nested extra_timing, setup_timing and metrics maps, add page and
     * bundle parameters, then hand everything to a tracker. Variants 1, 3 and 6 only read
     * draw_end. Every branch calls super first.
     */
    final override fun onTimingSetup(timing: Map<String, Any>?) {
        when (variant) {
            0 -> {
                // The base class sees the timing before any of this branch's own processing.
                super.onTimingSetup(timing)
                val asm = assem as PoiDetailLynxAssem
                // Only the collection and reporting is guarded. An exception in it is reported,
                // and the draw_end and followPopup steps after the catch still run.
                try {
                    val timingInfo = asm.lcpTiming
                    val data = mutableMapOf<String, Any>()
                    // A missing container timestamp is stored as -1L, so all three keys are always
                    // present. For example, a null dataUpdateTs gives data_update_ts = -1.
                    data["data_update_ts"] = timingInfo.dataUpdateTs ?: -1L
                    data["prepare_create_sparkview_ts"] = timingInfo.prepareCreateSparkViewTs ?: -1L
                    data["prepare_load_url_ts"] = timingInfo.prepareLoadUrlTs ?: -1L

                    // Without timing data nothing beyond the container timestamps is reported
                    if (timing != null) {
                        // If extra_timing is not a Map, as? yields null and all five keys are
                        // skipped. Each value is copied only if it is a Long, so an Int entry such
                        // as 5 is dropped, not converted.
                        timing.get("extra_timing")?.let {
                            val extra = it as? Map<*, *>
                            extra?.get("open_time")?.let { if (it is Long) data["open_time"] = it }
                            extra?.get("container_init_start")?.let { if (it is Long) data["container_init_start"] = it }
                            extra?.get("container_init_end")?.let { if (it is Long) data["container_init_end"] = it }
                            extra?.get("prepare_template_start")?.let { if (it is Long) data["prepare_template_start"] = it }
                            extra?.get("prepare_template_end")?.let { if (it is Long) data["prepare_template_end"] = it }
                        }

                        // Nine setup keys are copied under their own names, with the same
                        // Long-only rule.
                        timing.get("setup_timing")?.let {
                            val setup = it as? Map<*, *>
                            setup?.get("create_lynx_start")?.let { if (it is Long) data["create_lynx_start"] = it }
                            setup?.get("create_lynx_end")?.let { if (it is Long) data["create_lynx_end"] = it }
                            setup?.get("load_template_start")?.let { if (it is Long) data["load_template_start"] = it }
                            setup?.get("load_template_end")?.let { if (it is Long) data["load_template_end"] = it }
                            setup?.get("draw_end")?.let { if (it is Long) data["draw_end"] = it }
                            setup?.get("load_core_start")?.let { if (it is Long) data["load_core_start"] = it }
                            setup?.get("load_core_end")?.let { if (it is Long) data["load_core_end"] = it }
                            setup?.get("load_app_start")?.let { if (it is Long) data["load_app_start"] = it }
                            setup?.get("load_app_end")?.let { if (it is Long) data["load_app_end"] = it }
                        }

                        // The six render metrics follow the same rule. A metric absent from the
                        // map simply has no key in data.
                        timing.get("metrics")?.let {
                            val metrics = it as? Map<*, *>
                            metrics?.get("lynx_fcp")?.let { if (it is Long) data["lynx_fcp"] = it }
                            metrics?.get("lynx_tti")?.let { if (it is Long) data["lynx_tti"] = it }
                            metrics?.get("total_fcp")?.let { if (it is Long) data["total_fcp"] = it }
                            metrics?.get("tti")?.let { if (it is Long) data["tti"] = it }
                            metrics?.get("fcp")?.let { if (it is Long) data["fcp"] = it }
                            metrics?.get("total_tti")?.let { if (it is Long) data["total_tti"] = it }
                        }

                        val bc = asm.getBc()
                        // enterInfo is null when there is no bc or no state. A non-null state of
                        // another type makes the cast throw, which the catch below reports.
                        val enterInfo = (bc?.createContext()?.state as PoiDetailParams?)?.enterInfo
                        // Gecko info is looked up only when a channel is set; otherwise every
                        // gecko field below is null.
                        val geckoInfo = asm.channel?.let { GeckoRepository.getInfo(it) }

                        // LinkedHashMap keeps the insertion order of the parameters for whoever
                        // iterates them later.
                        val businessParams = LinkedHashMap<String, Any>()
                        ParamUtils.putIfPresent(businessParams, "enter_from", enterInfo?.getEnterFrom())
                        ParamUtils.putIfPresent(businessParams, "enter_method", enterInfo?.getEnterMethod())
                        ParamUtils.putIfPresent(businessParams, "initial_poi_enter_from", enterInfo?.getInitialEnterFrom())
                        ParamUtils.putIfPresent(businessParams, "initial_poi_enter_method", enterInfo?.getInitialEnterMethod())

                        val logParams = LinkedHashMap<String, Any>()
                        // The session id comes from the scope's default PoiSource. If any link in
                        // that chain is null, it falls back to an empty string.
                        val sessionId = (SourceRegistry.getSourceFor(AbilityRegistry.getScope(asm), "source_default_key", PoiSource::class.java, null)?.source as PoiSource?)?.getSessionId().orEmpty()
                        ParamUtils.putIfPresent(logParams, "session_id", sessionId)
                        // The flag is inverted from hasEnterPoi: true gives "0", false gives "1",
                        // and an unknown (null) value gives an empty string. The same mapping is
                        // used for the same-POI flag below.
                        ParamUtils.putIfPresent(logParams, "is_first_enter_page", if (enterInfo?.getHasEnterPoi() == true) "0" else if (enterInfo?.getHasEnterPoi() == false) "1" else "")
                        ParamUtils.putIfPresent(logParams, "is_first_enter_same_poi_page", if (enterInfo?.getHasEnterSamePoi() == true) "0" else if (enterInfo?.getHasEnterSamePoi() == false) "1" else "")
                        ParamUtils.putIfPresent(logParams, "url", asm.pageUrl)
                        ParamUtils.putIfPresent(logParams, "gecko_bundle", asm.bundle)
                        ParamUtils.putIfPresent(logParams, "spark_version", geckoInfo?.sparkVersion)
                        ParamUtils.putIfPresent(logParams, "lynx_version", geckoInfo?.lynxVersion)
                        // A null isOfflineGecko is treated like false and gives "0".
                        ParamUtils.putIfPresent(logParams, "is_offline_gecko", if (asm.isOfflineGecko == true) "1" else "0")
                        ParamUtils.putIfPresent(logParams, "gecko_version_id", geckoInfo?.versionId)
                        ParamUtils.putIfPresent(logParams, "gecko_channel", asm.channel)
                        ParamUtils.putIfPresent(logParams, "refresh_code", asm.getRefreshCode())

                        val assemTag = AssemKeys.keyOf(asm)
                        val poiId = enterInfo?.getPoiId()
                        // Milliseconds elapsed between the owner's recorded entry time and this
                        // timing callback.
                        val timeSinceEntry = System.currentTimeMillis() - asm.getEnterTimestamp()
                        val refreshCode = asm.getRefreshCode()
                        // The slash context is passed as an Int, 1 or 0, rather than a Boolean.
                        val isSlashContext = if (asm.isSlashContext()) 1 else 0
                        val recId = asm.getBc()?.getPageInfo()?.getLogPb()?.getImprId()
                        val scopeAbility = AbilityRegistry.getScope(asm)

                        // The shelf report is sent immediately, with both parameter maps and the
                        // scope.
                        PoiShelfTracker.reportDataReturn(
                            assemTag,
                            poiId,
                            timeSinceEntry,
                            refreshCode,
                            isSlashContext,
                            recId,
                            businessParams,
                            logParams,
                            scopeAbility
                        )

                        // The schema-monitor report is deferred via runAfterLoad. Its lambda
                        // captures the business, log and timing maps built above.
                        asm.runAfterLoad {
                            SlashInfoTracker.reportSlashSchemaMonitorParams(businessParams, logParams, data)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while parsing or reporting is sent to the error monitor under
                    // the timing parse error type and the lynx_timing_info tag.
                    LocalServiceErrorMonitor.reportError(TimingErrorType.LYNX_TIMING_INFO_PARSE_ERROR, "lynx_timing_info", null, e)
                }

                // draw_end is read again from the raw timing, outside the try. setupTiming is null
                // when timing is null or setup_timing is not a Map.
                val setupTiming = timing?.get("setup_timing") as? Map<*, *>
                val drawEnd = setupTiming?.get("draw_end") as Long?
                if (drawEnd != null) {
                    // The popup-show log is queued only when draw_end was found.
                    asm.runAfterLoad {
                        CommentSheetLogHelper.followPopupShow(drawEnd.toLong())
                    }
                }
                // The error call with -1L is queued on every variant-0 timing callback, whether or
                // not draw_end existed.
                asm.runAfterLoad {
                    CommentSheetLogHelper.followPopupError(-1L)
                }
            }
            // The banner variant collects no timing map. It only binds draw_end and the load value
            // to its tracker.
            1 -> {
                super.onTimingSetup(timing)
                val setupTiming = timing?.get("setup_timing") as? Map<*, *>
                // draw_end is not cast here, so any non-null value, of any type, is bound as
                // item_id.
                val drawEnd = setupTiming?.get("draw_end")
                if (drawEnd != null) {
                    CommonMonitor.bindTracker(assem as PoiSearchCreatorBannerAssem) {
                        it.put("item_id", drawEnd)
                    }
                }
                // The load value 2 is bound even when draw_end is missing.
                CommonMonitor.bindTracker(assem as PoiSearchCreatorBannerAssem) {
                    it.put("load", 2)
                }
            }
            // This variant gathers the same timing fields as variant 0, but from perfTimer. It
            // merges everything into one flat payload through bindTracker rather than the shelf
            // tracker.
            2 -> {
                super.onTimingSetup(timing)
                val asm = assem as BaseLynxComponent
                try {
                    val timingInfo = asm.perfTimer
                    val data = mutableMapOf<String, Any>()
                    data["data_update_ts"] = timingInfo.dataUpdateTs ?: -1L
                    data["prepare_create_sparkview_ts"] = timingInfo.prepareCreateSparkViewTs ?: -1L
                    data["prepare_load_url_ts"] = timingInfo.prepareLoadUrlTs ?: -1L

                    // Without timing data nothing beyond the container timestamps is reported
                    if (timing != null) {
                        timing.get("extra_timing")?.let {
                            val extra = it as? Map<*, *>
                            extra?.get("open_time")?.let { if (it is Long) data["open_time"] = it }
                            extra?.get("container_init_start")?.let { if (it is Long) data["container_init_start"] = it }
                            extra?.get("container_init_end")?.let { if (it is Long) data["container_init_end"] = it }
                            extra?.get("prepare_template_start")?.let { if (it is Long) data["prepare_template_start"] = it }
                            extra?.get("prepare_template_end")?.let { if (it is Long) data["prepare_template_end"] = it }
                        }

                        timing.get("setup_timing")?.let {
                            val setup = it as? Map<*, *>
                            setup?.get("create_lynx_start")?.let { if (it is Long) data["create_lynx_start"] = it }
                            setup?.get("create_lynx_end")?.let { if (it is Long) data["create_lynx_end"] = it }
                            setup?.get("load_template_start")?.let { if (it is Long) data["load_template_start"] = it }
                            setup?.get("load_template_end")?.let { if (it is Long) data["load_template_end"] = it }
                            setup?.get("draw_end")?.let { if (it is Long) data["draw_end"] = it }
                            setup?.get("load_core_start")?.let { if (it is Long) data["load_core_start"] = it }
                            setup?.get("load_core_end")?.let { if (it is Long) data["load_core_end"] = it }
                            setup?.get("load_app_start")?.let { if (it is Long) data["load_app_start"] = it }
                            setup?.get("load_app_end")?.let { if (it is Long) data["load_app_end"] = it }
                        }

                        timing.get("metrics")?.let {
                            val metrics = it as? Map<*, *>
                            metrics?.get("lynx_fcp")?.let { if (it is Long) data["lynx_fcp"] = it }
                            metrics?.get("lynx_tti")?.let { if (it is Long) data["lynx_tti"] = it }
                            metrics?.get("total_fcp")?.let { if (it is Long) data["total_fcp"] = it }
                            metrics?.get("tti")?.let { if (it is Long) data["tti"] = it }
                            metrics?.get("fcp")?.let { if (it is Long) data["fcp"] = it }
                            metrics?.get("total_tti")?.let { if (it is Long) data["total_tti"] = it }
                        }

                        val params = mutableMapOf<String, Any>()
                        val geckoInfo = asm.channel?.let { GeckoRepository.getInfo(it) }
                        ParamUtils.putIfPresent(params, "url", asm.url)
                        ParamUtils.putIfPresent(params, "gecko_bundle", asm.bundle)
                        ParamUtils.putIfPresent(params, "spark_version", geckoInfo?.sparkVersion)
                        ParamUtils.putIfPresent(params, "lynx_version", geckoInfo?.lynxVersion)
                        // Here is_offline_gecko is driven by channelEnabled; null or false gives
                        // "0".
                        ParamUtils.putIfPresent(params, "is_offline_gecko", if (asm.channelEnabled == true) "1" else "0")
                        ParamUtils.putIfPresent(params, "gecko_version_id", geckoInfo?.versionId)
                        ParamUtils.putIfPresent(params, "gecko_channel", asm.channel)
                        // keyIndex and pageIndex default to 0 when no component is found.
                        // refresh_code is "first" only when both are ≤ 0. For example, key 0 and
                        // page 0 give "first", while key 2 and page 0 give "act".
                        val keyIndex = ComponentUtils.findComponent(asm)?.indexOfKey(AssemKeys.keyOf(asm)) ?: 0
                        val pageIndex = ComponentUtils.findComponent(asm)?.getPageIndex() ?: 0
                        ParamUtils.putIfPresent(params, "refresh_code", if (keyIndex <= 0 && pageIndex <= 0) "first" else "act")

                        // Extra lifecycle parameters are merged in last, so a duplicate key
                        // overwrites the value put above.
                        val extraParams = ComponentUtils.findComponent(asm)?.getLifecycleHolder()?.extraParams()
                        extraParams?.let { params.putAll(it) }

                        val collectedParams = ComponentUtils.findComponent(asm)?.getLifecycleHolder()?.collectParams()
                        // The payload is merged in the order params, collected, data. The later
                        // putAll wins on a duplicate key, so a timing value overrides a parameter
                        // with the same name.
                        CommonMonitor.bindTracker(asm) {
                            payload -> payload.putAll(params)
                            collectedParams?.let { payload.putAll(it) }
                            payload.putAll(data)
                        }
                    }
                } catch (e: Exception) {
                    LocalServiceErrorMonitor.reportError(TimingErrorType.LYNX_TIMING_INFO_PARSE_ERROR, "lynx_timing_info", null, e)
                }

                val setupTiming = timing?.get("setup_timing") as? Map<*, *>
                // This is the same draw_end read as variant 0, done outside the try.
                val drawEndTime = setupTiming?.get("draw_end") as Long?
                if (drawEndTime != null) {
                    // Only a present draw_end is bound as item_id; the load value below is bound
                    // unconditionally.
                    CommonMonitor.bindTracker(asm) {
                        payload -> payload.put("item_id", drawEndTime)
                    }
                }
                CommonMonitor.bindTracker(asm) {
                    payload -> payload.put("load", 2)
                }
            }
            // This variant reports draw and decode costs measured from the claim assem's
            // startTime. A missing value reads as 0L.
            3 -> {
                super.onTimingSetup(timing)
                val drawEnd = (timing?.get("setup_timing") as? Map<*, *>)?.get("draw_end") as? Long ?: 0L
                val decodeEnd = (timing?.get("setup_timing") as? Map<*, *>)?.get("decode_end") as? Long ?: 0L
                var drawDiff = -1L
                var decodeDiff = -1L
                // Both costs are computed only when draw_end is present; otherwise both stay -1.
                // For example, startTime 1000, draw_end 1450 and decode_end 1200 give draw_cost
                // 450 and decode_cost 200.
                if (drawEnd != 0L) {
                    drawDiff = drawEnd - (assem as PoiClaimLynxAssem).startTime
                    decodeDiff = decodeEnd - (assem as PoiClaimLynxAssem).startTime
                }
                val claimId = (assem as PoiClaimLynxAssem).claimId
                // The Long differences are narrowed to Int with toInt before logging.
                val drawCost = drawDiff.toInt()
                val decodeCost = decodeDiff.toInt()
                // The event is logged on every call, with -1 costs when draw_end was missing,
                // along with the claim id.
                PoiClaimMonitor.instance.logEvent("load_content_success") { params ->
                    params["draw_cost"] = drawCost
                    params["decode_cost"] = decodeCost
                    params["claim_id"] = claimId
                }
            }
            // Variant 4 only forwards the timing to the base class.
            4 -> { super.onTimingSetup(timing) }
            5 -> {
                super.onTimingSetup(timing)
                // draw_end is read before the try so it can be logged, and later bound as item_id
                // even if the collection fails. The log shows null when it is absent.
                val drawEnd = (timing?.get("setup_timing") as? Map<*, *>)?.get("draw_end") as Long?
                SlashComponentRegistry.shared().log { "draw_end: $drawEnd" }

                // This variant gathers the same timing fields as variant 2, using the presenter's
                // timingInfo and its pageHost.
                val asm = assem as SparkPopupPresenter
                try {
                    val timingInfo = asm.timingInfo
                    val data = mutableMapOf<String, Any>()
                    data["data_update_ts"] = timingInfo.dataUpdateTs ?: -1L
                    data["prepare_create_sparkview_ts"] = timingInfo.prepareCreateSparkViewTs ?: -1L
                    data["prepare_load_url_ts"] = timingInfo.prepareLoadUrlTs ?: -1L

                    // Without timing data nothing beyond the container timestamps is reported
                    if (timing != null) {
                        timing.get("extra_timing")?.let {
                            val extra = it as? Map<*, *>
                            extra?.get("open_time")?.let { if (it is Long) data["open_time"] = it }
                            extra?.get("container_init_start")?.let { if (it is Long) data["container_init_start"] = it }
                            extra?.get("container_init_end")?.let { if (it is Long) data["container_init_end"] = it }
                            extra?.get("prepare_template_start")?.let { if (it is Long) data["prepare_template_start"] = it }
                            extra?.get("prepare_template_end")?.let { if (it is Long) data["prepare_template_end"] = it }
                        }

                        timing.get("setup_timing")?.let {
                            val setup = it as? Map<*, *>
                            setup?.get("create_lynx_start")?.let { if (it is Long) data["create_lynx_start"] = it }
                            setup?.get("create_lynx_end")?.let { if (it is Long) data["create_lynx_end"] = it }
                            setup?.get("load_template_start")?.let { if (it is Long) data["load_template_start"] = it }
                            setup?.get("load_template_end")?.let { if (it is Long) data["load_template_end"] = it }
                            setup?.get("draw_end")?.let { if (it is Long) data["draw_end"] = it }
                            setup?.get("load_core_start")?.let { if (it is Long) data["load_core_start"] = it }
                            setup?.get("load_core_end")?.let { if (it is Long) data["load_core_end"] = it }
                            setup?.get("load_app_start")?.let { if (it is Long) data["load_app_start"] = it }
                            setup?.get("load_app_end")?.let { if (it is Long) data["load_app_end"] = it }
                        }

                        timing.get("metrics")?.let {
                            val metrics = it as? Map<*, *>
                            metrics?.get("lynx_fcp")?.let { if (it is Long) data["lynx_fcp"] = it }
                            metrics?.get("lynx_tti")?.let { if (it is Long) data["lynx_tti"] = it }
                            metrics?.get("total_fcp")?.let { if (it is Long) data["total_fcp"] = it }
                            metrics?.get("tti")?.let { if (it is Long) data["tti"] = it }
                            metrics?.get("fcp")?.let { if (it is Long) data["fcp"] = it }
                            metrics?.get("total_tti")?.let { if (it is Long) data["total_tti"] = it }
                        }

                        val params = mutableMapOf<String, Any>()
                        val geckoInfo = asm.channel?.let { GeckoRepository.getInfo(it) }
                        ParamUtils.putIfPresent(params, "url", asm.url)
                        ParamUtils.putIfPresent(params, "gecko_bundle", asm.bundle)
                        ParamUtils.putIfPresent(params, "spark_version", geckoInfo?.sparkVersion)
                        ParamUtils.putIfPresent(params, "lynx_version", geckoInfo?.lynxVersion)
                        ParamUtils.putIfPresent(params, "is_offline_gecko", if (asm.isOfflineGecko == true) "1" else "0")
                        ParamUtils.putIfPresent(params, "gecko_version_id", geckoInfo?.versionId)
                        ParamUtils.putIfPresent(params, "gecko_channel", asm.channel)
                        // The indexes come from pageHost with the presenter's own assemKey; a null
                        // pageHost yields 0 for both.
                        val keyIndex = asm.pageHost?.indexOfKey(asm.assemKey) ?: 0
                        val pageIndex = asm.pageHost?.getPageIndex() ?: 0
                        ParamUtils.putIfPresent(params, "refresh_code", if (keyIndex <= 0 && pageIndex <= 0) "first" else "act")

                        val extraParams = asm.pageHost?.getLifecycleHolder()?.extraParams()
                        extraParams?.let { params.putAll(it) }

                        val collectedParams = asm.pageHost?.getLifecycleHolder()?.collectParams()
                        // The merge order here is params, data, collected, so the collected
                        // lifecycle parameters override timing values on a shared key. This is the
                        // reverse of variant 2.
                        CommonMonitor.bindTracker(asm) {
                            payload -> payload.putAll(params)
                            payload.putAll(data)
                            collectedParams?.let { payload.putAll(it) }
                        }
                    }
                } catch (e: Exception) {
                    LocalServiceErrorMonitor.reportError(TimingErrorType.LYNX_TIMING_INFO_PARSE_ERROR, "lynx_timing_info", null, e)
                }

                // item_id is bound only when draw_end was read as a non-null Long.
                if (drawEnd != null) {
                    CommonMonitor.bindTracker(asm) {
                        payload -> payload.put("item_id", drawEnd)
                    }
                }
                CommonMonitor.bindTracker(asm) {
                    payload -> payload.put("load", 2)
                }
            }
            // The quiz card variant mirrors variant 1. It binds a draw_end of any type as item_id
            // when present, and always binds load 2.
            6 -> {
                super.onTimingSetup(timing)
                val drawEnd = (timing?.get("setup_timing") as? Map<*, *>)?.get("draw_end")
                if (drawEnd != null) {
                    CommonMonitor.bindTracker(assem as PoiQuizAnswerCardAssem) {
                        payload -> payload.put("item_id", drawEnd)
                    }
                }
                CommonMonitor.bindTracker(assem as PoiQuizAnswerCardAssem) {
                    payload -> payload.put("load", 2)
                }
            }
            else -> super.onTimingSetup(timing)
        }
    }
}
