/*
 * Records feed card tracking events and posts them to DrawEventBus, with process-wide state shared
 * across threads. Appearance events are sent once per aid, tracked in reportedAids. Load events
 * use loadStartFlags so that each aid gets at most one "start" and at most one "end". The
 * card-list report copies the list first, then posts it from BackgroundTaskRunner. The load-result
 * report has no config check or dedupe.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.ConcurrentModificationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object CardTracker {

    @JvmField
    val pageRanges = ConcurrentHashMap<String, Pair<Int, Int>>()

    /**
     * Aids whose container-appear event has been posted; nothing in this object removes entries,
     * so each aid is reported at most once.
     */
    @JvmField
    val reportedAids = CopyOnWriteArrayList<String>()

    /**
     * Load stage per aid: false after "start" was posted, true after "end" was posted, absent if
     * neither.
     */
    @JvmField
    val loadStartFlags = ConcurrentHashMap<String, Boolean>()

    @Volatile
    @JvmField
    var initVersion = 0

    @Volatile
    @JvmField
    var enabled: Boolean = false

    /** 上报卡片容器出现埋点，支持按 aid 去重 */
    @JvmStatic
    fun reportContainerAppear(
        t: Aweme?,
        awemeId: String?,
        eventLogger: Map<String, Any?>?,
    ) {
        // Both config flags must be true; a null model counts as disabled.
        if (SpecialShapedCardTrackConfig.currentModel()?.enable != true) return
        if (SpecialShapedCardTrackConfig.currentModel()?.enableReportContainerAppear != true) return
        if (t == null) return
        val aid = t?.aid ?: return
        // Later calls for an aid already in the list post nothing.
        if (reportedAids.contains(aid)) return
        reportedAids.add(aid)
        val event = FeedCardEvent(t, awemeId, aid, eventLogger)
        DrawEventBus.post(event)
    }

    /** 上报卡片加载流程事件：开始、结束 */
    @JvmStatic
    fun reportLoadProcess(
        t: Aweme?,
        awemeId: String?,
        stage: String?,
        eventLogger: Map<String, Any?>?,
    ) {
        if (SpecialShapedCardTrackConfig.currentModel()?.enable != true) return
        if (SpecialShapedCardTrackConfig.currentModel()?.enableReportLoadProcess != true) return
        if (t == null) return
        val aid = t?.aid ?: return
        // Any other stage, including null, is dropped before any flag changes.
        when (stage) {
            "start", "end" -> Unit
            else -> return
        }
        when (stage) {
            "start" -> {
                // Any existing flag blocks "start", so a start after an end is also dropped.
                // Trace: start posts and sets false; a second start is skipped; end posts and sets
                // true; a later start is skipped.
                loadStartFlags[aid]?.let { return }
                loadStartFlags[aid] = false
            }
            "end" -> {
                // "end" is posted even with no earlier "start", because an absent flag is not
                // true.
                if (loadStartFlags[aid] == true) return
                loadStartFlags[aid] = true
            }
        }
        val event = FeedLoadEvent(t, awemeId, aid, stage, eventLogger)
        DrawEventBus.post(event)
    }

    @JvmStatic
    fun reportCardLoadResult(
        t: Aweme?,
        networkMs: Int,
        env: String?,
        fromCache: Boolean?,
        deviceLevel: Boolean?,
    ) {
        val event = CardContainerLoadResultTask(t, networkMs, env, fromCache, deviceLevel)
        DrawEventBus.post(event)
    }

    /** 上报卡片列表，配置开启后才会触发 */
    @JvmStatic
    fun reportCardList(
        partitionId: Int?,
        reason: String?,
        dataList: List<*>?,
    ) {
        val setting = CardListReportConfig.enabledLazy
        if (!setting.value) return
        // Copies the list so the background task reads a fixed snapshot. If the source changes
        // during the copy, the exception is swallowed and a null list is posted.
        val safeList = dataList?.let {
            try {
                CopyOnWriteArrayList(it)
            } catch (e: ConcurrentModificationException) {
                null
            }
        }
        BackgroundTaskRunner.run({ DrawEventBus.post(FeedCardListEvent(safeList, reason, partitionId)) }, true)
    }
}
