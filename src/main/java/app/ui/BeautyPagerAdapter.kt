/*
 * ViewPager adapter for the beauty panel. titles gives one beauty tab per entry, matched by index
 * with subKeys, and the extra last position is reserved for the filter panel. instantiateItem
 * chooses the page type for a position, caches the default beauty and filter panels in fields, and
 * registers title-keyed pages in pages. destroyItem reverses that, and setPrimaryItem calls onShow
 * on a newly selected page.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.live.effect.filter.data.ComposerFilterViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautySetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautyReverseExperiment
import com.bytedance.ies.sdk.datachannel.DataChannel

class BeautyPagerAdapter(
    val channel: DataChannel,
    val model: LiveSmallItemBeautyViewModel,
    val filterModel: ComposerFilterViewModel
) : PagerAdapter() {

    var lifecycleOwner: LifecycleOwner? = null
    val titles = ArrayList<String>()

    val subKeys = ArrayList<String>()
    var beautyPage: BeautySwitchPanel? = null
    var filterPage: ComposerFilterPanel? = null
    /**
     * Pages created for a title, keyed by that title and removed again in destroyItem.
     */
    val pages = HashMap<String, BeautyPage>()
    var currentPage: BeautyPage? = null
    var lastPosition: Int = -1

    /**
     * Only these three page types are recognized; any other object never matches a view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        if (obj is BeautySwitchPanel) {
            return obj.view == view
        } else if (obj is ComposerFilterPanel) {
            return obj.view == view
        } else if (obj is AiBeautyPage) {
            return obj.view == view
        }
        return false
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the ViewPager destroy and re-create every page on
        // notifyDataSetChanged, so changes to titles take effect.
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is BeautyPage) {
            obj.onRemove()
            obj.view.removeFrom(container)
        }
        // Only these types are put into pages; the range check skips the filter position, which
        // equals titles.size.
        if (obj is BeautySwitchPanel || obj is AiBeautyPage) {
            if (position >= 0 && position < titles.size) {
                pages.remove(titles[position])
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        if (position == titles.size) {
            return EffectConstants.FILTER_TITLE
        }
        return titles[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        Logger26.log(
            "AIBeauty",
            "${titles.size}, $position, ${titles.joinToString(",")}"
        )
        // With no titles and outside the reverse experiment, one cached beauty panel with key
        // "beauty" fills the pager; inside the experiment, position 0 equals titles.size and gets
        // the filter panel instead.
        val obj = if (titles.isEmpty() && !LiveBeautyReverseExperiment.isInExperiment()) {
            beautyPage
                ?: BeautySwitchPanel(container, channel, model, "beauty", "beauty").apply {
                    beautyPage = this
                }
        } else if (position == titles.size) {
            // The filter panel is created once and reused across destroy and instantiate cycles.
            filterPage ?: ComposerFilterPanel(container, channel, filterModel, lifecycleOwner).apply {
                filterPage = this
            }
        } else if (LiveAIBeautySetting.enableAIBeauty() && titles.getOrNull(position) == "optimize") {
            val title = titles[position]
            val subKey = subKeys[position]
            AiBeautyPage(container, channel, model)
                .apply {
                    pages[titles[position]] = this
                }
        } else {
            val title = titles[position]
            val subKey = subKeys[position]
            // subKeys needs at least as many entries as titles, because it is read at the same
            // position.
            BeautySwitchPanel(container, channel, model, title, subKey)
                .apply {
                    pages[titles[position]] = this
                }
        }
        container.addView(obj.view)
        return obj
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // The ViewPager calls this repeatedly for the same item, so onShow runs only when the
        // selected page changes; a non-BeautyPage object sets currentPage to null.
        if (currentPage != obj) {
            currentPage = obj as? BeautyPage
            currentPage?.onShow()
        }
    }

    override fun getCount(): Int {
        // Three titles, for example, give four positions: 0 to 2 for beauty tabs and 3 for
        // filters.
        return titles.size + 1
    }
}
