/*
 * Adapts one mixed list of live-room and video entries for a bottom-bar waterfall feed, with one
 * extra footer row after the entries, and drives autoplay and show-event logging for it. Data
 * enters through loadFlow, which clears the list on refresh and hands the fetched response to the
 * caller's callback; rows come from items through getItemViewType, onCreateViewHolder and
 * onBindViewHolder. Playback state is shared through lastPlaying: playItemByIndex stops the
 * previous holder through onShow before starting the new one, and playLastVideoItem restarts the
 * remembered holder later. Player and list changes are posted to a handler built on the main
 * looper, so they run in the order they were posted.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.game.GameLiveBottombarMixWaterfallFlowSetting
import com.bytedance.android.livesdkapi.host.ILiveGameService
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * The Lifecycle is only stored here; the players in the two weak sets are released only when
 * onDestroy is called.
 */
class BottomBarVideoMixAdapter(lifecycle: Lifecycle) : RecyclerAdapter<RecyclerView.ViewHolder>(), BottombarFeedDelegate {
    val lifecycle: Lifecycle
    /**
     * Set to true just before a fetch starts and back to false in the fetch callback; it is
     * otherwise only logged.
     */
    var isLoading: Boolean = false
    /**
     * Read by loadFlow to skip non-refresh loads, by the footer row to pick its visibility, and
     * reported through hasMore() and getFeedResult.
     */
    var hasMore: Boolean = false
    /**
     * Each entry is a LiveItemState, shown by LiveRoomViewHolder2, or a VideoItemState, shown by
     * LiveItemViewHolder2; adapter positions 0 until items.size map straight onto this list.
     */
    val items: MutableList<FeedItemState> = ArrayList()
    /**
     * Start point for canSwitch's refresh interval; it is set when the adapter is constructed.
     */
    var createdTime = System.currentTimeMillis()
    /**
     * Weak references, so these sets do not keep the players alive; onDestroy releases only those
     * whose referents still exist.
     */
    val liveRoomPlayers: MutableSet<WeakReference<FeedVideoPlayer>> = LinkedHashSet()
    val videoPlayers: MutableSet<WeakReference<VideoItemPlayer>> = LinkedHashSet()
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Identifies the RecyclerView's context for the one-time page-show event; it stays 0 until the
     * adapter is attached.
     */
    var contextHash: Int = 0
    /**
     * Holder most recently told to start playing; it is assigned only inside the posted block in
     * playItemByIndex, so it still points at the old holder until that block runs.
     */
    var lastPlaying: RecyclerView.ViewHolder? = null

    init {
        this.lifecycle = lifecycle
    }

    /**
     * index is only logged; the holder alone decides what plays. Only LiveRoomViewHolder2 and
     * LiveItemViewHolder2 can report or start playback, so any other holder is never counted as
     * playing and nothing is started for it.
     */
    override fun playItemByIndex(holder: RecyclerView.ViewHolder, index: Int) {
        if (!GameLiveBottombarMixWaterfallFlowSetting.autoPlay) return
        val lastHolder = lastPlaying
        val holderIsPlaying = (holder is LiveRoomViewHolder2 && holder.isPlaying())
                || (holder is LiveItemViewHolder2 && holder.isPlaying())
        val lastHolderIsPlaying = (lastHolder is LiveRoomViewHolder2 && lastHolder.isPlaying())
                || (lastHolder is LiveItemViewHolder2 && lastHolder.isPlaying())
        logi(TAG, "playItemByIndex, index: $index, holder: $holder," +
                " lastPlaying: $lastHolder, viewHolderIsPlaying: $holderIsPlaying," +
                " lastPlayingIsPlaying: $lastHolderIsPlaying, isLoading: $isLoading")
        // Asking again for the holder that is already playing does nothing, so repeated scroll
        // callbacks do not restart it.
        if (lastHolder == holder && holderIsPlaying) return
        if (lastHolder != holder) {
            // Switching holders first queues a stop of the old one; both blocks go through the
            // same handler, so the stop runs before the new start.
            onShow()
        }
        postToHandler(handler) {
            lastPlaying = holder
            when (holder) {
                is LiveRoomViewHolder2 -> holder.startPlay()
                is LiveItemViewHolder2 -> holder.startPlay()
            }
        }
    }

    override fun hasMore(): Boolean = hasMore

    override fun createAdapter(): RecyclerAdapter<*> {
        return this
    }

