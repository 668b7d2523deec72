/*
 * Tracks visibility, alpha and animation property changes on views through tags keyed per event
 * type. onProperty stores a fresh callback tag on the view before a change. onPropertyChanged
 * writes the new value into that tag, then either runs sampled keyword checks that log exceptions,
 * or collects a trimmed stack trace and records each distinct risk id once. Sampling outcomes are
 * drawn once and cached in the shared config, so later calls reuse them. Both callbacks ignore
 * views without a parent.
 */
package app.ui

import android.os.Build
import android.view.View
import com.ss.android.ugc.aweme.feed.infra.riskapi.FeedRiskApiConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IFeedDebugService
import kotlin.random.Random

object RiskTagHandler : PropertyAnimationListener {

    fun trackedTypes(): Set<ViewEventType> = setOf(
        ViewEventType.V_VISIBLITY,
        ViewEventType.V_ALPHA,
        ViewEventType.V_ANIMATE,
    )

    /**
     * Visibility and alpha values count only when they are listed in the configured sets. Every
     * animate change counts, and any other type never does.
     */
    fun shouldTrack(type: ViewEventType, newValue: Any?): Boolean {
        return when (type) {
            ViewEventType.V_VISIBLITY -> newValue in FeedRiskApiConfig.visiblityCheckLazy.value
            ViewEventType.V_ALPHA -> newValue in FeedRiskApiConfig.stackSkipLazy.value
            ViewEventType.V_ANIMATE -> true
            else -> false
        }
    }

    override fun onProperty(type: ViewEventType, view: Any?) {
        view as View
        if (view.parent == null) {
            return
        }
        // A type-specific tag takes precedence over the catch-all tag, and anything that is not an
        // AnimationCallback reads as null.
        val tag = (view.getTag(type.tagKey) ?: view.getTag(ViewEventType.V_ALL.tagKey)) as? AnimationCallback

        // A tag holding "?" is the placeholder stored below for unrecognized types, so later
        // notifications for it stop here.
        if (tag?.value == "?") {
            return
        }

        // An alpha tag flagged for override is not replaced; it only counts the repeated
        // notifications.
        if ((type == ViewEventType.V_ALPHA) && (tag?.flagOverride == true)) {
            tag.count++
            return
        }

        val event = when (type) {
            ViewEventType.V_VISIBLITY -> EventKeyFactory.forType(ViewEventType.V_VISIBLITY)
            ViewEventType.V_ALPHA -> EventKeyFactory.forType(ViewEventType.V_ALPHA)
            ViewEventType.V_ANIMATE -> {
                EventKeyFactory.forType(ViewEventType.V_ANIMATE)
            }

            else -> {
                // Unrecognized types get a placeholder whose value is "?", which makes the earlier
                // check return on the next call.
                AnimationCallback(ViewEventType.UNKNOW, "?", false)
            }
        }
        view.setTag(type.tagKey, event)
    }

