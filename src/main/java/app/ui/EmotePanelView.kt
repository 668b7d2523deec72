/*
 * Builds and drives an emote picker panel that spreads emotes over four RecyclerViews: two grids
 * (main and subscriber) and two linear lists (pinned and fan). initPanel finds the views, binds
 * adapters and layout managers, reads the room from the global data channel, and registers event,
 * channel, subscription-status and view-model observers; every one of them ends in refreshEmotes.
 * refreshEmotes splits allEmotes by emoteScene, derives presenter.displayMode from ownership,
 * subscription and fans-club state, and builds four item lists. It then orders them by that mode
 * and submits them. Adapter callbacks come back through the implemented listener interfaces, and
 * onDetachedFromWindow releases what initPanel registered.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.definition.IDefinitionService
import com.bytedance.android.livesdk.chatroom.ui.SSGridLayoutManager
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.dataChannel.AudienceShowOrientationBeginTime
import com.bytedance.android.livesdk.dataChannel.EmoteBaseInformationListChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.SuggestOwnEmoteList
import com.bytedance.android.livesdk.livesetting.level.FansClubEnableLoadAllStickersSettings
import com.bytedance.android.livesdk.performance.emote.EmotePerformanceTrackerViewModel
import com.bytedance.android.livesdk.revenue.level.api.event.OpenFansClubPageEvent
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.watch.OrientationChangeEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

import emotes.viewholder.EmotePanelViewModel

import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * The constructor's dataChannel is copied into the mutable field in init. The four implemented
 * interfaces let the bound adapters and header items route touches, clicks and entrance taps back
 * to this view.
 */
