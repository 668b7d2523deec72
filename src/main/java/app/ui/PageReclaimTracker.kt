/*
 * Detects Android pages that the system destroyed after saving their state, then matches them when
 * they are rebuilt, and reports each step as a JSON lifecycle event. The init block subscribes to
 * ActivityStack events. onPageCreated stores a PageEntry in pageStates, onPageStateSaved stamps
 * its save time, and onPageDestroyed turns a saved, non-finishing, non-back-pressed entry into a
 * ReclaimedRecord. A later onPageCreated consumes matching records as "recreated", and
 * skipReclaimedChildren drops records whose parent chain leads to a given page. A reclaim is only
 * recognised if the state save arrives between creation and destruction of the same host.
 */
package app.ui

import android.app.Activity
import android.os.Bundle

import com.bytedance.hybrid.spark.page.SparkActivity

import org.json.JSONObject

object PageReclaimTracker {
    /**
     * Keyed by System.identityHashCode of the page host. Each entry lives from its first creation
     * event until its destroy event.
     */
    private val pageStates = mutableMapOf<Int, PageEntry>()
    /**
     * Records leave this list in four ways: recreation matching, parent skipping, or being more
     * than 3000 ms old when a later reclaim is recorded.
     */
    private val reclaimedPages = mutableListOf<ReclaimedRecord>()