    override fun onPropertyChanged(type: ViewEventType, view: Any?, newValue: Any?) {
        view as View
        if (view.parent == null) {
            return
        }
        val tag = (view.getTag(type.tagKey) ?: view.getTag(ViewEventType.V_ALL.tagKey)) as? AnimationCallback ?: return
        // A catch-all tag accumulates every change: value v followed by new value x of type t
        // becomes "v&x_t".
        if (tag.type == ViewEventType.V_ALL) {
            tag.value = "${tag.value}&${newValue}_${type.type}"
        } else {
            tag.value = newValue
        }
        view.setTag(type.tagKey, tag)

        // This branch runs when performance mode is off and either the channel is not beta or
        // disableChannel is 2. It always returns, so stack collection below runs only in the
        // remaining cases.
        if (!DeviceInfo.isPerfOn() && (!DeviceInfo.isBetaChannel() || FeedRiskApiConfig.getConfig().disableChannel == 2)) {
            if (RiskApiSwitch.isEnabled && RiskApiSettings.onlineCheckLazy.value && shouldTrack(type, newValue)) {
                // sampled report when the view path contains a configured keyword
                if (tag.flagged && FeedRiskApiConfig.emptyKeywordsLazy.value.isNotEmpty()) {
                    val path = RiskIdHelper.buildViewPath(view) { it.toString() }
                    if (RiskTextUtils.isValid(path)) {
                        // The first call draws true with probability 1 / rate and stores it; with
                        // a rate of 10 that is about one chance in ten. Later calls reuse the
                        // stored outcome instead of drawing again.
                        if ((FeedRiskApiConfig.emptySampled ?: (Random.nextDouble() < (1.0 / FeedRiskApiConfig.emptySampleRateLazy.value)).also { FeedRiskApiConfig.emptySampled = it }) == true) {
                            // Matching is case-sensitive because ignoreCase is false.
                            if (FeedRiskApiConfig.emptyKeywordsLazy.value.any { path.contains(it, false) }) {
                                val id = RiskIdHelper.buildRiskId(view, tag, null)
                                ExceptionLogger.log("empty/$id", Throwable())
                            }
                        }
                    }
                }
                // sampled report when the risk id contains a configured keyword
                if (FeedRiskApiConfig.dynamicKeywordsLazy.value.isNotEmpty()) {
                    val riskId = RiskIdHelper.buildRiskId(view, tag, null)
                    if (RiskTextUtils.isValid(riskId)) {
                        // Uses the same draw-once sampling as above, cached in its own field.
                        if ((FeedRiskApiConfig.dynamicSampled ?: (Random.nextDouble() < (1.0 / FeedRiskApiConfig.dynamicSampleRateLazy.value)).also { FeedRiskApiConfig.dynamicSampled = it }) == true) {
                            if (FeedRiskApiConfig.dynamicKeywordsLazy.value.any { riskId.contains(it, false) }) {
                                val id = RiskIdHelper.buildRiskId(view, tag, null)
                                ExceptionLogger.log("dynamic/$id", Throwable())
                            }
                        }
                    }
                }
            }
            return
        }

        // Stack collection requires both a tracked value and a flagged tag.
        if (!shouldTrack(type, newValue) || !tag.flagged) {
            return
        }
        val records = mutableListOf<String>()
        if (FeedRiskApiConfig.stackSampleDebugLazy.value) {
            try {
                var maxDepthKeep = FeedRiskApiConfig.stackBreakWordsLazy.value
                var maxDepthTrim = FeedRiskApiConfig.dynamicTokenSampleLazy.value

                System.nanoTime()

                if (DeviceInfo.isPerfOn()) {
                    if (Build.VERSION.SDK_INT >= 34) {
                        if (FeedRiskApiConfig.isStackCollectEnabled()) {
                            // Skips the first maxDepthKeep frames, then records up to maxDepthTrim
                            // more. With 2 and 3, frames three to five are kept and all others
                            // dropped.
                            StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk { frames ->
                                frames.forEach { frame ->
                                    if (maxDepthKeep > 0) {
                                        maxDepthKeep--
                                    } else if (maxDepthTrim > 0) {
                                        maxDepthTrim--
                                        records.add(frame.toString())
                                    }
                                }
                            }
                        }
                    } else {
                        if (FeedRiskApiConfig.isStackCollectEnabled()) {
                            records.addAll(RiskIdHelper.buildStack(maxDepthTrim))
                        }
                    }
                } else {
                    // Outside performance mode no stack is recorded; instead, a once-drawn sample
                    // decides whether the risk id is logged.
                    if ((FeedRiskApiConfig.localSampled ?: (Random.nextDouble() < (1.0 / FeedRiskApiConfig.stackSampleReleaseLazy.value)).also { FeedRiskApiConfig.localSampled = it }) == true) {
                        val id = RiskIdHelper.buildRiskId(view, tag, null)
                        ExceptionLogger.log("local/$id", Throwable())
                    }
                }
            } catch (e: Throwable) {
                ExceptionLogger.logException(e)
            }
        }

        val riskId = RiskIdHelper.buildRiskId(view, tag, records)
        val stack: MutableMap<String, Any?> = mutableMapOf()
        stack.apply {
            this["risk_id"] = "${riskId}"
            this["stack_info"] = records.joinToString(",") { it }
        }
        // Each distinct risk id is handled once. A repeat returns here, so the logger and the
        // debug service are reached only for new ids.
        if (!RiskStackRecorder.stackIds.contains(stack["risk_id"])) {
            RiskStackRecorder.stackIds.add(stack["risk_id"] ?: "")
        } else {
            return
        }
        RiskLogHolder.loggerLazy.value.log(null, "FeedRiskApiManager", "stackId ${stack["risk_id"]}")
        if (DeviceInfo.isPerfStrict()) {
            pluggableSpi(IFeedDebugService::class.java)?.enableFeedDebug()
        }
    }
}
