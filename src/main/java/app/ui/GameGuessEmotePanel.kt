/*
 * Shows a grid of usable guessing emotes for a game. The grid is filled from the room's data
 * channel and refreshed whenever a global emote-update event arrives. The constructor only
 * inflates the layout; initViews must run next to find the views, size the cells, attach both grid
 * adapters, start observing and do the first refresh. refreshEmotes copies the room's usable emote
 * list into emoteList, which the main adapter displays, and tells the select-panel callback
 * whether any emotes are usable. Touches go to the emoji renderer, clicks go to the selection
 * listener and are logged, and the global observer is removed on detach.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.livesdk.chatroom.ui.SSGridLayoutManager
import com.bytedance.android.livesdk.dataChannel.GameGuessEmoteUpdateChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.performance.emote.EmotePerformanceTrackerViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

class GameGuessEmotePanel(
    context: Context,
    private var dataChannel: DataChannel?
) : ConstraintLayout(context), EmoteClickHandler,
    EmoteTouchListener,
    EmoteItemListener {
    /**
     * Built on the first read of emotePerformanceTracker, which initViews triggers through its
     * init call.
     */
    private val perfTrackerLazy: LazyValue<EmotePerformanceTrackerViewModel?> =
        LazyFactory.create {
            EmotePerformanceTrackerViewModel(
                EmotesPanelPerfLogger,
                "legacy_emoji"
            )
        }
    private var emoteListView: RecyclerView? = null
    private var showAll = false
    private var recentListView: RecyclerView? = null
    private var emoteEventListener: EmojiSelectListener? = null
    private val emoteAdapter: EmoteAdapter = EmoteAdapter()
    private val recentAdapter: EmoteAdapter = EmoteAdapter()
    private val emojiRenderer: EmojiRenderer = EmojiRenderer()
    private var flag = false
    /**
     * Default cell size in pixels; initViews replaces it with a width-based value before either
     * adapter is created.
     */
    private var itemSize = ResourceUtils.dpToPx(58f).toInt()
    /**
     * Grid column count; it stays 5 until initViews picks 5 or 10, and getOneLineCount reports it.
     */
    private var columnCount = 5
    private var hintText: TitleTextView? = null
    private var emojiLayout: RelativeLayout? = null
    /**
     * Backing list shared with emoteAdapter; refreshEmotes clears and refills it in place so the
     * adapter sees the new items.
     */
    private val emoteList: ArrayList<EmoteModel> = ArrayList()
    private val recentEmoteList: ArrayList<EmoteModel> = ArrayList()
    private var emoteSelectPanelCallback: EmoteSelectPanelCallback? = null
    private val emotePerformanceTracker: EmotePerformanceTrackerViewModel?
        get() = perfTrackerLazy.value

    init {
        ViewHelper.inflate(R.layout.hq6, ViewHelper.getLayoutInflater(context), this)
    }

    fun setOnEmojiSelectListener(emoteEventListener: EmojiSelectListener?) {
        this.emoteEventListener = emoteEventListener
    }

    fun initViews(showAll: Boolean) {
        SystemClock.elapsedRealtime()
        this.showAll = showAll
        // The full panel uses fewer, wider columns: 5 when showAll, otherwise 10.
        columnCount = if (showAll) 5 else 10
        emoteListView = findViewById(R.id.t95)
        recentListView = findViewById(R.id.t94)
        emojiLayout = findViewById(R.id.szi)
        hintText = findViewById(R.id.yqd)
        // The width check is posted so it runs after layout, when hintText.width is known; a hint
        // wider than the view is swapped for another string resource.
        hintText?.let { hintText ->
            HandlerHook.viewPost(hintText, Runnable {
                if (hintText.getPaint().measureText(hintText.text.toString())
                    > hintText.width
                ) {
                    hintText.setText(getContext().getString(R.string.o0i))
                }
            })
        }
        emoteListView?.apply {
            clipToPadding = false
        }
        recentListView?.apply {
            clipToPadding = false
        }

        // Cell width splits the screen minus 18dp across the columns, e.g. a 1080px screen at
        // density 3 with 5 columns gives (1080 - 54) / 5 = 205px.
        itemSize = (ResourceUtils.screenWidth - ResourceUtils.dpToPx(18f).toInt()) / columnCount

        emotePerformanceTracker?.init()
        emoteListView?.let { listView ->
            listView.adapter = emoteAdapter
            listView.layoutManager = SSGridLayoutManager(listView.context, columnCount)
            listView.setHasFixedSize(true)
            listView.setItemViewCacheSize(36)
            // The final flag differs between the two adapters: true for the main grid, false for
            // the recent one.
            emoteAdapter.register(
                EmoteModel::class.java, GameGuessEmoteAdapter(
                    itemSize,
                    this,
                    this,
                    this,
                    true
                )
            )
        }
        recentListView?.let {
            it.adapter = recentAdapter
            it.layoutManager = SSGridLayoutManager(it.context, columnCount)
            it.setHasFixedSize(true)
            it.setItemViewCacheSize(36)
            recentAdapter.register(
                EmoteModel::class.java, GameGuessEmoteAdapter(
                    itemSize,
                    this,
                    this,
                    this,
                    false
                )
            )
        }

        // The observer is keyed by this panel so onDetachedFromWindow can remove it; each update
        // event reruns refreshEmotes.
        DataChannelGlobal.instance.observe(GameGuessEmoteUpdateChannel::class.java, this) {
            refreshEmotes()
        }
        refreshEmotes()
    }

    fun refreshEmotes() {
        // With no room in the channel nothing in this block runs, and emoteList keeps its previous
        // contents.
        dataChannel?.get(RoomChannel::class.java)?.let { room ->
            room.gameEmotesTab?.usableGuessingEmotes?.emoteList?.let {
                emoteList.clear()
                emoteList.addAll(it)
                emoteAdapter.notifyDataSetChanged()
            }

            // The emoji layout is shown whenever a room is present, even if the tab has no usable
            // emotes.
            emojiLayout?.let { ViewHelper.setVisibility(it, 0) }
            room.gameEmotesTab?.gameEmoteConfig?.let { config ->
                hintText?.text = GameHintFormatter.format(config.emotesCanNotBeUsedHint)
            }
        }
        // An empty list skips the visibility change and the adapter list assignment.
        if (emoteList.isNotEmpty()) {
            emoteListView?.let { ViewHelper.setViewVisibility(it, 0) }
            emoteAdapter.list = emoteList
            emoteAdapter.notifyDataSetChanged()
        }
        if (recentEmoteList.isNotEmpty()) {
            recentListView?.let { ViewHelper.setViewVisibility(it, 0) }
            recentAdapter.list = recentEmoteList
            recentAdapter.notifyDataSetChanged()
        }
        // Runs on every refresh, so the callback gets false whenever no usable emotes are loaded.
        emoteSelectPanelCallback?.onUsableEmotesChanged(emoteList.isNotEmpty())
    }

    override fun onTouch(
        view: View, motionEvent: MotionEvent, i: Int, emoteModel: EmoteModel
    ): Boolean {
        return emojiRenderer.handleTouch(view, motionEvent, i, emoteModel, showAll)
    }

    /**
     * The EmojiItem is cast to EmoteModel, which throws for a non-null item of another type; with
     * a null item or no listener set, nothing is selected or logged.
     */
    override fun onEmoteClicked(emoteModel: EmojiItem?) {
        (emoteModel as EmoteModel?)?.let { model ->
            emoteEventListener?.let { listener ->
                listener.onEmojiSelected(model)

                // The click event logs the clicked emote's id as a one-element list under
                // emotes_label.
                val emostName = ArrayList<String>()
                emostName.add(model.emoteId.toString())

                LiveEventLogger.event("livesdk_emoji_click").apply {
                    setDataChannelLogs(dataChannel)
                    putValue("comment_panel", "method")
                    putValue(emostName, "emotes_label")
                }.send()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DataChannelGlobal.instance.removeObservers(this)
    }

    fun getDataChannel(): DataChannel? {
        return dataChannel
    }

    fun setDataChannel(dataChannel: DataChannel?) {
        this.dataChannel = dataChannel
    }

    fun getOneLineCount(): Int {
        return this.columnCount
    }

    fun setEmoteSelectPanelCallback(callback: EmoteSelectPanelCallback?) {
        emoteSelectPanelCallback = callback
    }
}
