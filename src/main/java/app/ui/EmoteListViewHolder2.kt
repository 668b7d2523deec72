/*
 * Binds the emote section of a privilege page into a five-column grid whose cell width comes from
 * the screen width, or from a 375dp cap on pads. Emotes are gathered from the fragment's privilege
 * info (or else the item data), the default list and the sub wave strike list, and then replace
 * the adapter's items. The header text, the count label and the expand toggle depend on whether
 * the viewer is the anchor and on the emote count. For non-anchors, a suggest-emotes entrance is
 * shown and logged. The grid decoration in itemDecoration is swapped on each bind and removed in
 * unbind.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdk.chatroom.ui.SSGridLayoutManager
import com.ss.android.ugc.tiktok.lite.R

class EmoteListViewHolder2(view: View, val isAnchor: Boolean) : PrivilegeBaseViewHolder(view) {
    val titleView: TitleTextView? = view.findViewById(R.id.znl)
    val emoteRecycler: RecyclerView? = view.findViewById(R.id.gn1)
    val countContainer: ViewGroup? = view.findViewById(R.id.un8)
    val emoteCountText: TitleTextView? = view.findViewById(R.id.un7)
    val infoIcon: LiveIconView? = view.findViewById(R.id.un9)
    val entranceIcon: LiveIconView? = view.findViewById(R.id.gn5)
    /**
     * Kept so the next bind or unbind can remove exactly the decoration that was added.
     */
    var itemDecoration: GridSpacingDecoration11? = null
    val COLUMN_COUNT = 5
    val ITEM_SPACING_DP = 8f
    /**
     * Set after the first entrance event, so each holder logs that event at most once.
     */
    var entranceReported = false
    var isExpanded = false

    init {
        emoteRecycler?.isNestedScrollingEnabled = false
    }

    override fun bind(item: BaseItemModel) {
        val detailModel = item as PrivilegeDetailModel
        bindItemOnce(detailModel)
        val data = detailModel.data
        // Binding stops silently when the fragment is gone or has no context.
        val fragment = detailModel.fragment ?: return
        val context = fragment.context ?: return
        val maxWidth = if (ServiceLocator12.getService(IHostPad::class.java).isPad()) {
            ResourceUtils4.dp2Px(375f).toInt()
        } else {
            ResourceUtils4.getScreenWidth()
        }
        // Spacing between the columns plus 32dp of horizontal padding
        val totalSpacing = ResourceUtils4.dp2Px(ITEM_SPACING_DP * (COLUMN_COUNT - 1) + 32f).toInt()
        // Example at 3px per dp on a 1080px screen: spacing is 8*4+32 = 64dp = 192px, so each cell
        // is (1080-192)/5 = 177px.
        val itemWidth = (maxWidth - totalSpacing) / COLUMN_COUNT
        TrackerFactory.getPerformanceTracker(fragment)?.let { tracker ->
            if (tracker.startTime != 0L) {
                tracker.bindTime = System.currentTimeMillis()
            }
            tracker.init()
        }
        val adapter = EmoteAdapter(this, context, itemWidth, fragment)
        val emotes = ArrayList<EmoteModel>()
        // Fragment privilege info takes priority over the item data for the main list. The
        // defaults and strike emotes are appended in both cases, and duplicates are not removed.
        if (fragment.getPrivilegeInfo() != null) {
            fragment.getPrivilegeInfo()?.emoteDetail?.emoteList?.let { emotes.addAll(it) }
        } else {
            data.emoteDetail?.emoteList?.let { emotes.addAll(it) }
        }
        data.emoteConfig?.defaultEmoteList?.let { emotes.addAll(it) }
        data.subWaveStrikeEmotes?.let { emotes.addAll(it) }
        emoteRecycler?.layoutManager = SSGridLayoutManager(context, COLUMN_COUNT)
        emoteRecycler?.adapter = adapter
        emoteRecycler?.setHasFixedSize(true)
        emoteRecycler?.setItemViewCacheSize(20)
        itemDecoration?.let { emoteRecycler?.removeItemDecoration(it) }
        itemDecoration = GridSpacingDecoration11(COLUMN_COUNT, ResourceUtils4.dp2Px(ITEM_SPACING_DP).toInt(), ResourceUtils4.dp2Px(ITEM_SPACING_DP).toInt())
        // The previous decoration is removed before a new one is stored, and unbind removes the one stored here.
        emoteRecycler?.addItemDecoration(itemDecoration!!)
        (adapter.items as ArrayList<*>).clear()
        ListUtils8.copyTo(emotes, adapter.items)
        adapter.notifyDataSetChanged()
        if (isAnchor) {
            val anchorUser = data.anchorDetail
            var anchorName = anchorUser?.let { UserNameFormatter.getDisplayName(it) } ?: context.resources.getString(R.string.dhl)
            val titleText = context.resources.getString(R.string.mfg, anchorName)
            // The count in the anchor title includes emotes from all three sources.
            val displayText = titleText + " (${emotes.size})"
            titleView!!.text = displayText
        }
        // The toggle is needed only when the emotes fill more than one row, e.g. six emotes.
        val showToggle = emotes.size > COLUMN_COUNT
        countContainer?.let {
            ViewHelper.setViewGroupVisibility(if (showToggle) android.view.View.VISIBLE else android.view.View.GONE, it)
        }
        val toggleClickListener = ExpandToggleClickListener(this, adapter, context)
        emoteCountText?.text = if (isAnchor) {
            context.resources.getString(R.string.mff)
        } else {
            ResourceUtils4.getStringFormatted(R.string.xla, emotes.size.toString())
        }
        emoteCountText?.let { ViewHelper.setTextClickListener(it, toggleClickListener) }
        infoIcon?.let { ViewHelper.setIconClickListener(it, toggleClickListener) }
        // The entrance needs the switch to be exactly 1 and isAnchor to be explicitly false; a
        // null isAnchor hides it.
        val showEntrance = data.suggestEmotesSwitch == 1 && fragment.isAnchor == false
        entranceIcon?.let { icon ->
            ViewUtils.setVisibleOrGone(icon, showEntrance)
            val room = ViewUtils.getRoom(fragment.dataChannel)
            // A subscribed room owner takes precedence over moderator status; anything else is
            // reported as others.
            val source = when {
                room != null && room.owner?.isSubscribed == true -> "subscriber"
                fragment.dataChannel?.let { ModeratorChecker.isModerator(it) } == true -> "moderator"
                else -> "others"
            }
            entranceIcon?.let { ViewHelper.setIconClickListener(it, PgcSuggestEmoteClickListener(fragment, data, source, context)) }
            // Anchors and holders that already reported still get the click listener, but no show
            // event.
            if (fragment.isAnchor == true || entranceReported) {
                return
            }
            entranceReported = true
            // An unknown owner is logged with anchor id 0.
            val anchorUserId = ViewUtils.getOwnerUser(fragment.dataChannel)?.id ?: 0L
            val event = EventFactory.createEvent("livesdk_subscription_suggest_emotes_entrance_show")
            event.putValue(anchorUserId, "anchor_id")
            event.putValue("subscription_privilege_page", "entrance_page")
            event.putValue(source, "upload_user_type")
            event.eventLogger()
        }
    }

    override fun unbind() {
        itemDecoration?.let {
            emoteRecycler?.removeItemDecoration(it)
        }
    }

}
