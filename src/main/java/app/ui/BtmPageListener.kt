/*
 * Cancels all preload work tied to a page when that page is destroyed, and does nothing on the
 * other lifecycle callbacks. It maps the page's BTM code to a registered preload entry, then
 * cancels that entry's page tasks both in the owning manager and in the shared task registry.
 */
package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadEntry

class BtmPageListener(val manager: PreloadManager5) : PageLifecycleListener4 {
    override fun onPageCreated(page: Any?) {
    }

    override fun onPageDestroyed(page: Any?) {
        val btmInfo = BtmSDK.getBtmPageInfoV2(PageFinder.via(page))
        btmInfo?.btmCode?.let { code ->
            val parts = code.split(".")
            // the second segment of the BTM code identifies the page
            val btm = if (parts.size > 2) ListProtector.get(parts, 1) as String? else null
            if (TextChecks.isNotEmpty(btm)) {
                // An entry matches when its btmV2 contains the segment, or, when btmV2 is null,
                // when its btm equals it; only the first match is used.
                @Suppress("UNCHECKED_CAST")
                (PreloadEntryRegistry.entries.value as ArrayList<ECPreloadEntry>)
                    .firstOrNull { it.btmV2?.contains(btm) ?: (btm == it.btm) }
                    ?.pageName?.let { pageName ->
                        manager.cancelByPage(pageName)
                        val registry = PreloadManagerHolder2.getManager()
                        // Filtering a synchronized list needs its lock, and collecting matches
                        // before removing them avoids changing the list while it is iterated.
                        synchronized(registry.tasks) {
                            val pageTasks = registry.tasks.filter { it.entry.pageName == pageName }
                            for (task in pageTasks) {
                                task.cancel()
                            }
                            registry.tasks.removeAll(pageTasks.toSet())
                        }
                    }
            }
        }
    }

    override fun onPagePaused(page: Any?) {
    }

    override fun onPageResumed(page: Any?) {
    }
}