    /**
     * Example: with refreshInterval 30, the interval is 30000 ms, so this returns true only once
     * more than 30000 ms have passed since createdTime.
     */
    override fun canSwitch(): Boolean {
        return System.currentTimeMillis() - createdTime > GameLiveBottombarMixWaterfallFlowSetting.refreshInterval * 1000L
    }

    /**
     * Despite its name, this stops the holder in lastPlaying and leaves the reference in place, so
     * playLastVideoItem can resume it later.
     */
    override fun onShow() {
        if (!GameLiveBottombarMixWaterfallFlowSetting.autoPlay) return
        logi(TAG, "stopCurVideoItem, lastPlaying: $lastPlaying")
        val holder = lastPlaying ?: return
        postToHandler(handler) {
            when (holder) {
                is LiveRoomViewHolder2 -> holder.stopPlay()
                is LiveItemViewHolder2 -> holder.stopPlay()
            }
        }
    }

    override fun playLastVideoItem() {
        if (!GameLiveBottombarMixWaterfallFlowSetting.autoPlay) return
        val liveRoomPlaying = lastPlaying is LiveRoomViewHolder2
                && (lastPlaying as LiveRoomViewHolder2).isPlaying()
        val videoPlaying = lastPlaying is LiveItemViewHolder2
                && (lastPlaying as LiveItemViewHolder2).isPlaying()
        logi(TAG, "playLastVideoItem, lastPlaying: $lastPlaying," +
                " lastPlayingIsPlaying: ${liveRoomPlaying || videoPlaying}" +
                "isLoading: $isLoading")
        // A holder that is still playing is left alone; only a stopped one is restarted.
        if (liveRoomPlaying || videoPlaying) return
        // After 500 ms lastPlaying is read again, so the block restarts whatever holder is current
        // at that moment, at its adapter position then, and does nothing if it is null.
        postDelayed(500L, handler) {
            lastPlaying?.let { playItemByIndex(it, it.adapterPosition) }
        }
    }

    /**
     * This method never adds to items or changes hasMore; the fetched response goes to
     * callback.onLoaded together with isRefresh.
     */
    override fun loadFlow(context: Context, map: Map<String, String>, tag: String, groupId: String, id: Long, isRefresh: Boolean, callback: FeedCountListener) {
        logi(TAG, "loadFeedData, isRefresh: $isRefresh, hasMore: $hasMore")
        if (isRefresh) {
            logi(TAG, "safeClearAdapter old size: ${items.size}")
            // The clear is posted rather than done inline, so it runs on the handler's looper
            // after any player work already queued there.
            postToHandler(handler) {
                items.clear()
                notifyDataSetChanged()
            }
        } else {
            // A non-refresh load when there is nothing more returns before any fetch, so isLoading
            // stays false.
            if (!hasMore) return
        }
        // If the service has no helper, the method returns here; a refresh still clears the list
        // because that clear was already posted.
        val relatedLiveHelper = get(ILiveGameService::class.java).relatedLiveHelper ?: return
        isLoading = true
        relatedLiveHelper.fetchRelatedLive(
            map,
            tag,
            groupId,
            isRefresh
        ) { response ->
            isLoading = false
            callback.onLoaded(response, isRefresh)
        }
    }

    /**
     * Unwraps every state back to its feed item, in list order, so the caller gets the same
     * entries the rows show.
     */
    fun getFeedResult(): FeedResult = FeedResult(
        hasMore = hasMore,
        items = items.map{
            when (it) {
                is LiveItemState -> it.item
                is VideoItemState -> it.item
            }
        }
    )

    override fun getItemCount(): Int {
        // The extra row is the footer at position items.size.
        return items.size + 1
    }

