/*
 * Shows a subscription's emotes as a five-column grid inside a larger list item, together with a
 * title, a show-more control and a suggest-emote entrance. Each bind collects emotes from the
 * fragment's sub package or from the item data, then adds the default and wave-strike emotes, and
 * loads them into a new adapter on the holder's RecyclerView. The spacing decoration that bind
 * adds is kept in itemDecoration, so the next bind or onDetached can remove it. entranceShown
 * lives on the holder, so the entrance show event goes out once per holder, not once per bind.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.chatroom.ui.SSGridLayoutManager
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.ss.android.ugc.tiktok.lite.R

class EmoteListViewHolder(
        view: View,
        val isAnchorStyle: Boolean
): SubPrivilegeItemHolder(view) {
    /**
     * Gap between grid cells in dp, used both for the cell size and for the decoration.
     */
    val itemSpacing = 8f
    val columnCount = 5
    val titleView: ScalableTextView2 = view.findViewById(R.id.znl)
    val emoteRecyclerView: RecyclerView? = view.findViewById(R.id.gn1)
    val showMoreContainer: ViewGroup? = view.findViewById(R.id.un8)
    val showMoreView: ScalableTextView2? = view.findViewById(R.id.un7)
    val showMoreIcon: LiveIconView? = view.findViewById(R.id.un9)
    val emoteAddIcon: LiveIconView? = view.findViewById(R.id.gn5)
    var itemDecoration: GridSpacingDecoration11? = null
    /**
     * Stays true after the first show event, even when the holder is later rebound to another
     * item.
     */
    var entranceShown = false

    init {
        // scrolling is left to the enclosing page
        emoteRecyclerView?.isNestedScrollingEnabled = false
    }

    override fun bind(baseItemModel: BaseItemModel) {
        baseItemModel  as SubPrivilegeItem
        bindItemOnce(baseItemModel)
        val data = baseItemModel.data
        val fragment = baseItemModel.fragment ?: return
        val context = fragment.context ?: return
        // width is capped at 375dp on pads
        val screenWidth = if (ServiceLocator26.get(IHostPad::class.java).isPad()) {
            DisplayUtils3.dpToPx(375f).toInt()
        } else {
            DisplayUtils3.getScreenWidth()
        }
        // Cell width is what remains after four gaps plus another 32dp, split over five columns;
        // e.g. a 1080px screen at density 3 gives (1080 - 64*3) / 5 = 177px.
        val itemSize = (screenWidth - DisplayUtils3.dpToPx(itemSpacing * (columnCount - 1) + 32f).toInt()) / columnCount
        val tracker = EmotePerformanceTrackerProvider.getViewModel(fragment)
        tracker?.run {
            // renderTime is stamped only if a start time was recorded; init() runs either way.
            if (startTime != 0L) {
                renderTime = System.currentTimeMillis()
            }
            init()
        }
        val adapter = EmoteListAdapter(this, context, itemSize, fragment)
        val updatePackages = ArrayList<EmoteModel>()
        // Emotes from the fragment's sub package take the place of the item's own detail list;
        // default and wave-strike emotes follow, and duplicates are kept.
        if (fragment.subPackage != null) {
            fragment.subPackage?.emoteDetail?.emoteList?.let { updatePackages.addAll(it) }
        } else {
            data.emoteDetail?.emoteList?.let { updatePackages.addAll(it) }
        }
        data.emoteConfig?.defaultEmoteList?.let { updatePackages.addAll(it) }
        data.subWaveStrikeEmotes?.let { updatePackages.addAll(it) }
        emoteRecyclerView?.layoutManager = SSGridLayoutManager(context, columnCount)
        emoteRecyclerView?.adapter = adapter
        emoteRecyclerView?.setHasFixedSize(true)
        emoteRecyclerView?.setItemViewCacheSize(20)
        // Kept so onDetached can remove it; the one added by an earlier bind is removed first.
        itemDecoration?.let { emoteRecyclerView?.removeItemDecoration(it) }
        val decoration = GridSpacingDecoration11(columnCount, DisplayUtils3.dpToPx(itemSpacing).toInt(), DisplayUtils3.dpToPx(itemSpacing).toInt())
        itemDecoration = decoration
        emoteRecyclerView?.addItemDecoration(decoration)
        (adapter.items as ArrayList<*>).clear()
        ListUtils14.addAll(updatePackages, adapter.items)
        adapter.notifyDataSetChanged()

        // title
        if (isAnchorStyle) {
            // Falls back to a string resource when the item has no anchor detail.
            val nickNameString = baseItemModel.data.anchorDetail?.let { UserNameFormatter.format(it) }
                    ?: context.resources.getString(R.string.dhl)
            // The count in parentheses covers every collected emote, including the default and
            // wave-strike ones.
            val text = StringBuilderUtils
                    .build(
                            StringBuilderUtils.newBuilder()
                                    .append(context.resources.getString(R.string.mfg, nickNameString))
                                    .append(" (").append(updatePackages.size).append(')')
                    )
            titleView.text = text
        }

        showMoreContainer?.let {
            // Visible only past one full row: 6 emotes shows it, 5 hides it.
            ViewUtils5.setVisible(
                    if (updatePackages.size > columnCount) View.VISIBLE else View.GONE,
                    it)
        }

        // One handler serves both the text and the icon.
        val showMoreHandler = ShowMoreClickListener(adapter, this)
        showMoreView?.text = if (isAnchorStyle) {
            context.resources.getString(R.string.mff)
        } else {
            // The non-anchor style puts the total count into the label.
            DisplayUtils3.getStringFormatted(R.string.xla, updatePackages.size.toString())
        }
        showMoreView?.let { ViewUtils5.setTextClickListener(it, showMoreHandler) }
        showMoreIcon?.let { ViewUtils5.setClickListener(it, showMoreHandler) }

        // suggest emote entrance
        val isOpen = data.suggestEmotesSwitch == 1
        // Needs the switch at exactly 1 and isAnchor exactly false; a null isAnchor hides the
        // entrance.
        val showEntrance = isOpen && fragment.isAnchor == false
        emoteAddIcon?.also { icon ->
            icon.setVisibleOrGone(showEntrance)
            val owner = fragment.hasSkuCache.getRoom()?.owner
            // A subscribed room owner gives subscriber, otherwise a passing AdminChecker gives
            // moderator, otherwise others; the same value goes to the click listener and to the
            // event.
            val uploadUserType = if (owner?.isSubscribed == true) "subscriber" else if (fragment.hasSkuCache?.let { AdminChecker.check(it) } == true) "moderator" else "others"
            emoteAddIcon?.let { ViewUtils5.setClickListener(it, SubSuggestEmoteClickListener(fragment, data, uploadUserType, context)) }
            // send show event
            if (fragment.isAnchor != true && !entranceShown) {
                entranceShown = true
                // The anchor id defaults to 0 when the cache has no owner user.
                val anchorId = fragment.hasSkuCache.getOwnerUser()?.id ?: 0L
                val event = LiveEventFactory.createEvent("livesdk_subscription_suggest_emotes_entrance_show")
                event.putValue(anchorId, "anchor_id")
                event.putValue("subscription_privilege_page", "entrance_page")
                event.putValue(uploadUserType, "upload_user_type")
                event.send()
            }
        }
    }

    override fun onDetached() {
        // itemDecoration is not cleared here; the next bind removes it again before adding a new
        // one.
        val decoration = itemDecoration ?: return
        emoteRecyclerView?.removeItemDecoration(decoration)
    }
}
