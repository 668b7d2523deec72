/*
 * Records when a page or subpage finishes becoming visible, then works out and stores where the
 * user came from. onPageExposure acts only when the node's extra holds a waiting ExposureState,
 * which it closes. For page nodes it builds a refer key and picks a source refer from the last
 * layer of ReferDumper.globalRegistry and from ReferDumper.pageHistory. It pushes the new key into
 * the registry and keeps the chosen refer per activity and in referTracker, then notifies
 * listeners, dispatches SHOW and may report it. expose runs this at once, or after delayMillis
 * through pageNodes.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.nxet.event.EventDispatch
import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

object PageExposureManager {

    /**
     * Each waiting period yields at most one exposure, because anything other than a waiting
     * ExposureState returns early and the new state has waiting = false.
     */
    @JvmStatic
    fun onPageExposure(pageInfo: ViewTreeNode) {
        if (pageInfo.isIgnored) return
        val now = SystemClock.uptimeMillis()
        // Read before the increment below, so a first exposure sees 0 and is reported at the end
        // even when alwaysExpose is false; later ones see 1, 2, … and are not.
        val prevCount = pageInfo.extra?.count
        pageInfo.extra?.apply {
            val s = state
            if (s is ExposureState && s.waiting) {
                // visibleSince is carried over, so the finished span runs from when the node
                // became visible until now.
                state = ExposureState(waiting = false, visibleSince = s.visibleSince, visibleFinishAt = now, lastSeen = pageInfo.lastSeen)
                (this as? CountedExposureSpec)?.let {
                    it.count++
                }
            } else return
        } ?: return
        if (pageInfo.isPageOrSubpage) {
            val isRootPage = pageInfo.isPageOrSubpage && pageInfo == pageInfo.sessionRef?.get()?.pageInfo
            val isLynx = pageInfo.data.bizType?.startsWith("lynx_") == true
            val isHybrid = pageInfo.data.bizType?.startsWith("h5_") == true
            if (debugEnabled) {
                "onPageExposure oid:${pageInfo.oidValue} isRootPage: $isRootPage  view: ${pageInfo.view}"
            }
            val eventParam = pageInfo.data.getParam(ClickType10.SHOW)
            val key = ReferKeyBuilder().apply {
                sessid(sessionId.value)
                type("p")
                // Falls back to "-1" when extra does not carry a referIndex.
                pgstep(((pageInfo.extra as? ExtraWithRefers)?.referIndex ?: -1).toString())
                params(eventParam)
                spm(pageInfo.spmValue)
                val (scmValue, mixedFlag) = pageInfo.scmPair
                scm(scmValue)
                if (mixedFlag) {
                    markFlag(11, "er")
                }
                when {
                    isLynx -> {
                        markFlag(12, "lynx")
                    }
                    isHybrid -> {
                        markFlag(13, "h5")
                    }
                }
            }.buildKey()
            var refervalue: ReferInfo? = null
            val registry = ReferDumper.globalRegistry
            // The last layer is copied under the read lock so the scan below works on a stable
            // list while other threads may add to the registry.
            registry.lock.readLock().lock()
            val lastLayer = try {
                registry.layers.lastOrNull()?.let { ArrayList(it) }
            } finally {
                registry.lock.readLock().unlock()
            }
            // With no layers at all, refervalue stays null and an empty refer is stored for this
            // page further down.
            if (lastLayer != null) {
                val history = ReferDumper.pageHistory
                val historyRefer: ReferInfo? = synchronized(history) {
                    if (history.pages.isEmpty()) null else history.pages.first()
                }
                var pageRefer: ReferInfo? = null
                var interactionRefer: ReferInfo? = null
                var pgstepRefer: ReferInfo? = null
                // Scanning from the end means each variable keeps the entry nearest the end of the
                // layer for its kind: click, custom or app events count as interactions.
                for (i in lastLayer.indices.reversed()) {
                    val info = ListProtector.get(lastLayer, i) as ReferInfo
                    if ((info.type.value == EventType18.CLICK_EVENT.value
                            || info.type.value == EventType18.CUSTOM_EVENT.value
                            || info.type.value == EventType18.APP_EVENT.value) && interactionRefer == null
                    ) {
                        interactionRefer = info
                    }
                    if (info.type.value == EventType18.SUBPAGE.value) {
                        if (pgstepRefer == null) pgstepRefer = info
                    }
                    if (info.type.value == EventType18.PAGE.value) {
                        if (pageRefer == null) pageRefer = info
                    }
                }
                // A subpage refer is used unless a page refer is newer than it.
                var highestPriorityRefer: ReferInfo? = pgstepRefer
                if (pageRefer != null && pageRefer?.isNewerThan(pgstepRefer) == true) {
                    highestPriorityRefer = pageRefer
                }
                // An interaction refer wins only if it is newer than both the page or subpage
                // choice and the history head. Then referkey stays null and the xpath tag is left
                // alone. Otherwise referkey is the history refer only when that is the newest.
                val referkey: String?
                if (interactionRefer != null
                    && interactionRefer?.isNewerThan(highestPriorityRefer) == true
                    && interactionRefer?.isNewerThan(historyRefer) == true
                ) {

                    referkey = null
                    refervalue = interactionRefer
                } else {
                    referkey = historyRefer?.refer.takeIf {
                        historyRefer?.isNewerThan(highestPriorityRefer) == true
                    }
                    refervalue = highestPriorityRefer
                }
                // Set the 0x2000 bit on the frame index of the refer's "[F:" xpath tag
                if (!referkey.isNullOrEmpty()) {
                    refervalue = refervalue?.let { r ->
                        var refer = r.refer ?: ""
                        if (refer.isNotEmpty()) {
                            try {
                                val tagIndex = refer.indexOf("[F:")
                                if (tagIndex >= 0) {
                                    val digits = StringBuilder()
                                    // Digits are collected until the first non-digit, so "[F:12]x"
                                    // yields "12".
                                    for (i in tagIndex + 3 until refer.length) {
                                        val c = refer[i]
                                        if (c !in '0'..'9') break
                                        digits.append(c)
                                    }
                                    val flagged = CastIntegerProtector.parseInt(digits.toString()) or 0x2000
                                    refer = refer.replaceRange(tagIndex + 3, tagIndex + 3 + digits.length, flagged.toString())
                                }
                            } catch (e: Exception) {
                                if (debugEnabled) {
                                    "handleReferXPathTag refer: $refer ex: $e"
                                }
                            }
                        }
                        // Timestamp and type are kept, so later isNewerThan comparisons see the
                        // same order.
                        ReferInfo(refer, r.timestamp, r.type)
                    }
                }
            }

            // A root page adds a new list as a layer, while a subpage adds one ReferInfo. When
            // pageStepsUpperLimit is positive and exceeded, the oldest layer at index 0 is
            // dropped. Example: with a limit of 10 and 11 layers, one is removed.
            if (isRootPage) {
                registry += mutableListOf(ReferInfo(key, EventType18.PAGE))
                val max = ReferFilters.pageStepsUpperLimit.value
                if (max > 0 && max < registry.layers.size) {
                    registry.lock.writeLock().lock()
                    try {
                        registry.layers.removeAt(0)
                    } finally {
                        registry.lock.writeLock().unlock()
                    }
                }
            } else {
                registry += ReferInfo(key, EventType18.SUBPAGE)
            }

            val tracker = ReferDumper.referTracker
            pageInfo.view?.activity?.apply {
                if (debugEnabled) {
                    "onPageExposure: find Activity. activity=${this.javaClass.simpleName}"
                }
                val pageInfoHashCode = pageInfo.hashCode()
                val activityReferMaps = ReferDumper.activityReferMaps
                // Each activity gets its own map from node hashCode to refer string, created on
                // first use.
                var referMap: ConcurrentHashMap<Int, String>? = activityReferMaps.get(this)
                if (referMap == null) {
                    referMap = ConcurrentHashMap()
                    activityReferMaps.put(this, referMap)
                }
                // On first exposure the chosen refer is stored, or "" if none. A root page also
                // adds it to the tracker. Later exposures reuse the stored refer, so referId stays
                // the same, and a root page removes that refer from the tracker instead.
                if (!referMap.containsKey(pageInfoHashCode)) {
                    if (debugEnabled) {
                        "onPageExposure: not contains. pageInfoHashCode=${pageInfoHashCode}"
                    }

                    referMap[pageInfoHashCode] = refervalue?.refer ?: ""
                    refervalue?.refer?.also {
                        if (isRootPage) {
                            tracker.lock.writeLock().lock()
                            try {
                                tracker.refers.add(it)
                            } finally {
                                tracker.lock.writeLock().unlock()
                            }
                        }
                        (pageInfo.extra as? ExtraWithRefers)?.referId = it
                    }
                } else {
                    if (isRootPage) {
                        val lastRefer = referMap[pageInfoHashCode]
                        tracker.lock.writeLock().lock()
                        try {
                            tracker -= lastRefer
                        } finally {
                            tracker.lock.writeLock().unlock()
                        }
                    }
                    (pageInfo.extra as? ExtraWithRefers)?.referId = referMap[pageInfoHashCode]
                }
            }

            // The tracker's combined refers are read under its read lock and attached to the node.
            tracker.lock.readLock().lock()
            val multiRefers = try {
                tracker.getMultiRefer()
            } finally {
                tracker.lock.readLock().unlock()
            }
            (pageInfo.extra as? ExtraWithRefers)?.multiRefers = multiRefers

            if (debugEnabled) {
                ReferDumper.dumpAllRefers()
            }
        }
        // Non-page nodes also reach here; every path stops if the node has no SHOW parameter.
        val eventParam = pageInfo.data.getParam(ClickType10.SHOW) ?: return
        // Listeners are weak references, and any that were cleared are skipped.
        pageInfo.data.listeners?.forEach {
            it.get()?.onExposure(pageInfo)
        }
        EventDispatch.dispatch(ClickType10.SHOW, pageInfo, eventParam)
        if (!pageInfo.data.isEventEnabled(ClickType10.SHOW)) return
        // Reported only on the first exposure, or on every exposure when alwaysExpose is set.
        if (!pageInfo.data.alwaysExpose && prevCount != 0) return
        EventReporter.report(CustomEvent2(eventParam, null), pageInfo, ClickType10.SHOW)
    }

    @JvmStatic
    fun expose(pageInfo: ViewTreeNode) {
        if (pageInfo.isIgnored) return
        // A delayed node is parked under its unique key. If expose runs again for the same key
        // before the delay ends, the first callback exposes the latest node and removes it, so the
        // second callback finds nothing and does nothing.
        if (pageInfo.data.delayMillis > 0) {
            val uk = pageInfo.getUniqueKey()
            pageNodes[uk] = pageInfo
            EventDispatch.handler.postDelayed({ pageNodes.remove(uk)?.let { onPageExposure(it) } }, pageInfo.data.delayMillis)
        } else {
            onPageExposure(pageInfo)
        }
    }

    /**
     * Pending delayed exposures by unique key, filled by expose and emptied by its posted
     * callbacks.
     */
    @JvmField
    val pageNodes = mutableMapOf<String, ViewTreeNode>()
}
