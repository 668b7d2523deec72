/*
 * Supplies a tag container's priority data to the bottom bar priority system. The container serves
 * as lifecycle owner.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getGenreType
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol

/**
 * 底部组件区域优先级数据提供者
 */
class FcpPriorityProvider(val container: FcpMetaTagContainer) : BottomBarPriorityHost {


    override fun applyPriority(protocol: PriorityProtocol) {
        // Dispatch uses fixed arguments; the given protocol does not affect them.
        PriorityDispatcher.dispatch(
            container,
            true,
            FEED_PRELOAD_SURFACE_RENDER,
        )
    }

    /**
     * Recomputed on every read from the component type, the item's genre type and the container's
     * priority data.
     */
    override val tags: Set<String>
        get() {
            val contextTag = container.componentPriorityData
            return FeedComponentTags.getGenreTags(
                container.componentType,
                (container.itemHolder?.item as VideoItemParams).aweme.getGenreType(),
                contextTag
            )
        }

    override fun getLifecycleOwner(): LifecycleOwner = container

    override val excludedTags: Set<String>
        get() = emptySet()
}
