/*
 * Computes componentPriority once on first access through PriorityDataLoader built with this
 * holder, using the default synchronized lazy mode.
 */
package app.ui

import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData

/**
 * 优先级数据持有者，按需懒加载
 */
class PriorityDataHolder(val sceneName: String) : ComponentPriorityProvider {

       override val componentPriority: FeedComponentPriorityData by lazy(PriorityDataLoader(this))
}
