/*
 * Serves load-more for a group of load items behind one ItemFilter. hasFlaggedItem reports whether
 * any item still has more data. loadMore takes the first such item and runs
 * DualStreamLoadMoreSuspend for it on the IO dispatcher. When ScopeLogFlag is on, the coroutine
 * scope comes from the top activity's owner; otherwise it comes from the host activity.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 聚合多个加载项的加载更多处理：选出第一个还有更多数据的加载项并发起加载。
 */
class AwemePoolLoader(
    val items: List<LoadItem>,
    val activity: HostActivity,
    val pool: LynxContext,
    val params: Map<String, String>
) : ItemFilter {

    override fun hasFlaggedItem(context: FeedItemKey): Boolean {
        // Returns true at the first item whose params report hasMore; an item with null params
        // counts as having no more.
        items.forEach { load ->
            if (load.params?.hasMore == true) {
                return true
            }
        }
        return false
    }

    override fun loadMore(
        context: FeedItemKey,
        onLoaded: (Any?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // When no item has more, this returns without calling either callback.
        val item = items.firstOrNull { it.params?.hasMore == true } ?: return
        // 开关打开时使用当前页面的 lifecycleScope，取不到则退回 GlobalScope
        val scope = if (ScopeLogFlag.value) {
            val last = ActivityStack3.top()
            val builder = StringBuilderUtils.newStringBuilder().append("use scope:").append(last).append(' ')
            val owner = ActivityStack3.top()?.getOwner()
            StringBuilderUtils.release(builder.append(owner?.lifecycleScope))
            // When the top entry or its owner is null, GlobalScope is used, so no page lifecycle
            // cancels the load.
            ActivityStack3.top()?.getOwner()?.lifecycleScope ?: GlobalScope
        } else {
            activity.lifecycleScope
        }
        scope.launch(Dispatchers.IO) {
            DualStreamLoadMoreSuspend(item, context, onLoaded, pool, params, onError)
        }
    }
}
