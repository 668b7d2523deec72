/*
 * Builds a row of chip tabs from switch items made out of the media list, and highlights the chip
 * that covers the current scroll position. bind stores the media and builds the chips. It also
 * installs a click handler that sends the tapped item's start position to onIndexChange.
 * setTabPosition maps a scroll position back to a tab index, and selectTab restyles every chip and
 * refreshes its title. selectedIndex and selectedSubIndex are shared by setTitles, selectTab and
 * updateTitle, so bind has to run before positions are pushed in, or no chips exist to restyle.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.tiktok.lite.R

class MediaTabLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0),
    SeaPdpMediaView {
    /**
     * Starts at -1 so no chip is drawn selected when titles are first built, and the first
     * selectTab from setTabPosition passes its change check.
     */
    private var selectedIndex = -1
    /**
     * Holds the raw scroll position of the last selection, which updateTitle uses to work out the
     * page counter.
     */
    private var selectedSubIndex = -1
    private var tabItems: List<SwitchViewItem> = emptyList()
    private var mediaItems: List<MediaItem> = emptyList()
    private var sizeGuideFlag: Boolean = false
    init {
        setBackgroundResource(R.drawable.b1v)
    }

    private fun setTitles(items: List<SwitchViewItem>?) {
        if (items != null) {
            if (childCount > 0) {
                removeAllViews()
            }
            for ((index, item) in items.withIndex()) {
                val titleView = ChipTextView(context)
                titleView.setIsSelected(index == selectedIndex)
                updateTitle(item, titleView)
                titleView.maxWidth = 76.dp()
                titleView.setOnClickListener {
                    // Tapping the chip that is already selected does nothing. Other taps go
                    // through clickStrategy, which is read at click time, so chips built before
                    // bind assigns it still reach the handler.
                    if (selectedIndex != index) clickStrategy?.invoke(index)
                }
                addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            }
        }
    }
    var clickStrategy: ((Int) -> Unit)? = null

    override fun bind(
        medias: List<MediaItem>,
        vm: SeaPdpViewModel,
        onIndexChange: (scrollIndex: Int) -> Unit
    ) {
        mediaItems = medias
        // Read before setTitles so that updateTitle leaves the size-guide image out of the page
        // count.
        sizeGuideFlag = vm.hasSizeGuideImage()
        val seaPdpMediaEntries =
            SeaPdpMediaEntryFactory.createSeaPdpSwitchItems(vm, context, medias)
        isVisible = true
        tabItems = seaPdpMediaEntries
        setTitles(seaPdpMediaEntries)
        // The click only reports a position and does not select the chip; the highlight changes
        // when the caller answers with setTabPosition.
        clickStrategy = { index ->
            tabItems.getOrNull(index)?.let {
                onIndexChange(it.position)
            }
        }
    }
    fun selectTab(newIndex: Int, subIndex: Int) {
        // Restyles when either value changes, because a new sub-index alone changes the counter
        // text on the selected chip.
        if (selectedIndex != newIndex || selectedSubIndex != subIndex) {
            selectedIndex = newIndex
            selectedSubIndex = subIndex
            children.forEachIndexed { index, view ->
                if (view is ChipTextView) {
                    view.setIsSelected(index == newIndex)
                    // Chips with no matching item still get their selection state but keep their
                    // old title.
                    val item = tabItems.getOrNull(index) ?: return@forEachIndexed
                    updateTitle(item, view)
                }
            }
        }
    }
    // A selected image-list tab shows its page counter instead of its title.
    fun updateTitle(item: SwitchViewItem, titleView: ChipTextView){
        // For example, five type-1 media plus a size guide give a count of 4. An item starting at
        // 2 with selectedSubIndex 3 shows 2/4, and a sub-index below the item's start is clamped
        // to 1/4.
        if(item.type == 1){
            if (titleView.isSelected) {
                val count = mediaItems.count {
                    it.type == 1
                } - if (sizeGuideFlag) 1 else 0
                val index = selectedSubIndex - item.position + 1
                titleView.setTitle("${if (index < 1) 1 else index}/$count")
            }else{
                titleView.setTitle(item.title)
            }
        }else{
            titleView.setTitle(item.title)
        }
    }

    /**
     * Scans from the last tab down and picks the last tab whose start is at or below position.
     * With starts 0, 3 and 7, position 5 picks tab 1 and passes 5 as the sub-index. A position
     * below every start, or an empty list, falls back to tab 0.
     */
    override fun setTabPosition(position: Int) {
        for (index in tabItems.indices.reversed()) {
            if (position >= tabItems[index].position) {
                selectTab(index, position)
                return
            }
        }
        selectTab(0,position)
    }

    override fun setVisible(isVisible: Boolean) {
        this.isVisible = isVisible
    }
}