    override fun getItemViewType(i: Int): Int {
        // Any position past the list, in practice only the footer, gets view type 2.
        if (i >= items.size) return 2
        val item = items[i]
        return when(item) {
            is LiveItemState -> 0
            is VideoItemState -> 1
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Falls back to 0 when no context is available.
        contextHash = recyclerView.context?.hashCode() ?: 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Type 0 builds a LiveRoomViewHolder2, type 1 a LiveItemViewHolder2 and type 2 the footer
        // ListItemViewHolder; any other value falls back to the type 1 layout and holder.
        val holder: RecyclerView.ViewHolder = when (i) {
            0 -> {
                val view = inflate(inflater, R.layout.glc, viewGroup, false)
                LiveRoomViewHolder2(view, this)
            }
            1 -> {
                val view =  inflate(inflater, R.layout.gld, viewGroup, false)
                LiveItemViewHolder2(view, this)
            }
            2 -> {
                val view =  inflate(inflater, R.layout.gkv, viewGroup, false)
                ListItemViewHolder(view)
            }
            else -> {
                val view =  inflate(inflater, R.layout.gld, viewGroup, false)
                LiveItemViewHolder2(view, this)
            }
        }
        // Any failure while tagging the view with the found fragment is ignored, so holder
        // creation never fails at this step.
        try {
            holder.itemView?.setTag(R.id.ec2, FragmentFinder.find(viewGroup))
        } catch (t: Throwable) {

        }
        // Records which parent group created the view, by its hash code.
        holder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        try {
            // A fresh inflation with attachToRoot false normally has no parent; if one is found,
            // the view is reported and detached, because RecyclerView cannot add a child that
            // already has a parent.
            if (holder.itemView.parent != null) {
                val enable = try {
                    // The remote switch defaults to true, and an exception while reading it also
                    // counts as true, so detaching stays on unless the switch is explicitly set to
                    // false.
                    SettingsManager.LIZ(
                        "catch_onCreateViewHolder_crash",
                        true
                    )
                } catch (e: Exception) {
                    true
                }
                if (enable) {
                    reportCustomError(
                        StringBuffer()
                            .append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name)
                            .append(" parent ")
                            .append(viewGroup.javaClass.name)
                            .append(" viewType ")
                            .append(i)
                            .toString()
                    )
                    (holder.itemView.parent as ViewGroup?)?.let {
                        removeFromParent(holder.itemView, it)
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            CrashReporter.report(e)
        }
        // Remembers the class of the most recently created holder for crash reports.
        CrashContext.lastViewHolderName = holder.javaClass.name
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        when (viewHolder) {
            is LiveRoomViewHolder2 -> {
                // The cast relies on getItemViewType having given type 0 only to LiveItemState
                // positions; if a different state sits at i, this throws ClassCastException.
                val item = items[i] as LiveItemState
                val liveItem = item.item
                viewHolder.item = item
                viewHolder.index = i
                val avatarRequest = ImageLoader.getInstance().load(liveItem.getHashtags())
                avatarRequest.autoPlayAnimations = true
                avatarRequest.into(viewHolder.avatarView)
                viewHolder.titleView.text = liveItem.getNickname()
                viewHolder.subtitleView.text = liveItem.getTitle()
                val avatarRequest2 = ImageLoader.getInstance().load(liveItem.getStickers())
                avatarRequest2.autoPlayAnimations = true
                avatarRequest2.into(viewHolder.avatarView2)
                viewHolder.textView.text = liveItem.getPageName()

                // The click handler captures i as it was at bind time, not the holder's current
                // position.
                bindClick(viewHolder.avatarView) {
                    viewHolder.onItemClick(i, item)
                }

                // The speaker icon is hidden first and then updated from the shared mute setting,
                // so a recycled holder does not keep the previous item's icon state.
                viewHolder.speakerIcon.gone()
                LiveRoomViewHolder2.setSpeakerIcon(viewHolder.speakerIcon, videoMuteSetting.value)
                viewHolder.gamePlayHelper?.playRoomList(viewHolder.speakerIcon, viewHolder.clickArea)
                bindAttachListener(viewHolder.speakerIcon) {
                    viewHolder.toggleMute()
                }
            }
            is LiveItemViewHolder2 -> {
                // Mirrors the live-room branch: type 1 positions hold VideoItemState.
                val item = items[i] as VideoItemState
                val videoItem = item.item
                viewHolder.item = item
                viewHolder.index = i

                val coverRequest = ImageLoader.getInstance().load(videoItem.getCoverUrls())
                coverRequest.autoPlayAnimations = true
                coverRequest.into(viewHolder.coverView)
                val coverRequest2 = ImageLoader.getInstance().load(videoItem.getSubtitleUrls())
                coverRequest2.autoPlayAnimations = true
                coverRequest2.into(viewHolder.coverView2)
                viewHolder.titleView.text = videoItem.getShareUrl()
                LiveItemViewHolder2.applyTextStyle(viewHolder.titleView)
                viewHolder.textView.text = videoItem.getSubtitle()
                LiveItemViewHolder2.applyTextStyle(viewHolder.textView)
                viewHolder.textView2.text = videoItem.getCategory()

                val likeIcon = viewHolder.likeIcon
                val iconBuilder = IconDrawableBuilder()
                iconBuilder.iconDrawable = R.raw.icon_like
                iconBuilder.color = getThemedColor(R.attr.esi, viewHolder.itemView.context)
                likeIcon.setIcon(iconBuilder.build(viewHolder.itemView.context))
                likeIcon.setIconTint(getThemedColor(R.attr.esi, likeIcon.context))

                bindCoverClick(viewHolder.coverView) {
                    viewHolder.onItemClick(i, item)
                }
                // The helper's video view is moved into this holder's container; onViewRecycled
                // removes it again, so the same view is not added while it still has a parent.
                val gamePlayHelper = viewHolder.gamePlayHelper
                if (gamePlayHelper != null) {
                    val videoView = gamePlayHelper.videoView
                    if (videoView != null) {
                        bindVideoClick({ viewHolder.onVideoClick(i, item) }, videoView)
                        viewHolder.containerView.addView(videoView)
                    }
                }

                // Each bind resets the view to cover-visible with both player containers
                // invisible, so a recycled holder starts from the cover until playback begins.
                viewHolder.coverView.visible()
                viewHolder.playerContainer.invisible()
                viewHolder.playerContainer2.invisible()
                // bind video item
                viewHolder.gamePlayHelper?.setVideoInfo(videoItem)
                viewHolder.gamePlayHelper?.seekTo(i)
                viewHolder.gamePlayHelper?.setLogExtras(mutableMapOf(
                    "index" to i.toString(),
                    "item_type" to "video")
                )
                viewHolder.gamePlayHelper?.attachTo(
                    viewHolder.playerContainer,
                    viewHolder.playerContainer2
                )
                // Takes the same shared mute value as the live-room speaker icon, so both row
                // types start with the same sound state.
                viewHolder.gamePlayHelper?.setMute(videoMuteSetting.value)
                viewHolder.bindVideoPlayer()
                // Tapping the player container switches between pause and start, based on what the
                // helper reports at tap time.
                bindAttachListener(viewHolder.playerContainer) {
                    if (viewHolder.gamePlayHelper?.isPlaying() == true) {
                        viewHolder.gamePlayHelper?.pause()
                    } else {
                        viewHolder.gamePlayHelper?.start()
                    }
                }
            }
            is ListItemViewHolder -> {
                val viewHolder2 = viewHolder
                // The footer gets one visibility value when hasMore is false and another
                // otherwise.
                setViewVisibility(if (!hasMore) 4 else 0, viewHolder2.rootView)
            }
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        when (viewHolder) {
            is LiveItemViewHolder2 -> {
                // Pauses first, then detaches the shared video view from this holder's container
                // before the holder is reused.
                viewHolder.gamePlayHelper?.pause()
                removeFromParent(viewHolder.gamePlayHelper?.videoView, viewHolder.containerView)
            }
        }
        super.onViewRecycled(viewHolder)
    }

    /**
     * Every attach sends a row-show event, so a row that scrolls out and back in is reported
     * again. The page-show event is sent only when this adapter's contextHash differs from the
     * shared lastContextHash.
     */
    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        when (viewHolder) {
            is LiveRoomViewHolder2 -> {
                val item = viewHolder.item
                val liveItem = item?.item
                if (liveItem != null) {
                    val live = liveItem.getLiveRoom()
                    if (live != null) {
                        val tag = liveItem.getLogExtra()
                        val map = hashMapOf<String, Any>()
                        // Missing owner or tag values become empty strings, so every key is always
                        // present in the event.
                        map["anchor_id"] = live.owner?.id?.toString() ?: ""
                        map["room_id"] = live.id.toString()
                        map["game_name"] = tag.get("tag_name") ?: ""
                        map["page_type"] = "bottombar_feed"
                        map["bottom_bar_type"] = tag.get("bottombar_content_type") ?: ""
                        map["bottombar_content"] = tag.get("bottombar_content") ?: ""
                        map["related_from_request_id"] = tag.get("related_from_request_id") ?: ""
                        map["related_from_video_id"] = tag.get("related_from_video_id") ?: ""
                        map["btn_name"] = "live_room"
                        map["is_live"] = "1"
                        val event = EventFactory.createEvent(
                            "livesdk_bottombar_live_rec_show"
                        )
                        event.putAllParams(map)
                        event.send()
                    }
                }
                // lastContextHash lives in the companion, so it is shared by all adapter
                // instances: the first attached row of a new context reports the page once, and
                // later rows in the same context do not.
                if (contextHash != lastContextHash) {
                    val item = viewHolder.item
                    val liveItem = item?.item
                    if (liveItem != null) {
                        val tag = liveItem.getLogExtra()
                        val map = hashMapOf<String, Any>()
                        map["page_type"] = "mix_feed"
                        map["related_from_video_id"] = tag.get("related_from_video_id") ?: ""
                        map["bottom_bar_type"] = tag.get("bottombar_content_type") ?: ""
                        // Timestamps that are missing or not numeric count as 0. Example: click
                        // 1000, request 1200, success 1500 and now 2000 give stages of 200, 300
                        // and 500 ms and a duration of 1000; a missing click time makes duration
                        // equal to the current time.
                        val clickTime = tag.get("click_timestamp")?.toLongOrNull() ?: 0L
                        val requestTime = tag.get("request_timestamp")?.toLongOrNull() ?: 0L
                        val requestSuccessTime = tag.get("request_success_timestamp")?.toLongOrNull() ?: 0L
                        val currentTime = System.currentTimeMillis()
                        map["state_1_duration"] = "${requestTime - clickTime}"
                        map["state_2_duration"] = "${requestSuccessTime - requestTime}"
                        map["state_3_duration"] = "${currentTime - requestSuccessTime}"
                        map["duration"] = "${currentTime - clickTime}"

                        val event = EventFactory.createEvent(
                            "livesdk_bottombar_double_column_page_show"
                        )
                        event.putAllParams(map)
                        event.send()
                    }
                    // Updated even when the item is null, so a row without an item still uses up
                    // this context's page-show event.
                    lastContextHash = contextHash
                }
            }
            is LiveItemViewHolder2 -> {
                val item = viewHolder.item
                val videoItem = item?.item
                if (videoItem != null) {
                    val tag = videoItem.getLogExtra()
                    val map = hashMapOf<String, Any>()
                    // The anchor_id here comes from the video's source tag, unlike the live-room
                    // branch, which uses the room owner's id.
                    map["anchor_id"] = videoItem.getSourceTag()
                    map["game_name"] = tag.get("tag_name") ?: ""
                    map["page_type"] = "bottombar_feed"
                    map["bottom_bar_type"] = tag.get("bottombar_content_type") ?: ""
                    map["bottombar_content"] = tag.get("bottombar_content") ?: ""
                    map["related_from_request_id"] = tag.get("related_from_request_id") ?: ""
                    map["related_from_video_id"] = tag.get("related_from_video_id") ?: ""
                    map["btn_name"] = "video"
                    map["bottombar_content_tag"] = tag.get("bottombar_content_tag") ?: ""
                    map["is_live"] = "0"
                    map["item_id"] = videoItem.getAwemeId()
                    val event = EventFactory.createEvent(
                        "livesdk_bottombar_live_rec_show"
                    )
                    event.putAllParams(map)
                    event.send()
                }
                // Same once-per-context page-show logic and timing fields as the live-room branch.
                if (contextHash != lastContextHash) {
                    val item = viewHolder.item
                    val videoItem = item?.item
                    if (videoItem != null) {
                        val tag = videoItem.getLogExtra()
                        val map = hashMapOf<String, Any>()
                        map["page_type"] = "mix_feed"
                        map["related_from_video_id"] = tag.get("related_from_video_id") ?: ""
                        map["bottom_bar_type"] = tag.get("bottombar_content_type") ?: ""
                        val clickTime = tag.get("click_timestamp")?.toLongOrNull() ?: 0L
                        val requestTime = tag.get("request_timestamp")?.toLongOrNull() ?: 0L
                        val requestSuccessTime = tag.get("request_success_timestamp")?.toLongOrNull() ?: 0L
                        val currentTime = System.currentTimeMillis()
                        map["state_1_duration"] = "${requestTime - clickTime}"
                        map["state_2_duration"] = "${requestSuccessTime - requestTime}"
                        map["state_3_duration"] = "${currentTime - requestSuccessTime}"
                        map["duration"] = "${currentTime - clickTime}"

                        val event = EventFactory.createEvent(
                            "livesdk_bottombar_double_column_page_show"
                        )
                        event.putAllParams(map)
                        event.send()
                    }
                    lastContextHash = contextHash
                }
            }
        }
    }

    /**
     * Releases whichever weakly held players are still alive and then empties both sets; the list
     * items and lastPlaying are left as they are.
     */
    override fun onDestroy() {
        liveRoomPlayers.forEach { it.get()?.release() }
        liveRoomPlayers.clear()
        videoPlayers.forEach { it.get()?.release() }
        videoPlayers.clear()
    }

    companion object {
        /**
         * Log tag used by every logi call in this adapter.
         */
        private const val TAG = "GameLiveBottombarVideoMixAdapter"

        // Context hash of the last page that reported a page-show event
        var lastContextHash = -1
    }
}
