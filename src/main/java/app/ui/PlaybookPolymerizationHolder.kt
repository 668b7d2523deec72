/*
 * Binds a list header that shows a horizontal row of favourited playbooks and, when
 * MultiGuestPlaybookUEOptSetting is on, a row of playbook tags. The constructor wires layout
 * managers, adapters, scroll listeners and observers on the view model. bindPlaybooks then turns
 * favourite playbooks into PlaybookFavoritesItemData rows, and updateTags diffs tag rows into the
 * tag adapter. Both impression reporters walk the visible range of their list and send a tracker
 * event only for keys not yet in reportedPlaybookIds or exposedTagKeys. initRecyclerView resets
 * the shared firstBind and pendingScroll flags before it rebinds.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.helper.TTLivePlaybookFavoritesItemCount
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.event.PlaybookUpdateTvRecommendState
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUEOptSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref
import webcast.data.multi_guest_play.Playbook
import webcast.data.multi_guest_play.PlaybookTagInfo
import java.util.LinkedHashSet

class PlaybookPolymerizationHolder(
    view: View,
    viewModel: PlaybookAnchorViewModel?,
    dataChannel: DataChannel?,
    lifecycleOwner: LifecycleOwner,
    listener: PlaybookTagCallback2?,
    legacyLayout: Boolean,
    mode: MultiGuestMode
) : BaseDataViewHolder<PlaybookFlags>(view) {
    var divider: View? = view.findViewById<View>(R.id.dlh)
    var emptyHintView: View? = view.findViewById<View>(R.id.dk7)
    val favoritesEmpty: LazyValue = LazyFactory2.create(PlaybookRecommendRegistryFactory(this))
    val favoritesHeader: LazyValue = LazyFactory2.create(PlaybookHelperFactory(view, this))
    var titleView: TitleTextView? = view.findViewById(R.id.yu2)
    var favoritesRecyclerView: RecyclerView? = view.findViewById(R.id.t6z)
    /**
     * Assigned in init to a GiftItemAnimator, whose durations initRecyclerView later sets.
     */
    var itemAnimator: GiftItemAnimator?
    val viewModel = viewModel
    val dataChannel = dataChannel
    val lifecycleOwner = lifecycleOwner
    val listener = listener
    val legacyLayout = legacyLayout
    val mode = mode
    /**
     * Playbook ids already reported as shown; reportFavoritesImpressions skips any id found here.
     */
    val reportedPlaybookIds: MutableSet<Long> = LinkedHashSet()
    /**
     * Exposure keys of the form (tagType shl 8) or limit, filled by reportTagImpressions.
     */
    val exposedTagKeys: MutableSet<Int> = LinkedHashSet()

    val favoritesAdapterHolder = LazyFactory2.create(PlaybookViewModelFactory2(view, this))
    val emptyView = LazyFactory2.create(PlaybookRecommendViewFactory(view, this))
    val tagTitleView = LazyFactory2.create(TagContainerFinder(view))
    val tagRecyclerHolder = LazyFactory2.create(PlaybookTagRecyclerViewFactory(view))
    val tagAdapterHolder = LazyFactory2.create(PlaybookAdapterFactory(this))
    var pendingScroll = false
    /**
     * While true, bindPlaybooks rebuilds the favourites adapter; init and initRecyclerView set it
     * to true.
     */
    var firstBind = true

    /**
     * Last non-empty list passed to bindPlaybooks; a null or empty list leaves it unchanged.
     */
    var playbooks: List<Playbook>? = null

    /**
     * Runs after the property initializers above, so mode, the lazy holders and the looked-up
     * views are already set when applyTextStyle and the observers use them.
     */
    init {
        divider?.let {
            // 8 is View.GONE, so the divider starts hidden.
            ViewUtils2.setVisibility(8, it)
        }
        val view2 = titleView
        applyTextStyle(view2)
        ViewClickUtils.bindClick(PlaybookAnchorClickListener(this), view2)
        val myLayoutManager = LinearLayoutManager(this.itemView.context)
        // Orientation 0 is horizontal, so favourites scroll sideways.
        myLayoutManager.setOrientation(0)
        favoritesRecyclerView?.setLayoutManager(myLayoutManager)
        favoritesRecyclerView?.setAdapter(getFavoritesAdapter())
        favoritesRecyclerView?.addOnScrollListener(PlaybookTagCallback2Scroll(this))
        getFavoritesAdapter().registerAdapterDataObserver(PlaybookTagItemRangeObserver(this))
        val giftItemAnimator = GiftItemAnimator(this)
        itemAnimator = giftItemAnimator
        this.favoritesRecyclerView?.setItemAnimator(giftItemAnimator)
        this.firstBind = true
        this.pendingScroll = false
        // With a null viewModel no favourites observer is registered, and the row is only filled
        // through initRecyclerView.
        viewModel?.favoritePlaybooks?.observe(this.lifecycleOwner, TagListObserver(this))
        this.dataChannel?.aG2(lifecycleOwner, PlaybookUpdateTvRecommendState::class.java, PlaybookVisibilityLambda(this))
        val tagTitle = tagTitleView.getValue() as TextView?
        tagTitle?.setTextColor(ThemeUtils2.getColor(R.attr.esf, this.itemView.getContext()))

        applyTextStyle(tagTitleView.getValue() as TitleTextView?)

        // The tag row is wired only when the setting is on, and updateTags hides it otherwise. The
        // BooleanRef starts as true and is shared with the tags observer.
        if (MultiGuestPlaybookUEOptSetting.isEnable()) {
            val visibility = Ref.BooleanRef()
            visibility.element = true
            // The !! means a missing tag RecyclerView throws here while the setting is on.
            getTagRecyclerView()!!.setAdapter(getTagAdapter())
            getTagRecyclerView()?.addOnScrollListener(ScrollUpdateListener(this))
            viewModel?.playbookTags?.observe(this.lifecycleOwner, TagScrollStateListener(this, visibility))
        }
    }

    /**
     * Reports each favourite whose on-screen area overlaps the list's visible area by at least
     * half, once per playbook id. Example: an item of 100 by 200 px whose overlap is 100 by 120 px
     * gives 12000 / 20000 = 0.6, so it is reported with rank equal to its position plus one.
     */
    fun reportFavoritesImpressions() {
        val rv = favoritesRecyclerView ?: return
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()

        // A value of -1 means the layout manager has no visible item, for example before the first
        // layout.
        if (first == -1 || last == -1) return
        val items = getFavoritesAdapter().items

        for (i in first..last) {
            // Skips visible positions that have no matching entry in items.
            if (i < 0 || i >= items.size) continue
            val item = ListProtector.get(items, i) as? PlaybookFavoritesItemData ?: continue
            val playbook = item.playbook
            val playbookId = playbook.playbookId

            // Check if already reported this playbook
            if (reportedPlaybookIds.contains(playbookId)) continue

            // Get item view and report if 50% visible
            val itemView = lm.findViewByPosition(i) ?: continue
            val location = Rect()
            itemView.getGlobalVisibleRect(location)
            val listLocation = Rect()
            rv.getGlobalVisibleRect(listLocation)
            val intersect = Rect()
            // setIntersect returns false when the item and the list do not overlap, so fully
            // clipped items are never reported.
            if (intersect.setIntersect(location, listLocation)) {
                val visibleArea = intersect.width() * intersect.height()
                val totalArea = itemView.width * itemView.height
                // A zero-size item is skipped, which also avoids dividing by zero.
                if (totalArea > 0 && visibleArea.toFloat() / totalArea >= 0.5f) {
                    val activePb = viewModel?.activePlaybook?.value?.playbook
                    val isActive = activePb != null && activePb.playbookId == playbook.playbookId
                    PlaybookTracker.reportFavoriteShow(
                        dataChannel = dataChannel,
                        eventName = "show",
                        playbook = playbook,
                        section = "favorite",
                        rank = i + 1,
                        isActive = isActive
                    )
                    // The id is recorded only after a report, so an item below half visibility is
                    // checked again on the next call.
                    reportedPlaybookIds.add(playbookId)
                }
            }
        }
    }

    /**
     * Each of these getters casts the value of its lazy holder, and a value of the wrong type
     * throws ClassCastException.
     */
    fun getFavoritesAdapter(): ItemAdapter2 {
        return favoritesAdapterHolder.getValue() as ItemAdapter2
    }

    fun getTagRecyclerView(): RecyclerView? {
        return tagRecyclerHolder.getValue() as RecyclerView?
    }

    fun getTagAdapter(): EmoteAdapter {
        return tagAdapterHolder.getValue() as EmoteAdapter
    }

    /**
     * Reports each visible tag once per pair of tag type and limit, with tagLocation 2.
     */
    fun reportTagImpressions() {
        val layoutManager = getTagRecyclerView()?.layoutManager as? LinearLayoutManager ?: return

        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        // first > last is also treated as nothing visible.
        if (first == -1 || last == -1 || first > last) return

        for (i in first..last) {
            if (i >= layoutManager.itemCount) continue
            val item = ListProtector.get(getTagAdapter().items, i)
            if (item is PlaybookTagInfoItem) {
                // Key made of the tag type and the view model's current value
                val exposureKey = item.playbookTagInfo.tagType shl 8 or PlaybookAnchorUtils.getPlaybookLimit(viewModel)
                if (exposedTagKeys.contains(exposureKey)) continue

                exposedTagKeys.add(PlaybookAnchorUtils.getPlaybookLimit(viewModel) or (item.playbookTagInfo.tagType shl 8))

                PlaybookTracker.reportTagShow(
                    tagType = item.playbookTagInfo.tagType,
                    tagLocation = 2,
                    from = PlaybookAnchorUtils.getPlaybookLimit(viewModel),
                    eventName = "show"
                )
            }
        }
    }

    /**
     * Resets both flags, rebinds the view model's current favourites, sets the add, remove and
     * move durations to SCROLL_DELAY_MS, and hands PlaybookRefreshRunnable to HandlerHook.viewPost
     * on the favourites list.
     */
    fun initRecyclerView() {
        this.firstBind = true
        this.pendingScroll = true
        // firstBind is set to true first, so bindPlaybooks rebuilds the adapter instead of
        // skipping it.
        bindPlaybooks(viewModel?.favoritePlaybooks?.value)
        val favoritesRecyclerView = this.favoritesRecyclerView
        if (favoritesRecyclerView != null) {
            val giftItemAnimator = itemAnimator
            if (giftItemAnimator != null) {
                giftItemAnimator.addDuration = SCROLL_DELAY_MS
                giftItemAnimator.removeDuration = SCROLL_DELAY_MS
                giftItemAnimator.moveDuration = SCROLL_DELAY_MS
            }
            // A null itemAnimator here clears the RecyclerView's animator, which turns off item
            // animations.
            favoritesRecyclerView.setItemAnimator(giftItemAnimator)
        }
        val recyclerView = this.favoritesRecyclerView

        if (recyclerView != null) {
            HandlerHook.viewPost(recyclerView, PlaybookRefreshRunnable(this))
        }
    }

    /**
     * When flags.enabled is true, hides the divider, the empty hint and the empty view; when it is
     * false, visibility stays as it was.
     */
    fun bindState(flags: PlaybookFlags) {
        Logger20.info("PlaybookPolymerizationListHeaderViewBinder", "onBindViewHolder isRequestFailed:" + flags.enabled)
        if (flags.enabled) {
            ViewUtils.setVisibleOrGone(this.divider, false)
            ViewUtils.setVisibleOrGone(this.emptyHintView, false)
            ViewUtils.setVisibleOrGone(emptyView.getValue() as View?, false)
        }
    }

    /**
     * Precondition: data must be a PlaybookFlags, or the cast throws.
     */
    override fun bind(i: Int, data: Any?) {
        bindState(data as PlaybookFlags)
    }

    /**
     * A non-empty list shows emptyHintView, puts the formatted count in the title and, only while
     * firstBind is true, replaces the adapter's items. A null or empty list hides emptyHintView
     * and leaves playbooks and the adapter unchanged.
     */
    fun bindPlaybooks(newPlaybooks: List<Playbook>?) {
        if (newPlaybooks != null && newPlaybooks.isNotEmpty()) {
            ViewUtils.setVisibleOrGone(this.emptyHintView, true)
            titleView?.text = ResourceUtils4.getString(R.string.w_s, NumberFormatter2.format(newPlaybooks.size.toLong()))
            this.playbooks = newPlaybooks
            if (firstBind) {
                val previousFirstId = (getFavoritesAdapter().items.firstOrNull() as? PlaybookFavoritesItemData)
                    ?.playbook?.playbookId
                val adapter = getFavoritesAdapter()
                val list = ItemArrayList<Any?>()
                // Only the first TTLivePlaybookFavoritesItemCount playbooks become rows, while the
                // title count uses the full list size.
                for ((index, playbook) in newPlaybooks.take(TTLivePlaybookFavoritesItemCount.getValue()).withIndex()) {
                    val currentId = viewModel?.activePlaybook?.value?.playbook?.playbookId
                    // When there is no active playbook, no row is marked as in use.
                    val isActive = currentId != null && playbook.playbookId == currentId

                    list.add(
                        PlaybookFavoritesItemData(
                            playbook = playbook,
                            isUsing = isActive,
                            isFirstPosition = index == 0,
                            isLastPosition = index == kotlin.comparisons.minOf(
                                newPlaybooks.size - 1,
                                TTLivePlaybookFavoritesItemCount.getValue()
                            ),
                        )
                    )
                }
                adapter.setItems(list)

                // Scrolls only when the first favourite changed. While the adapter is empty,
                // previousFirstId is null, so the first non-empty bind posts the scroll as well.
                if (previousFirstId != newPlaybooks.firstOrNull()?.playbookId) {
                    val recommendView = favoritesRecyclerView
                    if (recommendView != null) {
                        HandlerHook.viewPost(recommendView, FavoritesScrollRunnable(this))
                    }
                }
            }
        } else {
            val view = this.emptyHintView
            if (view != null) {
                ViewUtils.setVisibleOrGone(view, false)
                return
            }
        }
    }

    /**
     * Chooses text colour and style by mode; a null view gets nothing, and a mode not listed
     * leaves the view unchanged.
     */
    fun applyTextStyle(t: TitleTextView?) {
        when (mode) {
            MultiGuestMode.INTERACTION, MultiGuestMode.MULTI_GUEST_FUN_KIT -> {
                if (t != null) {
                    t.setTextColor(ThemeUtils2.getColor(R.attr.esf, itemView.context))
                    t.applyStyle(R.style.a79)
                }
            }
            MultiGuestMode.MULTI_GUEST_ICON -> {
                if (t != null) {
                    t.setTextColor(ThemeUtils2.getColor(R.attr.esi, itemView.context))
                    t.applyStyle(R.style.a7l)
                }
            }
        }
        return
    }

    /**
     * Builds the tag rows from tags, marks as selected the one whose tagType equals the view
     * model's selected type, and applies them by diff. With the setting off, it only hides the tag
     * row.
     */
    fun updateTags(tags: List<PlaybookTagInfo>?, forceScroll: Boolean) {
        if (!MultiGuestPlaybookUEOptSetting.isEnable()) {
            ViewUtils.setVisibleOrGone(getTagRecyclerView(), false)
            return
        }

        // The old items are copied before setItems replaces them, so the diff compares the earlier
        // state with the new one.
        val oldList = ItemArrayList(getTagAdapter().items)
        val newList = ItemArrayList<Any?>()
        if (tags != null) {
            for (tag in tags) {
                val isSelected = tag.tagType == PlaybookAnchorUtils.getSelectedTagType(viewModel)
                newList.add(PlaybookTagInfoItem(tag, isSelected))
            }
        }

        try {
            // diffutil
            val diffResult = ListResultFactory.calculateDiff(PlaybookTagInfoDiffCallback(oldList, newList), true)
            // Items are set before dispatching, so the adapter already holds the new list when it
            // gets the change notifications.
            getTagAdapter().setItems(newList)
            diffResult.dispatchUpdatesTo(getTagAdapter())
        } catch (e: Exception) {
            // If the diff throws, the adapter falls back to a full refresh with the same new list.
            getTagAdapter().setItems(newList)
            getTagAdapter().notifyDataSetChanged()
        }

        if (forceScroll) {
            // indexOfFirst returns -1 when no tag is selected; takeIf drops that value, so no
            // scroll happens.
            this.getTagAdapter().items.indexOfFirst { it is PlaybookTagInfoItem && it.playbookTagInfo.tagType == PlaybookAnchorUtils.getSelectedTagType(
                this.viewModel
            ) }.takeIf { it >= 0 }?.let {
                this.getTagRecyclerView()!!.scrollToPosition(it)
            }
        }

        // Null or empty tags hide the row. Otherwise the row is shown and TagListUpdateTask is
        // posted to it.
        if (!tags.isNullOrEmpty()) {
            this.getTagRecyclerView()?.let { ViewUtils.setVisibleOrGone(it, true) }
            this.getTagRecyclerView()?.let { rv ->
                HandlerHook.viewPost(rv, TagListUpdateTask(this))
            }
        } else {
            this.getTagRecyclerView()?.let { ViewUtils.setVisibleOrGone(it, false) }
        }
    }

    companion object {
        init {
            ScreenUtils.measure()
            ScreenUtils.measure()
            DimenUtils.dp(53)
            DimenUtils.dp(16)
        }

        /**
         * Pixel sizes are converted from dp when the companion is initialized.
         */
        @JvmField
        val DISPLAY_LIMIT_FLAG: Int = DimenUtils.dp(4)
        @JvmField
        val TAG_ROW_SPAN: Int = DimenUtils.dp(16)
        @JvmField
        val TAG_ITEM_SPACING: Int = DimenUtils.dp(9)
        /**
         * initRecyclerView also uses this value as the add, remove and move animation duration, in
         * milliseconds.
         */
        const val SCROLL_DELAY_MS = 300L
    }
}