class EmotePanelView(context: Context, dataChannel: DataChannel?) : ConstraintLayout(context), ItemBinder5<EmojiItem3>,
    EmoteSubscribeEntranceListener, FansClubEntranceListener, EmoteTipListener {
    /**
     * Null is tolerated throughout: channel reads, reports and fans-club calls are all made
     * through safe calls or passed on as null.
     */
    public var dataChannel: DataChannel? = null
    /**
     * Passed unchanged to every show and click report.
     */
    public var enterFrom: String = ""
    /**
     * Set by initPanel and forwarded to the touch handler with every touch.
     */
    public var isFullPanel: Boolean = false
    public var onEmojiSelectListener: OnEmojiSelectListener? = null
    public var emoteSelectPanelCallback: EmoteSelectPanelCallback? = null

    public var emotePanelPresenter: EmotePanelPresenter? = null
    /**
     * Reset to false at the start of each refreshEmotes. It becomes true only when the fan section
     * lands in the first or third list, and its value travels with every show and click report.
     */
    public var needsRefresh: Boolean = false
    public var isOwnRoom: Boolean = false
    /**
     * Defaults to false, which keeps the suggested-emote list and both subscribe entrance items
     * out of the built lists.
     */
    public var subscribeEnabled: Boolean = false
    /**
     * Copied onto inputLimited of every subscriber and fan emote on each refresh.
     */
    public var inputLimit: Boolean = false
    /**
     * When true, refreshEmotes reports a panel show once the fan section is promoted.
     * reportEmoteShow clears it, so one setting yields at most one such report.
     */
    public var sendShowEventFirst: Boolean = false
    /**
     * Column count of both grids: initPanel sets 5 for the full panel and 10 otherwise.
     */
    public var oneLineCount: Int = 5

    public var room: Room? = null
    public var subscribeStatusWatcher: SubscribeStatusWatcher? = null
    public var emoteHeaderView: CountDownTipView? = null
    public val touchHandler: EmoteTouchHandler = EmoteTouchHandler()
    /**
     * Base emotes followed by extra emotes, replaced wholesale whenever new channel data arrives.
     * Every section in refreshEmotes is derived from this list.
     */
    public val allEmotes: ArrayList<EmoteModel> = ArrayList()
    /**
     * Attached as adapter items at the end of initPanel and cleared at the start of every
     * non-empty refresh.
     */
    public val regularEmoteStore: ItemList3 = ItemList3()
    public val superFanEmoteStore: ItemList3 = ItemList3()
    /**
     * Holds the follow-event subscription; disposed in onDetachedFromWindow.
     */
    public val disposables: DisposableBag = DisposableBag()

    /**
     * Starts at 58dp and is recomputed by initPanel from the screen width before the adapters are
     * bound with it.
     */
    public var gridCellWidth: Int = DisplayUtils3.dp2px(58f).toInt()
    /**
     * Suggested emotes from the SuggestOwnEmoteList channel; a null delivery is stored as an empty
     * list.
     */
    public var subscribeEmoteList: List<EmoteModel> = ArrayList()

    /**
     * All four views stay null until initPanel looks them up, so refreshEmotes before initPanel
     * has nothing to submit into.
     */
    public var emoteRecyclerView: RecyclerView? = null
    public var pinnedRecyclerView: RecyclerView? = null
    public var subscribeRecyclerView: RecyclerView? = null
    public var fanRecyclerView: RecyclerView? = null
    /**
     * pinnedAdapter and fanAdapter get linear layout managers, while subscribeAdapter and
     * emoteAdapter get grids.
     */
    public val pinnedAdapter: EmoteAdapter3 = EmoteAdapter3()
    public val fanAdapter: EmoteAdapter3 = EmoteAdapter3()
    public val subscribeAdapter: EmoteAdapter3 = EmoteAdapter3()
    public val emoteAdapter: EmoteAdapter3 = EmoteAdapter3()
    public var emoteLayoutManager: SSGridLayoutManager? = null

    /**
     * Scoped to the hosting activity's ViewModelStore, so every view in that activity gets the
     * same instance. It stays null when no activity implementing ViewModelStoreOwner is found.
     */
    private val emotePerformanceTracker: EmotePerformanceTrackerViewModel? by lazy {
        (ViewModelFactory7.findActivity(context) as? ViewModelStoreOwner)?.let {
            ViewModelProvider(it).get(EmotePerformanceTrackerViewModel::class.java)
        }
    }

    /**
     * Activity-scoped like the tracker. Its LL is observed in initPanel and the observers are
     * removed on detach.
     */
    val emotePanelViewModel: EmotePanelViewModel? by lazy {
        (ViewModelFactory7.findActivity(context) as? ViewModelStoreOwner)?.let {
            ViewModelProvider(it).get(EmotePanelViewModel::class.java)
        }
    }

    init {
        this.dataChannel = dataChannel
        // Inflates the panel layout with this view as the parent, so the ids looked up in
        // initPanel are its children.
        ViewUtils5.inflate(R.layout.hpu, ViewUtils5.getLayoutInflater(context), this)
    }

    /**
     * Converts an adapter position into an emote position before delegating the gesture to
     * touchHandler.
     */
    override fun onEmoteTouch(view: View, event: MotionEvent, position: Int, emote: EmoteModel?): Boolean {
        // A header item at the top of the list shifts the emote positions by one.
        val modifiedPosition = if (emoteAdapter.items.size > 0 &&
            (ListProtector.get(emoteAdapter.items, 0) is EmoteBannerItem ||
                ListProtector.get(emoteAdapter.items, 0) is EmoteSectionHeader) &&
            position > 0) {
            // Example: with a banner at index 0, a touch at position 4 reaches the handler as 3. A
            // touch on position 0 itself is passed unchanged.
            position - 1
        } else {
            position
        }
        return touchHandler.handleTouch(view, event, modifiedPosition, emote, isFullPanel)
    }

    /**
     * Must run once the layout is inflated. A missing main RecyclerView id makes the later
     * non-null assertions throw, while the other three views may be absent. Channel observers are
     * registered with this view as owner, so onDetachedFromWindow can drop them.
     */
    fun initPanel(fullPanel: Boolean) {
        isFullPanel = fullPanel
        oneLineCount = if (fullPanel) 5 else 10
        // Creates a fresh presenter on every call and replaces any presenter that refreshEmotes
        // created lazily.
        emotePanelPresenter = EmotePanelPresenter(dataChannel)
        emoteHeaderView = findViewById(R.id.t7m)
        emoteRecyclerView = findViewById(R.id.t6u)
        pinnedRecyclerView = findViewById(R.id.t6v)
        subscribeRecyclerView = findViewById(R.id.t8d)
        fanRecyclerView = findViewById(R.id.t8e)

        // Without clipping, grid items keep drawing while they scroll through the RecyclerView's
        // padding.
        emoteRecyclerView!!.clipToPadding = false
        subscribeRecyclerView?.clipToPadding = false

        // Example: a 1080px screen at density 3 loses 54px for 18dp, and with 5 columns each cell
        // is (1080 - 54) / 5 = 205px after integer division.
        gridCellWidth = (DisplayUtils3.getScreenWidth() - DisplayUtils3.dp2px(18f).toInt()) / oneLineCount
        SystemClock.elapsedRealtime()

        emotePerformanceTracker?.init()
        // The presenter was just assigned, so the adapters are always bound here. Both grid
        // adapters share a single RoomSubscribedFunction, and both linear adapters go through
        // bindListAdapter.
        emotePanelPresenter?.let {
            val subscribedFunction = RoomSubscribedFunction(this)
            EmotePanelPresenter.bindEmoteAdapters(emoteAdapter, this, gridCellWidth, subscribedFunction)
            EmotePanelPresenter.bindEmoteAdapters(subscribeAdapter, this, gridCellWidth, subscribedFunction)
            EmotePanelPresenter.bindListAdapter(pinnedAdapter, this)
            EmotePanelPresenter.bindListAdapter(fanAdapter, this)
        }

        emoteLayoutManager = SSGridLayoutManager(context, oneLineCount)
        emoteLayoutManager?.LLILZIL = EmoteSpanLookup(emoteAdapter, this)
        emoteRecyclerView!!.adapter = emoteAdapter
        pinnedRecyclerView?.adapter = pinnedAdapter
        emoteRecyclerView!!.layoutManager = emoteLayoutManager
        pinnedRecyclerView?.layoutManager = LinearLayoutManager(context)
        // Promises RecyclerView that adapter content changes never resize the view itself, which
        // lets it skip re-measuring on updates.
        emoteRecyclerView!!.setHasFixedSize(true)
        emoteRecyclerView!!.setItemViewCacheSize(36)

        // The subscriber grid needs its own layout manager, because a LayoutManager can be
        // attached to only one RecyclerView at a time.
        val subLayoutManager = SSGridLayoutManager(context, oneLineCount)
        subLayoutManager.LLILZIL = EmoteSpanLookup(subscribeAdapter, this)
        subscribeRecyclerView?.adapter = subscribeAdapter
        fanRecyclerView?.adapter = fanAdapter
        subscribeRecyclerView?.layoutManager = subLayoutManager
        fanRecyclerView?.layoutManager = LinearLayoutManager(context)
        subscribeRecyclerView?.setHasFixedSize(true)
        subscribeRecyclerView?.setItemViewCacheSize(36)

        val dc = DataChannelGlobal.LLILLJJLI
        // The room read here is kept for the whole panel. A null room leaves isOwnRoom false and
        // turns the link, visibility and join-super-fan callbacks into no-ops.
        room = dc.cd0(RoomSetting::class.java) as Room?
        val owner = room?.owner
        owner?.isFollowing
        // Follow events are observed on the main thread so refreshEmotes touches the views safely.
        // The subscription lives in disposables until detach.
        disposables.add(EventBus10.getInstance().toObservable(FollowPairEvent::class.java).observeOn(MainScheduler2.mainThread()).subscribe { event ->
            onEvent(event)
        })

        // True only when the signed-in user's id equals the room owner's id; false when there is
        // no room.
        isOwnRoom = room?.let {
            UserService.getInstance().user().currentUserId == it.ownerUserId
        } ?: false

        SubEmoteManager.fansClubOnly = FansClubEmotePrivilegeChecker.isEmotePrivilegeReleased()
        // An empty package id is used when the owner or its subscribeInfo is missing. The load
        // state is looked up under the key built from 0 and that id.
        val packageId = owner?.subscribeInfo?.packageId ?: ""
        val loadState = SubEmoteManager.loadStates.get(SubEmoteManager.buildKey(0, packageId))
        val isLoaded = loadState == LoadState54.LOAD_SUCCESS

        // Only LOAD_SUCCESS copies the channel's current emote lists straight into allEmotes.
        // Every other state starts a detail load, whose result is expected back through the
        // channel observer below.
        if (isLoaded) {
            allEmotes.clear()
            (dc.cd0(EmoteBaseInformationListChannel::class.java) as EmoteListData2?)?.let {
                allEmotes.addAll(it.baseEmotes ?: ArrayList())
                allEmotes.addAll(it.extraEmotes ?: ArrayList())
            }
        } else {
            SubEmoteManager.fansClubOnly = FansClubEmotePrivilegeChecker.isEmotePrivilegeReleased()
            resources
            SubEmoteManager.loadSubEmoteDetail(
                owner?.subscribeInfo?.packageId ?: "",
                isOwnRoom,
                UserService.getInstance().user().currentUserId,
                room?.id ?: 0L
            )
        }

        // Falls back to the hosting activity when no lifecycle owner is found.
        val lifecycleOwner = (if (HostSingleActivityFlag.hostSingleActivityEnabled || FeatureToggle14.isEnabled()) {
            HostPageUtil.getLifecycleOwner(context, false)
        } else {
            context as? LifecycleOwner
        }) ?: ((context?.let { ViewModelFactory7.findActivity(it) }) as? LifecycleOwner)

        // Without a lifecycle owner no watcher is created, so isSubscribed stays false for the
        // whole panel.
        if (lifecycleOwner != null) {
            subscribeStatusWatcher = SubscriptionStatusHolder.getService().b92(room, this, lifecycleOwner)
            // Each subscription-status change rebuilds the lists, because displayMode and readOnly
            // flags depend on it.
            subscribeStatusWatcher?.observe(lifecycleOwner) { refreshEmotes() }
        }

        // A null delivery is ignored and the previous emotes are kept. Non-null data replaces
        // allEmotes, base emotes first, and rebuilds the lists.
        dc.YF2(EmoteBaseInformationListChannel::class.java, this) { data: EmoteListData2? ->
            if (data != null) {
                allEmotes.clear()
                allEmotes.addAll(data.baseEmotes ?: ArrayList())
                allEmotes.addAll(data.extraEmotes ?: ArrayList())
                refreshEmotes()
            }
        }

        // Looked up again through HostPageUtil regardless of the flags above. When it is null, the
        // reload, the LL observation and the suggested-list observation are all skipped.
        val lifecycleOwner2 = HostPageUtil.getLifecycleOwner(context, false)
        if (lifecycleOwner2 != null) {
            SubEmoteManager.useQualificationCheck = FansClubEnableLoadAllStickersSettings.getValue()
            SubEmoteManager.reloadSubEmotes(
                resources,
                owner?.subscribeInfo?.packageId ?: "",
                isOwnRoom,
                UserService.getInstance().user().currentUserId,
                room?.id ?: 0L
            )

            // Any emission from the view model's LL triggers a rebuild. These observers are
            // removed on detach under the owner found by the same lookup.
            emotePanelViewModel?.LL?.observe(lifecycleOwner2, Observer<Any?> { refreshEmotes() }, false)
            dc.YF2(SuggestOwnEmoteList::class.java, this) { list: List<EmoteModel>? ->
                subscribeEmoteList = list ?: ArrayList()
                refreshEmotes()
            }
        }

        // The stores are attached before the first refresh. That refresh returns early while
        // allEmotes is still empty, for example during a pending load, and a later channel
        // delivery fills the lists.
        emoteAdapter.items = regularEmoteStore
        fanAdapter.items = superFanEmoteStore
        refreshEmotes()
    }

    /**
     * False when there is no watcher, no current status, or an inactive status.
     */
    fun isSubscribed(): Boolean {
        return subscribeStatusWatcher?.currentStatus()?.isActive == true
    }

    /**
     * Removes the first EmoteCountItem from the pinned list and notifies only that single removal.
     * Only a non-negative index is acted on, so a list without the item stays unchanged.
     */
    override fun removeCountItem() {
        pinnedAdapter.items?.let { list ->
            val (_, index) = LiveUtilsKt.findIndexed(list) { it is EmoteCountItem }
            if (index >= 0) {
                ListProtector.remove(pinnedAdapter.items, index)
                pinnedAdapter.notifyItemRemoved(index)
            }
        }
    }

    /**
     * Showing the panel records the emote list, reports the show, and sends a monitor event
     * carrying the total emote count. Hiding it stamps the current time on the performance tracker
     * before calling TF2.
     */
    fun onPanelVisibilityChanged(isVisible: Boolean, isBirthdayEmote: Boolean) {
        if (isVisible) {
            EmoteEventTracker.recordEmoteList(allEmotes)
            reportEmoteShow(isBirthdayEmote)
            val limit = 1
            val total = allEmotes.size
            val params = JSONObject()
            JsonUtils9.put(limit, "limit_emotes_size", params)
            JsonUtils9.put(total, "total_emotes_size", params)
            RequestBuilder4.monitor("subscription_emote_panel_show", params)
            // The subscribe entrance counts as shown only for viewers who are neither subscribed
            // nor the owner.
            if (!isSubscribed() && !isOwnRoom) {
                EmoteEventTracker.reportSubscribeEntranceShow("emote_bar", null)
            }
        } else {
            emotePerformanceTracker?.LLILLIZIL = System.currentTimeMillis()
            emotePerformanceTracker?.TF2()
        }
    }

    /**
     * Does nothing without a room. When the fans-club service's it0 accepts the channel, X61 is
     * called with whether the channel belongs to the anchor. Otherwise orientation value 2
     * (landscape) records an analytics event and Zk2 timing, a subscribed portrait viewer opens
     * subscription detail, and anyone else goes to f2().LIZ with the sender id.
     */
    override fun onLinkClick(senderId: String?, link: String?) {
        room?.let { currentRoom ->
            if (ServiceLocator.getService(IFansClubService::class.java).it0(dataChannel)) {
                val channel = dataChannel
                ServiceLocator.getService(IFansClubService::class.java).X61(
                    context,
                    channel,
                    "emote_subscription",
                    channel?.let { LiveUtilsKt.isAnchor(it) } ?: false
                )
            } else {
                emoteSelectPanelCallback?.onAction()
                if (context.resources.configuration.orientation == 2) {
                    EventBus10.getInstance().post(AnalyticsEvent3("subscribe_entrance_emote_bar"))
                    dataChannel?.cd0(AudienceShowOrientationBeginTime::class.java)?.let { time ->
                        val roomId = room?.id?.toString() ?: "0"
                        ServiceLocator.getService(IDefinitionService::class.java).Zk2(
                            1,
                            0,
                            -1,
                            time as Long,
                            roomId,
                            "click_sub"
                        )
                    }
                } else if (isSubscribed()) {
                    ServiceLocator.getService(ISubscribeService::class.java).f2()
                    SubscriptionNavigator.openSubscriptionDetail(
                        context,
                        currentRoom,
                        "emote_bar",
                        null
                    )
                } else {
                    ServiceLocator.getService(ISubscribeService::class.java).f2().LIZ(
                        context,
                        currentRoom,
                        senderId,
                        null,
                        null,
                        0L,
                        0L
                    )
                }
            }
        }
    }

    /**
     * A true argument reports "activate_fan_club" and posts an OpenFansClubPageEvent through the
     * presenter's channel. A false argument reports "join" and calls v52. In portrait the
     * OrientationChangeEvent is sent first and the action waits 900 ms; in landscape it runs at
     * once.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        room?.let {
            emoteSelectPanelCallback?.onAction()
            reportEmoteClick(if (isVisible) "activate_fan_club" else "join", "")
            val isLandscape = context.resources.configuration.orientation == 2
            if (!isLandscape) {
                dataChannel?.bG2(OrientationChangeEvent::class.java)
            }
            emotePanelPresenter?.let { presenter ->
                val ctx = context
                if (isVisible) {
                    if (ctx != null) {
                        if (!isLandscape) {
                            // The timer fires on the IO scheduler and the action is observed on
                            // the main thread, 900 ms after the orientation event.
                            ReactiveStreams.timer(900L, TimeUnit.MILLISECONDS)
                                .subscribeOn(IoScheduler2.io())
                                .observeOn(MainScheduler2.mainThread())
                                .subscribe {
                                    presenter.channel?.Py0(
                                        OpenFansClubPageEvent::class.java,
                                        OpenFansClubPageInfo("comment_panel", true, false, null)
                                    )
                                }
                        } else {
                            presenter.channel?.Py0(
                                OpenFansClubPageEvent::class.java,
                                OpenFansClubPageInfo("comment_panel", true, false, null)
                            )
                        }
                    }
                } else if (ctx != null) {
                    if (!isLandscape) {
                        ReactiveStreams.timer(900L, TimeUnit.MILLISECONDS)
                            .subscribeOn(IoScheduler2.io())
                            .observeOn(MainScheduler2.mainThread())
                            .subscribe { ServiceLocator.getService(IFansClubService::class.java)?.v52() }
                    } else {
                        ServiceLocator.getService(IFansClubService::class.java)?.v52()
                    }
                }
            }
        }
    }

    /**
     * Follows the same portrait-delay and landscape-immediate pattern as onVisibilityChanged,
     * ending in AE1 with "comment_panel".
     */
    override fun onJoinSuperFanClick() {
        room?.let {
            emoteSelectPanelCallback?.onAction()
            reportEmoteClick("join_super_fan", "")
            val isLandscape = context.resources.configuration.orientation == 2
            if (!isLandscape) {
                dataChannel?.bG2(OrientationChangeEvent::class.java)
            }
            if (emotePanelPresenter != null && context != null) {
                if (!isLandscape) {
                    ReactiveStreams.timer(900L, TimeUnit.MILLISECONDS)
                        .subscribeOn(IoScheduler2.io())
                        .observeOn(MainScheduler2.mainThread())
                        .subscribe { ServiceLocator.getService(IFansClubService::class.java).AE1("comment_panel") }
                } else {
                    ServiceLocator.getService(IFansClubService::class.java).AE1("comment_panel")
                }
            }
        }
    }

    /**
     * Without a select listener nothing happens, not even the report. Only scene 2 and scene 3
     * emotes are reported, both as "sticker".
     */
    override fun onEmoteClick(emoji: EmojiItem3?) {
        val emote = emoji as EmoteModel?
        if (emote != null) {
            onEmojiSelectListener?.let { listener ->
                listener.onEmojiSelected(emote)
                if (emote.emoteScene == 2 || emote.emoteScene == 3) {
                    reportEmoteClick("sticker", emote.emoteId ?: "")
                }
            }
        }
    }

    /**
     * True only for the room owner when both lists are non-empty. refreshEmotes calls it with the
     * subscriber list first and the fan list second.
     */
    fun shouldShowHeader(isLimitedList: List<EmoteModel?>, isSubscriptionList: List<EmoteModel?>): Boolean {
        return (isOwnRoom && !isLimitedList.isEmpty()) && !isSubscriptionList.isEmpty()
    }

    fun onEvent(event: FollowPairEvent?) {
        if (event?.followPair != null) {
            refreshEmotes()
        }
    }

    /**
     * Falls back to the main grid unless the emote's id is absent from the main list but present
     * in the subscriber list. Header and tip items are not EmoteModel, so they are compared with a
     * null id.
     */
    fun findRecyclerViewForEmote(emote: EmoteModel?): RecyclerView? {
        if (emote == null) {
            return emoteRecyclerView
        }
        if (emotePanelPresenter != null) {
            val subRecycler = subscribeRecyclerView
            if (subRecycler != null) {
                val nonSubIdx = emoteAdapter.items.indexOfFirst {
                    StringUtil.equalsOrBothEmpty((it as? EmoteModel)?.emoteId, emote.emoteId)
                }
                if (nonSubIdx < 0) {
                    val subIdx = subscribeAdapter.items.indexOfFirst {
                        StringUtil.equalsOrBothEmpty((it as? EmoteModel)?.emoteId, emote.emoteId)
                    }
                    if (subIdx >= 0) {
                        return subRecycler
                    }
                }
            }
        }
        return emoteRecyclerView
    }

    /**
     * Rebuilds all four lists from allEmotes. It is called from initPanel and from every observer,
     * so it must stay idempotent for the same inputs.
     */
    fun refreshEmotes() {
        needsRefresh = false
        if (emotePanelPresenter == null) {
            emotePanelPresenter = EmotePanelPresenter(dataChannel)
        }
        // With no emotes, the stores and adapters keep their previous contents.
        if (allEmotes.isEmpty()) {
            return
        }

        regularEmoteStore.clear()
        superFanEmoteStore.clear()
        for (emote in allEmotes) {
            if (emote.emotePrivateType == 1) break
        }

        // Mode for the owner: 1 if their fans club is enabled, else 0. Mode for a viewer: 3 if
        // subscribed; otherwise 1 for a member of an available fans club, 2 for a non-member, and
        // 4 when no fans club is available.
        emotePanelPresenter?.let { presenter ->
            val subscriptionActive = isSubscribed()
            val owner = isOwnRoom
            val roomChannel = presenter.channel?.cd0(RoomChannel::class.java) as Room?
            if (owner) {
                presenter.displayMode = if (EmoteSubscriptionRules.isOwnerFansClubEnabled(owner, roomChannel)) 1 else 0
            } else {
                val fansClubAvailable = EmoteSubscriptionRules.isFansClubAvailable(owner, roomChannel)
                val fansClubMember = EmoteSubscriptionRules.isFansClubMember(owner, roomChannel)
                if (subscriptionActive) {
                    presenter.displayMode = 3
                } else {
                    presenter.displayMode = 4
                    if (fansClubAvailable) {
                        presenter.displayMode = if (fansClubMember) 1 else 2
                    }
                }
            }
        }

        // Subscriber emotes are scene 3 and are kept only when the owner's subscribeInfo marks the
        // anchor as qualified.
        val subscribeEmotes = ArrayList<EmoteModel>()
        val fanEmotes = ArrayList<EmoteModel>()
        room?.let { currentRoom ->
            currentRoom.owner?.subscribeInfo?.let { info ->
                if (info.isAnchorQualified) {
                    for (emote in allEmotes) {
                        if (emote.emoteScene == 3) {
                            subscribeEmotes.add(emote)
                        }
                    }
                }
            }
        }
        // Fan emotes are scene 2 and are collected regardless of anchor qualification.
        val scene2Emotes = ArrayList<EmoteModel>()
        for (emote in allEmotes) {
            if (emote.emoteScene == 2) {
                scene2Emotes.add(emote)
            }
        }

        // The first flag is true only for the owner and adds the subscribe entrance to the
        // subscriber section. The second is true for viewers in mode 1 or 3, and adds it to the
        // fan section.
        val scene2Visibility = if (emotePanelPresenter != null) {
            if (isOwnRoom) Pair(true, false)
            else {
                val presenterScene = emotePanelPresenter!!.displayMode
                val splitPrivileged = presenterScene == 1 || (presenterScene != 2 && presenterScene == 3)
                Pair(false, splitPrivileged)
            }
        } else {
            Pair(false, false)
        }

        // The four lists hold, in order, the subscriber section, the count item, the fan section
        // and the fans-club join header. muxedMode decides which view receives each one.
        val regularControlItems = ArrayList<Any>()
        val fanFirstList = ArrayList<Any>()
        val fanFirstList2 = ArrayList<Any>()
        val emptyStateList = ArrayList<Any>()

        // The tip header goes first for a subscribed viewer (mode 3), or for the owner when both
        // emote groups exist.
        if (subscribeEmotes.isNotEmpty()) {
            if (emotePanelPresenter != null && !isOwnRoom && emotePanelPresenter!!.displayMode == 3) {
                ListProtector.add(regularControlItems, 0, SubscribeTipModel(false))
            } else if (shouldShowHeader(subscribeEmotes, scene2Emotes)) {
                ListProtector.add(regularControlItems, 0, SubscribeTipModel(false))
            }
            if (subscribeEnabled && isSubscribed() && !isOwnRoom && subscribeEmoteList.isNotEmpty()) {
                regularControlItems.add(EmoteListData(dataChannel, subscribeEmoteList))
            }
            for (emote in subscribeEmotes) {
                // Non-subscribed viewers see subscriber emotes read-only; the owner never does.
                emote.readOnly = !isSubscribed() && !isOwnRoom
                emote.inputLimited = inputLimit
            }
            regularControlItems.addAll(subscribeEmotes)
            if (subscribeEnabled && scene2Visibility.first) {
                room?.let { currentRoom ->
                    currentRoom.owner?.secUid?.let { uid ->
                        regularControlItems.add(SubscribeEntranceData(dataChannel, uid))
                    }
                }
            }
        }

        // The count equals the subscriber section's size. For a non-subscribed viewer with 6
        // subscriber emotes, no tip, suggested list or entrance is added, so the item is
        // EmoteCountItem(6).
        if (subscribeEmotes.isNotEmpty() && !isSubscribed() && !isOwnRoom) {
            ListProtector.add(fanFirstList, 0, EmoteCountItem(regularControlItems.size))
        }

        if (scene2Emotes.isNotEmpty()) {
            for (emote in scene2Emotes) {
                val showForAnchor = emotePanelPresenter != null &&
                    (emotePanelPresenter!!.displayMode == 1 ||
                        (emotePanelPresenter!!.displayMode != 2 && emotePanelPresenter!!.displayMode == 3))
                // Fan emotes are read-only for viewers outside modes 1 and 3, and never for the
                // owner.
                emote.readOnly = !showForAnchor && !isOwnRoom
                emote.inputLimited = inputLimit
            }
            if (!isOwnRoom && emotePanelPresenter != null && emotePanelPresenter!!.displayMode == 3) {
                ListProtector.add(fanFirstList2, 0, SubscribeTipModel(true))
            } else if (shouldShowHeader(subscribeEmotes, scene2Emotes)) {
                ListProtector.add(fanFirstList2, 0, SubscribeTipModel(true))
            }
            fanFirstList2.addAll(scene2Emotes)
            if (subscribeEnabled && scene2Visibility.second) {
                room?.let { currentRoom ->
                    currentRoom.owner?.secUid?.let { uid ->
                        fanFirstList2.add(SubscribeEntranceData(dataChannel, uid))
                    }
                }
            }
        }

        // Viewers get a join header carrying the fan-emote count: false in mode 4, true in mode 2,
        // and none in other modes.
        if (scene2Emotes.isNotEmpty() && !isOwnRoom) {
            if (emotePanelPresenter != null && emotePanelPresenter!!.displayMode == 4) {
                ListProtector.add(emptyStateList, 0, EmoteFansClubJoinHeaderItem(false, scene2Emotes.size))
            } else if (emotePanelPresenter != null && emotePanelPresenter!!.displayMode == 2) {
                ListProtector.add(emptyStateList, 0, EmoteFansClubJoinHeaderItem(true, scene2Emotes.size))
            }
        }

        // The owner, and any panel without a fan section, keep the subscriber-first order. For
        // viewers, mode 1 puts fans first with the subscriber section third, modes 2 and 4 show
        // only fans, and mode 3 puts subscribers first. Example: a non-member viewer (mode 2) sees
        // read-only fan emotes with a true join header, and no subscriber emotes.
        val muxedMode: EmoteSelectOrderModel = if (emotePanelPresenter != null) {
            if (isOwnRoom) {
                EmoteSelectOrderModel(regularControlItems, fanFirstList, fanFirstList2, emptyStateList)
            } else if (fanFirstList2.isEmpty()) {
                EmoteSelectOrderModel(regularControlItems, fanFirstList, fanFirstList2, emptyStateList)
            } else {
                val sceneMode = emotePanelPresenter!!.displayMode
                when (sceneMode) {
                    1 -> EmoteSelectOrderModel(fanFirstList2, emptyStateList, regularControlItems, fanFirstList)
                    2 -> EmoteSelectOrderModel(fanFirstList2, emptyStateList, ArrayList(), ArrayList())
                    3 -> EmoteSelectOrderModel(regularControlItems, fanFirstList, fanFirstList2, emptyStateList)
                    4 -> EmoteSelectOrderModel(fanFirstList2, emptyStateList, ArrayList(), ArrayList())
                    else -> EmoteSelectOrderModel(regularControlItems, fanFirstList, ArrayList(), ArrayList())
                }
            }
        } else {
            EmoteSelectOrderModel(regularControlItems, fanFirstList, fanFirstList2, emptyStateList)
        }

        emotePanelPresenter?.let {
            // When both grids have content, the main grid's bottom padding becomes its top padding
            // plus 4dp, and its top margin is halved.
            emoteRecyclerView?.let { emoteRV ->
                if (muxedMode.firstCategoryList.isNotEmpty() && muxedMode.thirdCategoryList.isNotEmpty()) {
                    emoteRV.setPadding(
                        emoteRV.paddingLeft,
                        emoteRV.paddingTop,
                        emoteRV.paddingRight,
                        emoteRV.paddingTop + DisplayUtils3.dp2px(4f).toInt()
                    )
                    val topMargin = (emoteRV.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                    LiveUtilsKt.setTopMargin(topMargin / 2, emoteRV)
                }
            }
        }

        // Each of the four lists goes to its own RecyclerView and adapter through submitList, so
        // ordering is decided entirely by muxedMode.
        emotePanelPresenter?.let {
            EmotePanelPresenter.submitList(
                muxedMode.firstCategoryList,
                emoteRecyclerView,
                emoteAdapter
            )
        }
        emotePanelPresenter?.let {
            EmotePanelPresenter.submitList(
                muxedMode.secondCategoryList,
                pinnedRecyclerView,
                pinnedAdapter
            )
        }
        emotePanelPresenter?.let {
            EmotePanelPresenter.submitList(
                muxedMode.thirdCategoryList,
                subscribeRecyclerView,
                subscribeAdapter
            )
        }
        emotePanelPresenter?.let {
            EmotePanelPresenter.submitList(
                muxedMode.fourthCategoryList,
                fanRecyclerView,
                fanAdapter
            )
        }
        emotePanelPresenter?.bindHeader(
            emoteHeaderView,
            emoteRecyclerView,
            emoteAdapter,
            subscribeRecyclerView,
            subscribeAdapter
        )

        // Kotlin == compares list contents here. needsRefresh becomes true only when the fan
        // section was placed in a grid slot, and a pending first show report is sent then.
        if (scene2Emotes.isNotEmpty()) {
            if (muxedMode.firstCategoryList == fanFirstList2 || muxedMode.thirdCategoryList == fanFirstList2) {
                needsRefresh = true
                if (sendShowEventFirst) {
                    reportEmoteShow(false)
                }
            }
        }
    }

    /**
     * Clears sendShowEventFirst before sending, and reports the current items of both grid
     * adapters.
     */
    fun reportEmoteShow(isBirthdayEmote: Boolean) {
        sendShowEventFirst = false
        EmoteEventTracker.reportPanelShow(
            dataChannel,
            needsRefresh,
            enterFrom,
            emoteAdapter.items,
            subscribeAdapter.items,
            ""
        )
    }

    /**
     * Sends the same adapter snapshots as the show report, with the event type and emote id added.
     */
    fun reportEmoteClick(eventType: String?, emoteId: String?) {
        EmoteEventTracker.reportEmoteClick(
            dataChannel,
            needsRefresh,
            enterFrom,
            eventType,
            emoteId,
            emoteAdapter.items,
            subscribeAdapter.items,
            ""
        )
    }

    /**
     * Returns the live backing list itself, so the next channel delivery changes what callers
     * hold.
     */
    fun getAllEmotesList(): List<EmoteModel> {
        return allEmotes
    }

    fun getRecyclerView(): RecyclerView? {
        return emoteRecyclerView
    }

    /**
     * Marks the panel visible on the EmotePanel component obtained from the SettingsPayloadState
     * holder.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ((dataChannel?.cd0(SettingsPayloadState::class.java) as ComponentHolder?)
            ?.getComponent(EmotePanel::class.java) as EmotePanel?)?.setEmotePanelVisible(true)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // VF2 receives this view on the same global channel where initPanel's YF2 registrations
        // used it as owner.
        DataChannelGlobal.LLILLJJLI.VF2(this)
        disposables.dispose()

        ((dataChannel?.cd0(SettingsPayloadState::class.java) as ComponentHolder?)
            ?.getComponent(EmotePanel::class.java) as EmotePanel?)?.setEmotePanelVisible(false)

        // Observers are removed only when the lookup finds an owner, the same lookup initPanel
        // used to add them.
        val lifecycleOwner = HostPageUtil.getLifecycleOwner(context, false)
        lifecycleOwner?.let { owner ->
            emotePanelViewModel?.LL?.removeObservers(owner)
        }

        // The pending shine runnable is removed from the presenter's target view, and displayMode
        // goes back to 4 until the next refresh.
        emotePanelPresenter?.let { presenter ->
            presenter.shineFound = false
            presenter.targetRecyclerView?.let { view ->
                HandlerHook.viewRemoveCallbacks(view, presenter.shineRunnable)
            }
            presenter.displayMode = 4
        }

        // Cancels the subscription-status watcher created in initPanel.
        subscribeStatusWatcher?.cancel()
    }
}
