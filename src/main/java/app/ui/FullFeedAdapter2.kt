package app.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.landscape.LandscapeFragmentPanel
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import kotlin.jvm.internal.AFwS234S0000000_11

class FullFeedAdapter2(
    context: Context,
    layoutInflater: LayoutInflater,
    eventBus: EventBus7,
    fragment: Fragment,
    touchListener: NoOpTouchListener4,
    pageParams: BaseFeedPageParams,
    landscapeFragment: LandscapeFragmentPanel
) : FullFeedAdapter(context, layoutInflater, eventBus, fragment, touchListener, pageParams, landscapeFragment) {

    val sectionById: Map<Int, FeedItemSpec> =
        (SectionRegistry.sections.value as MutableList<FeedItemSpec>).apply {
            add(createDefaultTypeConfig())
        }.associateBy { it.itemType }

    override fun getTypeConfigs(): List<FeedItemSpec> = ArrayList()

    override fun getExtraTypeConfigs(): Collection<FeedItemSpec> {
        return SectionRegistry.sections.value as Collection<FeedItemSpec>
    }

    override fun createDefaultTypeConfig(): FunctionFeedConfig = SectionListItem(AFwS234S0000000_11.`get$arr$`(689))

    override fun getViewType(position: Int): Int {
        val item = getItem(position)
        if (item != null) {
            val index = position
            for ((type, section) in sectionById) {
                val pageInfo = AwemeFeedItem(
                    item,
                    index,
                    pageParams.eventType ?: "",
                    pageParams.awemeFromPage,
                    pageParams.pageType,
                    pageParams.param.from,
                    null
                )
                if (section.filter(pageInfo)) return type
            }
        }
        return 0
    }

    override fun getPageName(): String = "full_feed"
}