    /**
     * Each page is written as "SimpleName#identityHash", plus "#type" when a reflective
     * getPageType() returns a non-empty String, for example "SparkActivity#123#web". A null page
     * is written as "null", and any exception turns the whole snapshot into "error".
     */
    fun pageStackSnapshot(): String {
        return try {
            ActivityStack.pages().joinToString(",") { page ->
                buildString {
                    if (page == null) {
                        append("null")
                    } else {
                        append(page.javaClass.simpleName)
                        append('#')
                        append(System.identityHashCode(page))
                        // 某些 IPage 提供 getPageType()
                        val pageType = try { page.javaClass.getMethod("getPageType").invoke(page) as? String } catch (t: Throwable) { null }
                        if (!pageType.isNullOrEmpty()) {
                            append('#').append(pageType)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            "error"
        }
    }

    /**
     * The handlers run in whatever order ActivityStack emits events. Both creation and state-saved
     * handlers must run before destroy for a page to count as reclaimed.
     */
    init {
        ActivityStack.events().stateSavedEvents().subscribe { onPageStateSaved(it) }
        // 标记返回键触发，用于判断是否允许回收
        ActivityStack.events().backPressedEvents().subscribe {
            // The flag makes onPageDestroyed treat the page as closed by the user instead of
            // reclaimed. It only takes effect if an entry already exists for that identity hash.
            pageStates[System.identityHashCode(it)]?.isBackPressTriggered = true
        }
        ActivityStack.events().createdEvents().subscribe { onPageCreated(it.toBundle(), it.pageType, it.host) }
        ActivityStack.events().destroyedEvents().subscribe {
            val activity = it.host
            // A finishing activity or one being rebuilt for a configuration change is treated as a
            // normal close, never a reclaim.
            val isFinishing = activity.isFinishing || activity.isChangingConfigurations
            onPageDestroyed(activity, isFinishing)
        }
    }


    /**
     * Walks the records breadth-first from parentId. For example, with parentId 1 and records A
     * (id 2, parent 1) and B (id 3, parent 2), A is removed, 2 is queued, and B is removed on the
     * next pass, whatever their order in the list. Each removal is reported as "skipped".
     */
    fun skipReclaimedChildren(parentId: Int, parentPage: Any) {
        if (reclaimedPages.isEmpty()) return
        // Falls back to "SimpleName#parentId" when the parent has no live entry.
        val deletedFromPageName = pageStates[parentId]?.pageName ?: "${parentPage.javaClass.simpleName}#$parentId"
        val q = TaskQueue<Int>()
        q.addLast(parentId)
        while (q.isNotEmpty()) {
            val pid = q.removeFirst()
            // 查找所有期望父亲ID为pid的记录，并移除；同时把这些记录的id加入队列继续下钻
            val iter = reclaimedPages.iterator()
            while (iter.hasNext()) {
                val r = iter.next()
                if (r.expectedParentId == pid) {
                    iter.remove()
                    // 上报跳过事件
                    val map = JSONObject()
                    map.put("page_type", r.pageType)
                    map.put("reclaim_type", "skipped")
                    map.put("page_name", r.pageName)
                    if (r.pageUrl != null) map.put("page_url", r.pageUrl)
                    map.put("expected_parent", r.expectedParentName ?: "unknown")
                    map.put("actual_parent", deletedFromPageName)
                    if (r.stateSavedTime != null) {
                        // Elapsed time between the state save and the reclaim, both taken from the
                        // record.
                        map.put("saved_state_duration_ms", r.reclaimTime - r.stateSavedTime)
                    }
                    map.put("page_stack_snapshot", pageStackSnapshot())
                    reportEvent(map)
                    // 继续以该记录的 pageId 作为父继续清理
                    q.addLast(r.pageId)
                }
            }
        }
    }


    fun onPageCreated(savedInstanceState: Bundle?, pageType: String, pageHost: Any) {
        val pageId = System.identityHashCode(pageHost)

        // 检查是否是重复创建
        if (pageStates.containsKey(pageId)) return

        val pageName = "$pageType#$pageId"
        val isConfigChange = pageHost is Activity && pageHost.isChangingConfigurations


        // 白名单检查
        val isTrackedType = (pageHost is SparkActivity)

        var pageUrl: String? = null
        if (pageHost is SparkActivity) {
            // URL sources are tried in order: the spark context URL, then the fragment tag, then
            // "sparkInsureUrl" from the saved bundle. orEmpty binds only to the bundle lookup.
            pageUrl = ConfigResolver2.normalizeUrl(
                    pageUrl = pageHost.sparkContext?.getUrl()
                            ?: pageHost.getFragmentTag()
                            ?: savedInstanceState?.getString("sparkInsureUrl")
                            .orEmpty()
            )
        }

        val top = ActivityStack.topPage()
        // The page on top of the stack at creation time is recorded as the expected parent. Its
        // host hash links records to parents in skipReclaimedChildren.
        val expectedParentId = top?.let { System.identityHashCode(it.host) }
        val expectedParentName = top?.toString()

        // 记录页面基础信息
        val pageEntry = PageEntry(
            pageId = pageId,
            pageType = pageType,
            pageName = pageName,
            pageUrl = pageUrl,
            createTime = System.currentTimeMillis(),
            expectedParentId = expectedParentId,
            expectedParentName = expectedParentName
        )
        // The entry is stored for every page type, so state saves and destroys are followed even
        // for pages that report no "created" event.
        pageStates[pageId] = pageEntry

        // 处理页面创建事件
        if (isTrackedType) {
            val hasSavedInstanceState = savedInstanceState != null

            val map = JSONObject()
            map.put("page_type", pageType)
            map.put("reclaim_type", "created")
            map.put("page_name", pageName)
            if (pageUrl != null) map.put("page_url", pageUrl)
            map.put("has_saved_instance_state", hasSavedInstanceState)
            map.put("is_config_change", isConfigChange)
            map.put("expected_parent", expectedParentName ?: "unknown")
            map.put("page_stack_snapshot", pageStackSnapshot())
            reportEvent(map)

        }
        // 检查是否为重建页面
        var isReconstruction = savedInstanceState != null
        // A configuration change rebuild carries a bundle but never counts as reconstruction.
        if (isConfigChange) isReconstruction = false
        // H5 特例：没有savedInstanceState时，通过url来判断是否是重建页面
        if (isTrackedType && !isReconstruction && pageUrl != null) {
            // Matches the first reclaimed record with the same type and URL, and removes it so it
            // cannot be matched again.
            val h5Reclaimed = reclaimedPages.find { it.pageType == pageType && it?.pageUrl == pageUrl }
            if (h5Reclaimed != null) {
                isReconstruction = true
                reclaimedPages.remove(h5Reclaimed)
            }
        }
        if (isReconstruction) {
            // 移除这个记录
            reclaimedPages.removeAll { it.pageType == pageType && it?.expectedParentId == expectedParentId }

            val map = JSONObject()
            map.put("page_type", pageEntry.pageType)
            map.put("reclaim_type", "recreated")
            map.put("page_name", pageEntry.pageName)
            if (pageEntry.pageUrl != null) map.put("page_url", pageEntry.pageUrl)
            map.put("expected_parent", pageEntry.expectedParentName ?: "unknown")
            if (pageEntry.stateSavedTime != null) {
                val duration = System.currentTimeMillis() - pageEntry.stateSavedTime!!
                map.put("saved_state_duration_ms", duration)
            }
            map.put("page_stack_snapshot", pageStackSnapshot())
            reportEvent(map)

        }

    }

    fun onPageDestroyed(pageHost: Any, isFinishing: Boolean) {
        val pageId = System.identityHashCode(pageHost)
        // Destroy events for hosts with no entry, or already removed, are ignored.
        val pageEntry = pageStates.remove(pageId) ?: return

        //如果不存在InstanceState，就不用记录了直接返回
        val stateSavedTime = pageEntry.stateSavedTime ?: return

        // 当不是正常关闭 且不是 页面返回键 就判定为回收
        if (!isFinishing && !pageEntry.isBackPressTriggered && stateSavedTime != null) {
            // 记录页面回收事件
            val currentTime = System.currentTimeMillis()

            val record = ReclaimedRecord(
                pageId = pageEntry.pageId,
                pageType = pageEntry.pageType,
                pageName = pageEntry.pageName,
                pageUrl = pageEntry.pageUrl,
                reclaimTime = currentTime,
                stateSavedTime = pageEntry.stateSavedTime,
                expectedParentId = pageEntry.expectedParentId,
                expectedParentName = pageEntry.expectedParentName
            )
            reclaimedPages.add(record)

            val map = JSONObject()
            map.put("page_type", pageEntry.pageType)
            map.put("reclaim_type", "reclaimed")
            map.put("page_name", pageEntry.pageName)
            if (pageEntry.pageUrl != null) map.put("page_url", pageEntry.pageUrl)
            map.put("expected_parent", pageEntry.expectedParentName ?: "unknown")
            val duration = System.currentTimeMillis() - stateSavedTime!!
            map.put("saved_state_duration_ms", duration)
            map.put("page_stack_snapshot", pageStackSnapshot())
            reportEvent(map)


            // 清理过期的回收记录
            val currentTimeMillis = System.currentTimeMillis()
            // Prunes records reclaimed more than 3000 ms ago. For example, a record from t=1000 is
            // removed when another reclaim happens at t=4500, because 3500 > 3000. The record just
            // added survives.
            reclaimedPages.removeAll { record ->
                currentTimeMillis - record.reclaimTime > 3000
            }
        }

    }

    fun onPageStateSaved(pageHost: Any) {
        val pageId = System.identityHashCode(pageHost)
        // State saves for hosts that never produced a creation event are ignored.
        val pageEntry = pageStates[pageId]

        // 更新页面状态保存时间
        if (pageEntry != null) {
            pageEntry.stateSavedTime = System.currentTimeMillis()
        }
    }


    fun reportEvent(map: JSONObject) {
        // The JSON is built on the caller's thread and sent on the shared executor, so reporting
        // does not block lifecycle callbacks.
        ExecutorHolder.executor().execute {
            EventReportManager.getInstance().reportEvent(
                    preInstallEvent = EventTransform.BEHAVIOR_PAGE_LIFECYCLE.getName(),
                    map = map
            )
        }
    }
}
