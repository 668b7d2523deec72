/*
 * Tracks which feed item is on screen in each scene and turns page selections and scrolls into
 * disappear and expose notifications. Each scene has an AwemeIndexRecord holding the last selected
 * item and index and the last scroll arguments. Keys come from MeasIdResolver, and each key gets a
 * MeasurementState whose status links the two paths. A scroll marks the target key idle and
 * exposes it at once, so the later selection of that item skips a second expose. Each notification
 * goes to the logger, the hub notifier and every listener still reachable.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.intelligence.IAdReRankServiceManagerService
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

object ExposureTracker5 {
    @JvmField
    val verboseLogging: Boolean = AppMeasurementAnalyticsHolder.debugEnabled.value as Boolean
    @JvmField
    val measIdResolver = MeasIdResolver(0)
    @JvmField
    val awemeRecords = ConcurrentHashMap<String, AwemeIndexRecord>()
    /**
     * One state per measurement key, created on first use and shared by the selection and scroll
     * paths.
     */
    @JvmField
    val measStates = ConcurrentHashMap<MeasurementKey, MeasurementState>()
    /**
     * Held weakly, so a collected tracker is skipped rather than kept alive by this map.
     */
    @JvmField
    val listeners = ConcurrentHashMap<String, WeakReference<MeasurementTracker>>()

    @JvmStatic
    fun recordFor(scene: String): AwemeIndexRecord {
        return awemeRecords.getOrPut(scene) { AwemeIndexRecord() }
    }

    /**
     * Treats provider.previousAweme as the newly selected item and the item in the scene record as
     * the one leaving.
     */
    fun onPageDisappear(scene: String?, provider: AwemeProvider2) {
        // With no item the method returns early and leaves the record unchanged.
        val exitAweme = provider.previousAweme ?: return
        val nextPos = provider.position
        val s = scene ?: "undefined"

        val record = recordFor(s)

        MeasurementLogger.dispatch(this, AwemeIndexEvent(nextPos, exitAweme))

        // In the hot homepage feed, a recorded ad that leaves the screen is reported to the rerank
        // manager with its old index.
        if (s == "homepage_hot") {
            val lastAweme = record.aweme
            if (lastAweme != null && lastAweme.isAdTraffic) {
                val adService = ServiceManager.get().getService(IAdReRankServiceManagerService::class.java)
                    .getReRankManager(ContentType.FEED)
                adService.onAwemeReplaced(record.index, record.aweme)
            }
        }

        // Notify outgoing
        val exitMeasId = record.aweme?.let { measIdResolver.resolve(it, s) }

        // The outgoing side sends nothing on the first selection in a scene, because the record
        // has no item yet.
        if (exitMeasId != null) {
            val state = measStates.getOrPut(exitMeasId) { MeasurementState(exitMeasId) }
            val extras = mutableMapOf<String, Any>()
            extras["disappear_from"] = "page_select"
            if (verboseLogging) {
                extras["content_change"] = "${record.aweme?.awemeType} -> ${exitAweme.awemeType}"
                extras["index_change"] = "${record.index} -> $nextPos"
            }
            val key = state.measurement
            MeasurementLogger.dispatch(this, DisappearEvent(s, key))

            MeasurementHub.getInstance().notifier.send(
                "m_notify_disappear",
                key,
                { callback ->
                    callback.onViewEvent(s, key)
                }
            )

            listeners.values.forEach { weakRef ->
                weakRef.get()?.onDisappear(key, s, MeasurementExtras.wrapExtras(extras))
            }
        }

        // Notify incoming
        val incomingMeasId = measIdResolver.resolve(exitAweme, s)
        if (incomingMeasId != null) {
            val state = measStates.getOrPut(incomingMeasId) { MeasurementState(incomingMeasId) }
            // Idle means onPageScroll already exposed this key, so only non-idle states are
            // exposed here. The status is then reset to default either way.
            if (state.status !is IdleStatus) {
                val extras = mutableMapOf<String, Any>()
                extras["expose_from"] = "page_select"
                if (verboseLogging) {
                    extras["content_change"] = "${record.aweme?.awemeType} -> ${exitAweme.awemeType}"
                    extras["index_change"] = "${record.index} -> $nextPos"
                }
                if (s == "homepage_hot") {
                    val adService = ServiceManager.get().getService(IAdReRankServiceManagerService::class.java)
                        .getReRankManager(ContentType.FEED)
                    adService.onExposed(nextPos, exitAweme)
                }
                notifyExpose(state.measurement, s, extras)
            }
            state.status = DefaultStatus.instance
        }

        // Stored last so both notifications above still see the previous item and index.
        record.aweme = exitAweme
        record.index = nextPos
    }

    fun notifyExpose(
        measurement: MeasurementKey,
        scene: String,
        extraMap: Map<String, Any>
    ) {
        MeasurementLogger.dispatch(this, ExposeEvent(scene, measurement))
        MeasurementHub.getInstance().notifier.send(
            "m_notify_expose",
            measurement,
            { callback ->
                callback.onViewEvent(scene, measurement)
            }
        )

        listeners.values.forEach { weakRef ->
            weakRef.get()?.sendEvent(measurement, scene, MeasurementExtras.wrapExtras(extraMap))
        }
    }

    @JvmStatic
    fun onPageScroll(scene: String?, direction: Int, useVerboseLog: Boolean, provider: AwemeProvider2) {
        val key = scene ?: "undefined"

        val record = recordFor(key)
        // useVerboseLog picks the step: true moves forward and false moves back. For position 4,
        // true targets index 5 and nextAweme.
        val delta = if (useVerboseLog) 1 else -1

        // A call with the same direction argument and step as the last one processed is ignored.
        if (record.lastPosition == direction && record.lastDirection == delta) return

        val currentAweme = provider.previousAweme
        val currentPos = provider.position
        val targetPos = currentPos + delta

        val targetAweme = if (delta == 1) provider.nextAweme else provider.backwardAweme

        MeasurementLogger.dispatch(this, AwemeScrollEvent(targetPos, targetAweme))

        if (targetAweme != null) {
            val targetMeasId = measIdResolver.resolve(targetAweme, key)
            if (targetMeasId != null) {
                val state = measStates.getOrPut(targetMeasId) { MeasurementState(targetMeasId) }
                // Marks the key as already exposed so the coming page selection does not expose it
                // again.
                state.status = IdleStatus.instance

                val extras = mutableMapOf<String, Any>()
                extras["expose_from"] = "page_scroll"
                if (verboseLogging) {
                    extras["content_change"] = "${currentAweme?.awemeType} -> ${targetAweme.awemeType}"
                    extras["index_change"] = "${currentPos} -> $targetPos"
                    extras["direction"] = delta
                }

                if (key == "homepage_hot") {
                    val adService = ServiceManager.get().getService(IAdReRankServiceManagerService::class.java)
                        .getReRankManager(ContentType.FEED)
                    adService.onExposed(targetPos, targetAweme)
                }

                notifyExpose(state.measurement, key, extras)
            }
        }

        // Saved even when no target item or key was found, so a repeat of the same call is still
        // skipped.
        record.lastPosition = direction
        record.lastDirection = delta
    }
}
