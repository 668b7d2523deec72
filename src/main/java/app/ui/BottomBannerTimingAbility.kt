/*
 * Adapts an InteractBottomBannerComponent to BottomBarPriorityHost. The component itself serves as
 * the lifecycle owner, and static tags are always empty. Dynamic tags are computed from the
 * component's priority data and the genre of its current aweme.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getGenreType
import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol

class BottomBannerTimingAbility(private val component: InteractBottomBannerComponent) :
    BottomBarPriorityHost {

    override fun getDynamicTags(): Set<String> {
        val data = component.getFcpPriorityData()
        // Throws if itemParamsHolder or its params is null or is not a VideoItemParams. The
        // callback stores its result in componentMap under the owner, fetching the priority data
        // afresh.
        return FeedComponentTags.getTags(
            component.owner,
            (component.itemParamsHolder?.params as VideoItemParams).aweme.getGenreType(),
            data
        ) {
            component.getFcpPriorityData()?.componentMap?.put(component.owner, it)
        }
    }

    override fun getStaticTags(): Set<String> {
        return emptySet()
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return component
    }

    override fun applyPriority(protocol: PriorityProtocol) {

    }
}
