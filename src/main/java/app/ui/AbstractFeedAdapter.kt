/*
 * Holds the feed's items in itemStore and builds one cell per item. For each position it picks a
 * view type by testing the registered FeedItemSpec matchers, and it builds the cell with that
 * spec's view and holder factories. Cells carry view tags that later lookups read back: R.id.ec2
 * holds the fragment, R.id.hef the view type, R.id.hed the holder and R.id.hee a bind counter.
 * Every list change goes through itemStore and then reaches feed stats and observers, followed by
 * notifyDataSetChanged. getView2 reuses a view only when its type tag matches, then posts or
 * defers binding through tryPlayOnGetView, while onItemFocused logs live show and live-enter
 * events for authors who are live.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.android.livesdk.model.AdLiveEnterRoomConfig
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.ss.android.ugc.aweme.experiment.LiveOptFluencyRecoExp
import com.ss.android.ugc.aweme.feed.adapter.FullFeedVideoViewHolder
import com.ss.android.ugc.aweme.feed.controller.PlayerController
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getAwemeCacheType
import com.ss.android.ugc.aweme.feed.model.newLiveRoomDataExt
import com.ss.android.ugc.aweme.feed.model.subAweme
import com.ss.android.ugc.aweme.feed.model.uniqueId
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.performanceopt.api.IPerformanceOptAppDiffService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R

/**
 * Subclasses must supply pageName and may override the type-config hooks, which run during
 * construction.
 */
abstract class AbstractFeedAdapter(

    val context: Context,

    val inflater: LayoutInflater,

    val actionCallback: EventBus7<VideoEvent>,

    val fragment: Fragment,

    val touchListener: View.OnTouchListener?,

    /**
     * 包含Feed基础的 基础的页面参数
     */
    val pageParams: BaseFeedPageParams,
    val cellEventHelper: CellEventHelper,
) : BaseFeedAdapter(context, 84), AwemeListSource3 {
    /**
     * tagCounter is shared by every adapter instance and rises once per tryPlayOnGetView call that
     * has a view.
     */
    companion object {
        var tagCounter = 0

        /**
         * Reads the holder stored under R.id.hed by createItemView, and returns null when the view
         * is null or has no such tag.
         */
        fun getViewHolder(view: View?): PageInfo4? {
            return view?.getTag(R.id.hed) as PageInfo4?
        }
    }

    /**
     * Read at cell creation and passed into each new FeedCellParams, so a holder gets whatever
     * value this field has at that moment.
     */
    var currentHolder: ViewModelHost? = null

    protected var isLoading: Boolean = false
    /**
     * Handed to each holder when its cell is created, like currentHolder.
     */
    protected var loadTimestamp: Long = 0

    /**
     * Backs getCount, getItem and every insert, replace and remove below.
     */
    private var itemStore = AwemeStore()

    protected open var isAttached: Boolean = true

    private val cacheHolder: MoreOptionsAnchor

    init {
        // Duet-mode and effect-discover pages get NoOpMoreOptionsAnchor. Every other page gets a
        // FeedMoreOptionsAnchor keyed by the context's hashCode.
        cacheHolder = if (!pageParams.param.isFromDuetMode
            && !pageParams.param.isFromEffectDiscover
        ) FeedMoreOptionsAnchor(pageParams, context.hashCode())
        else NoOpMoreOptionsAnchor
    }

    private val prefetcher = FeedPrefetcher()

    /**
     * AdClickHandler.attach(context) runs once for each adapter constructed, as a side effect of
     * initializing this field.
     */
    private val preloadManager = AdClickHandler().also { AdClickHandler.attach(context) }

    /**
     * The three lazies receive this adapter and are only built on first access, for example the
     * first getFeedStats call or the first setData.
     */
    private val feedStats: Lazy<FeedStats> = lazy(FeedStatsSupplier(this))
    protected val observers = lazy(ViewModelValuesSupplier(this))
    protected val extraParams = lazy(CopiedViewModelMapSupplier(this))

    /**
     * Keyed by itemType. Its iteration order decides which matcher wins in getViewType.
     */
    private val viewTypeConfigs: Map<Int, FeedItemSpec>

    init {
        // extra configs are appended to the list returned by getTypeConfigs()
        val vtc = getTypeConfigs()
        // This init block calls open methods, so subclass overrides run before the subclass's own
        // properties are initialized and must not rely on them.
        getExtraTypeConfigs()?.let { vtc.addAll(it) }

        // toMap keeps insertion order, and a repeated key keeps its first position but takes the
        // later value. The default spec comes last, so it is tested last unless its itemType
        // matches an earlier spec, which it then replaces in that earlier slot.
        viewTypeConfigs =
            (vtc.sortedWith(FeedItemSpecComparator()) + createDefaultTypeConfig()).map { feedItemSpec ->
                feedItemSpec.itemType to feedItemSpec
            }.toMap()
    }

    /**
     * lastClickedPosition and lastAwemeId remember the last focused position and aid so
     * onItemFocused can ignore a repeat.
     */
    private var lastClickedPosition = -1
    private var lastAwemeId = ""

    abstract val pageName: String

    open fun getExtraTypeConfigs(): Collection<FeedItemSpec>? {
        return null
    }

    open fun getTypeConfigs(): MutableList<FeedItemSpec> {
        return FeedSections.defaultTypeConfigs
    }

    override fun getAwemeList(): MutableList<Aweme> {
        return itemStore.getItems()
    }

    fun getCurrentList(): MutableList<Aweme> {
        return itemStore.getItems()
    }

    override fun getEventType(): String {
        return pageParams.eventType
    }

    fun getFeedStats(): FeedStats {
        return feedStats.value
    }

    protected open fun createDefaultTypeConfig(): FeedItemSpec {
        return DefaultFeedItemSpec
    }

    final override fun getCount(): Int {
        return itemStore.size()
    }

    @StrategyMarker
    open fun resetData(items: List<Aweme?>?) {
        setData(items)
    }

    final override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
    }

    /**
     * Linear scan over itemIdOrAid. It returns the first matching index, or -1 when there is no
     * match.
     */
    override fun indexOfAwemeId(awemaId: String): Int {
        for ((index, aweme) in getAwemeList().withIndex()) {
            if (aweme.itemIdOrAid == awemaId) {
                return index
            }
        }
        return -1
    }

    override fun getItem(position: Int): Aweme? {
        return itemStore.get(position)
    }

    /**
     * Finds where the holder's aweme now sits in the list. When the view has no holder, or no item
     * matches, the loop finishes and -2 is returned.
     */
    override fun getItemPosition(item: Any): Int {
        val holder = getViewHolder(item as View?)
        val count = getCount()
        for (it in 0 until count) {
            val awemeInList = getAwemeList()[it]
            if (holder != null) {
                val holderAweme = holder.aweme
                if (holderAweme == null) {
                    // A holder without an aweme matches only by type, and only when both are type
                    // 21, so it maps to the first type-21 item in the list.
                    if (holder.awemeType == 21 && holder.awemeType == awemeInList.awemeType)
                        return it
                } else {
                    // Matching is by aid. The holder is updated in place when it shows a different
                    // object or one that is not equal, unless the holder's aweme has a user story.
                    if (TextHelper.isEqual(awemeInList.aid, holderAweme.aid)) {
                        // rebind the holder when it still shows an outdated aweme object
                        if (ItemPositionFixSetting.enabled && !holderAweme.hasUserStory() && (holderAweme !== awemeInList || !holderAweme.equals(
                                awemeInList
                            ))
                        ) {
                            holder.updateAweme(it, awemeInList)
                        }
                        return it
                    }
                }
            }
        }
        return -2
    }

    /**
     * The tag comes from ViewTagHelper.findFragment(parent) in createItemView. Any other value is
     * logged as an exception and null is returned.
     */
    final override fun getFragmentFromTag(view: View?): Fragment? {
        val tag = view?.getTag(R.id.ec2)
        if (tag is Fragment) {
            return tag
        }
        FeedLogger.logException(
            "common_feed",
            RuntimeException("expect tag is fragment int,but no:$tag")
        )
        return null
    }

    override fun unbindView(view: View?) {
        val tag = view?.getTag(R.id.hed)
        if (tag is PageInfo4) {
            tag.unBind()
        }
    }

    /**
     * The order is store first, then stats, then observers, then notify, so listeners and the
     * adapter see the new list before any redraw.
     */
    override fun setData(items: List<Aweme?>?) {
        itemStore.setItems(items)
        getFeedStats().onDataSet(items)
        observers.value.forEach {
            it.onDataSet(items)
        }
        super.notifyDataSetChanged()
    }

    /**
     * removeItemAt does not notify, so the refresh is done here.
     */
    @StrategyMarker
    fun clearItem(position: Int) {
        removeItemAt(position, null)
        super.notifyDataSetChanged()
    }

    @StrategyMarker
    fun removeItems(positionAweme: Map<Int, Aweme>) {
        // The cast requires a HashMap instance. A map of another type fails here with a
        // ClassCastException.
        val awemeMap = positionAweme as HashMap<Int, Aweme>
        if (awemeMap.isEmpty()) {
            return
        }
        val removeIndexes = arrayListOf<Int>()
        // An index is removed only when the item currently there has the same uniqueId as the
        // mapped aweme. For {2: X, 5: Y}, where position 5 holds Y and position 2 holds something
        // else, only index 5 is removed.
        for (index in awemeMap.keys) {
            val original = getItem(index)
            val newAweme = awemeMap[index]
            if (original == null || newAweme == null) {
                continue
            }
            if (TextUtils.equals(original.uniqueId, newAweme.uniqueId)) {
                removeIndexes.add(index)
            }
        }
        removeIndexes.sortDescending()
        // Indexes are removed in descending order, so a removal never shifts the ones still to
        // come. After each removal, the item that slides into that index is also removed when it
        // carries a subAweme.
        for (index in removeIndexes) {
            removeItemAt(index, null)
            if (getItem(index) != null && getItem(index)?.subAweme != null) {
                removeItemAt(index, null)
            }
        }
        super.notifyDataSetChanged()
    }

    open fun getAweme(position: Int): Aweme? {
        return getItem(position)
    }

    /**
     * Matches on aid, then returns indexOf(item), which is the first index holding an element
     * equal to that item.
     */
    open fun indexOfAweme(aweme: Aweme): Int {
        for (item in getCurrentList()) {
            if (TextUtils.equals(aweme.aid, item.aid)) {
                return getCurrentList().indexOf(item)
            }
        }
        return -1
    }

    /**
     * Builds and logs a live-enter event for an author who is live. Items of awemeType 101 are
     * skipped entirely.
     */
    fun reportLiveEnter(
        position: Int,
        aweme: Aweme,
        author: User,
    ) {
        val isFromLiveCard = aweme.awemeType == 101
        if (isFromLiveCard) {
            return
        }
        val carrier: User = author

        var anchor1: String? = carrier.uid
        var anchor2: Long? = carrier.roomId
        val roomData = carrier.roomData
        var multiParams: HashMap<String, String>? = null
        val room: SlimRoom? = if (roomData != null) LiveRoomDataParser.parseSlimRoom(roomData) else null
        var linkMic: SlimRoom.LinkMic? = room?.linkMic
        val streamType: LiveMode? = room?.streamType
        val liveType = if (streamType != null) LiveTypeMapper.getLiveType(streamType) else ""

        // The author's uid and roomId are used first. When the uid is empty or the room id is
        // negative, they are replaced from the room parsed out of author.roomData, and anchor2
        // becomes null when there is no room or its id is not positive.
        if (anchor1 == null || TextUtils.isEmpty(anchor1) || anchor2!! < 0) {
            if (room != null) {
                anchor1 = room.ownerUserId.toString()
                anchor2 = room.id
            }
            // For example, an empty uid with a room whose owner is 7 and id is 0 gives anchor_id
            // "7" and room_id "".
            if (room == null || anchor2!! <= 0) {
                anchor2 = null
            }
        }

        //fallback logic
        if (linkMic == null) {
            try {
                val newLiveRoomDataExt: LiveRoomStruct? = aweme.newLiveRoomDataExt
                // Parse failures are swallowed, so linkMic stays null and the event reports no
                // guest connection.
                linkMic = JsonParser3.parse(
                    newLiveRoomDataExt?.linkMic,
                    SlimRoom.LinkMic::class.java
                )
            } catch (e: Exception) {
                // linkMic stays null when the room data cannot be parsed
            }
        }

        // isPull is true only when linkMic has a non-empty audience list.
        var isPull = if (linkMic == null) {
            false
        } else {
            linkMic
                .audienceIdList
                ?.isNotEmpty() ?: false
        }

        // The result is "guest" when the first followed user's id is in the audience list, and
        // "anchor" otherwise. It is only logged when isPull is true.
        var linkmicDistributionType = if (linkMic != null && linkMic
                .followedList?.isNotEmpty() == true
            && linkMic
                .audienceIdList != null
        ) {
            val guestId: Long? = linkMic
                .followedList
                ?.get(0)
                ?.id
            val isHostId = linkMic.audienceIdList!!.contains(guestId)
            if (isHostId) "guest" else "anchor"
        } else {
            "anchor"
        }

        val params = ParamsBuilder()
        // The ad branch runs when the aweme has ad log extra. It fills an EnterRoomConfig, takes
        // the live ad service's log params, or an empty map when the service or its result is
        // missing, and adds room_id, label and, when present, log_extra and creative_id. Non-ad
        // items only get is_ad "0", and multiParams stays null.
        val liveAppointmentParams = AdLandingLauncher.getAdLogExtra(aweme)
        if (liveAppointmentParams != null) {
            val enterRoomConfig = EnterRoomConfig()
            enterRoomConfig.mLogData.videoId = aweme.aid
            val awemeAuthor = aweme.author
            if (awemeAuthor != null) {
                enterRoomConfig.mLogData.requestId = awemeAuthor.requestId
            }
            AdLiveUtils.fillEnterRoomConfig(aweme, enterRoomConfig, 0)
            val liveService =
                ServiceManager.get().getService(ILiveOuterService::class.java)
            multiParams = liveService?.getLiveAdService()?.getEnterRoomLogParams(enterRoomConfig)
                ?: HashMap<String, String>()
            multiParams.put("room_id", "${author.roomId}")
            val adLiveEnterRoomConfig: AdLiveEnterRoomConfig? =
                enterRoomConfig.mRoomsData.adLiveEnterRoomConfig
            if (adLiveEnterRoomConfig != null) {
                multiParams.put("log_extra", adLiveEnterRoomConfig.logExtra)
                multiParams.put("creative_id", adLiveEnterRoomConfig.creativeId)
            }
            multiParams.put("label", "user_live_duration")
        } else {
            params.putString("is_ad", "0")
        }

        // The keys below are common to ad and non-ad events. Entries from multiParams are added
        // after them, so an ad room_id key can coexist with or overwrite these depending on
        // putAllHashMap.
        params.putSanitized("enter_from_merge", pageParams.eventType)
        params.putSanitized("action_type", "click")
        params.putSanitized("anchor_id", anchor1 ?: "")
        params.putObject(anchor2 ?: "", "room_id")
        params.putSanitized("request_id", aweme.requestId)
        params.putSanitized("enter_method", "video_head")
        params.putSanitized("video_id", aweme.aid)
        params.putInt(FollowStatusHelper.getFollowStatus(aweme.author), "follow_status")
        params.putSanitized("is_guest_connection", if (isPull) "1" else "0")
        params.putInt(linkMic?.audienceIdList?.size ?: 0, "guest_cnt")
        params.putSanitized("live_type", liveType)
        params.putInt(position, "room_position")
        params.putInt(0, "is_from_draw_req")
        params.putAllHashMap(multiParams)
        params.putInt(FollowStatusHelper.getFollowStatus(author), "initial_follow_status")

        val liveExt: LiveRoomStruct? = aweme.newLiveRoomDataExt
        // newLiveRoomDataExt takes priority for is_ecom and also adds commerce_permission. The
        // parsed room is used only when that extension is absent.
        if (liveExt != null) {
            params.putSanitized("is_ecom", if (liveExt.hasCommerceGoods) "1" else "0")
            params.putInt(liveExt.commercePermission, "commerce_permission")
        } else if (room != null) {
            params.putString("is_ecom", if (room.hasCommerceGoods) "1" else "0")
        }
        if (isPull) {
            params.putString("distribution_type", linkmicDistributionType)
        }
        EventReporter8.logEvent(params.map)
    }

    /**
     * Builds a cell for a view type, falling back to the default config for an unknown type, and
     * returns its view with the fragment, type and holder tags set.
     */
    fun createItemView(
        type: Int,
        parent: ViewGroup?,
        videoWidth: Int,
        videoHeight: Int,
        currentPlayIndex: Int?,
    ): View {
        // Tracing covers only the first two feed cells: index 0 goes to AbInitMonitor and index 1
        // to AppStartInfo.
        if (FeedUiTraceState.enabled) {
            when (FeedUiTraceState.feedIndex) {
                0 -> AbInitMonitor.begin("feed_ui_duration_first_videoviewcell_init", false)
                1 -> AppStartInfo.getInstance().beginTrace("feed_ui_duration_second_videoviewcell_init", false)
            }
        }
        val config = viewTypeConfigs[type] ?: createDefaultTypeConfig()

        val view = config.viewFactory(
            CellRequestParams(
                parent = parent,
                context = context,
                inflater = inflater,
                pageParams = pageParams,
                fragment = fragment
            )
        )
        // The type tag set here is what getView2 compares against when deciding whether
        // convertView can be reused.
        view.setTag(R.id.ec2, ViewTagHelper.findFragment(parent))
        view.setTag(R.id.hef, type)

        // pageParams is shared by all cells, so it keeps the video size of the most recently
        // created cell.
        pageParams.videoWidth = videoWidth
        pageParams.videoHeight = videoHeight

        val hold = config.holderFactory(
            FeedCellParams(
                cellView = view,
                actionCallback = actionCallback,
                fragment = fragment,
                touchListener = touchListener,
                pageParams = pageParams,
                cellEventHelper = cellEventHelper,
                preloadManager = preloadManager,
                prefetcher = prefetcher,
                cacheHolder = cacheHolder,
                eventType = pageParams.eventType,
                enterPageType = pageParams.pageType,
                loadTimestamp = loadTimestamp,
                currentHolder = currentHolder,
                challengeId = pageParams.challengeId,
                viewType = type,
                feedStats = getFeedStats(),
                extraParams = extraParams.value as Map<*, *>,
                preCreateSurfaceIndex = currentPlayIndex,
            )
        )
        // The holder tag is set before onCreate, so lookups by getViewHolder work during holder
        // creation callbacks.
        view.setTag(R.id.hed, hold)
        if (FeedUiTraceState.enabled) {
            when (FeedUiTraceState.feedIndex) {
                0 -> AbInitMonitor.end("feed_ui_duration_first_videoviewcell_init", false)
                1 -> AppStartInfo.getInstance().endTrace("feed_ui_duration_second_videoviewcell_init", false)
            }
        }
        if (FeedUiTraceState.enabled) {
            when (FeedUiTraceState.feedIndex) {
                0 -> AbInitMonitor.begin("feed_ui_duration_first_videoviewcell_oncreate", false)
                1 -> AppStartInfo.getInstance().beginTrace("feed_ui_duration_second_videoviewcell_oncreate", false)
            }
        }
        // Any Throwable from onCreate is rethrown with the config class name and view type added,
        // which identifies the failing spec.
        try {
            hold.onCreate(view)
        } catch (e: Throwable) {
            throw RuntimeException(
                "hold is null in AbstractFeedAdapter, typeConfigName = ${config.javaClass.kotlin.simpleName}, type = $type",
                e
            )
        }
        if (FeedUiTraceState.enabled) {
            when (FeedUiTraceState.feedIndex) {
                0 -> AbInitMonitor.end("feed_ui_duration_first_videoviewcell_oncreate", false)
                1 -> AppStartInfo.getInstance().endTrace("feed_ui_duration_second_videoviewcell_oncreate", false)
            }
        }
        return view
    }

    /**
     * Returns the key of the first spec, in viewTypeConfigs order, whose matcher accepts the item.
     * A missing item or no match gives 0.
     */
    override fun getViewType(position: Int): Int {
        getItem(position)?.apply {
            viewTypeConfigs.forEach {
                if (
                    it.value.matcher(
                            AwemeFeedItem(
                            entity = this,
                            position = position,
                            eventType = pageParams.eventType ?: "",
                            enterMethod = pageParams.awemeFromPage,
                            enterPageType = pageParams.pageType,
                            previousPage = pageParams.param.from ?: "",
                            liveCardType = pageParams.param.liveCardType
                            )
                        )
                ) {
                    return it.key
                }
            }
        }

        return 0
    }

    /**
     * Reads the type written by createItemView. A non-Int tag is logged and treated as type 0.
     */
    final override fun getViewTypeFromTag(view: View?): Int {
        val tag = view?.getTag(R.id.hef)
        return if (tag is Int) {
            tag
        } else {
            FeedLogger.logException(
                "common_feed",
                RuntimeException("expect tag is type int,but no:$tag")
            )
            0
        }
    }

    final override fun getItemViewType(position: Int): Int {
        return this.getViewType(position)
    }

    override fun getView2(
        currentPlayIndex: Int,
        convertView: View?,
        parent: ViewGroup?,
    ): View? {
        var convertView = convertView
        // The video size is passed on only when both width and height are positive, and is 0 x 0
        // otherwise.
        val type = getViewType(currentPlayIndex)
        val aweme: Aweme? = getAweme(currentPlayIndex)
        var videoWidth = 0
        var videoHeight = 0
        if (aweme != null && aweme.video != null) {
            val video = aweme.video
            val width = video.width
            val height = video.height
            if (width > 0 && height > 0) {
                videoWidth = video.width
                videoHeight = video.height
            }
        }

        // requireNotNull throws when the live service is not available, and the preloader is told
        // about every position requested.
        val liveOutsideService = requireNotNull(pluggableSpi(ILiveOuterService::class.java))
        liveOutsideService.getFeedComponent()
            .getPreloader().onGetView(currentPlayIndex, aweme)

        // A view is recreated whenever its stored type differs from the type computed for this
        // position, so cells are never rebound across view types.
        if (convertView == null
            || convertView?.getTag(R.id.hef) != type
        ) {
            convertView = createItemView(type, parent, videoWidth, videoHeight, currentPlayIndex)
        }
        val holder = getViewHolder(convertView)
        if (FeatureFlags17.isPreBindEnabled()) {
            holder!!.preBind(getAweme(currentPlayIndex))
            holder.onPreBind()
        }

        ComponentLogger2.log("LFeedView", "AbstractFeedAdapter getView>>> position:${currentPlayIndex}")

        // built for debugging only, not logged
        val getViewDebugInfo = "AbsFeedAdapter " +
                "getView() called with: , " +
                "isFirstFeedCompleted = [${DelayedExecutor.isFirstFeedCompleted()}] ,, " +
                "isSurfaceViewUsed = [${holder!!.getVideoView()?.isAttached}] ,"

        // During a hot or ongoing start at startStage 0, with the commit-judge flags on, this
        // block either notifies the performance service or, when the main-thread experiment is on,
        // marks a pending downgrade. The downgrade is marked only for FullFeedVideoViewHolder, and
        // only for cache type 1 when limitToCachedAweme is set.
        if (CommitJudgeOptSetting.enabled
            && AbInitMonitor.isOptEnabled("optimize_commit_judge_opt_3910")
            && (!GetViewOptExp.checkSurfaceAttached || holder.getVideoView()?.isAttached == false)
            && (AppStartInfo.getInstance().isHot || StartupState.isStarting())
            && AppStartInfo.getInstance().startStage == 0
        ) {
            if (!MainThreadOptExp.isEnabled()) {
                pluggableSpi(IPerformanceOptAppDiffService::class.java)?.onFeedGetView()
            } else if (holder is FullFeedVideoViewHolder
                && (!GetViewOptExp.limitToCachedAweme ||
                        (aweme != null && getAwemeCacheType(aweme) == 1))
            ) {
                GetViewScheduler.pendingDowngrade = true
            }
        }

        // With a pending downgrade and a ready or starting scheduler, binding waits for a
        // first-frame listener that is flushed right away. The other two branches both post the
        // bind through FeatureFlags17.post.
        if (GetViewOptExp.downgradeGetView
            && AbInitMonitor.isOptEnabled("optimize_downgrade_get_view_3740")
            && GetViewScheduler.pendingDowngrade
            && (GetViewScheduler.isReady() || StartupState.isStarting())
        ) {
            if (LowPrioritySetting.enabled) {
                GetViewScheduler.lowPriority = true
            }
            PlayerController.addFirstFrameListener { tryPlayOnGetView(convertView, holder, currentPlayIndex) }
            PlayerController.flushFirstFrameListeners()
        } else if (AsyncBindExp.isEnabled()) {
            FeatureFlags17.post { tryPlayOnGetView(convertView, holder, currentPlayIndex) }
        } else {
            FeatureFlags17.post { tryPlayOnGetView(convertView, holder, currentPlayIndex) }
        }

        return convertView
    }

    /**
     * Runs later than getView2, so the aweme bound is the one at the position when this runs, not
     * when the view was requested.
     */
    fun tryPlayOnGetView(
        convertView: View?,
        holder: PageInfo4,
        position: Int,
    ) {
        AbInitMonitor.begin("tryplay_adapter_getview", true)
        if (convertView != null) {
            // Each bind gets a new value from the shared counter, for example 0, then 1, then 2
            // across all adapters.
            convertView.setTag(
                R.id.hee,
                tagCounter++
            )
        }
        System.currentTimeMillis()
        holder.bind(position, getAweme(position))
        holder.setPageName(pageName)
        System.currentTimeMillis()
        try {
            getItem(position)
        } catch (e: Exception) {
            ViewUtils5.reportException(e)
        }
        AbInitMonitor.end("tryplay_adapter_getview", true)
    }

    final override fun shouldSkipBind(position: Int, convertView: View?): Boolean {
        // Skipping applies only on the homepage_hot feed. A holder already showing lastHotAid is
        // skipped once while hotFlagEnabled is set, which clears the flag; otherwise skipping
        // depends on the experiment and the cached skip map.
        if (pageParams.eventType != "homepage_hot") {
            return false
        }
        // The skip map is keyed by adapter position, not by aweme id.
        val holder = convertView?.getTag(R.id.hed) as? PageInfo4
        val currentAwemeId = holder?.aweme?.aid
        with(HomepageHotSection) {
            if (hotFlagEnabled && currentAwemeId != null) {
                val lastAwemeId = lastHotAid
                if (lastAwemeId != null) {
                    if (currentAwemeId == lastAwemeId) {
                        hotFlagEnabled = false
                        return true
                    }
                }
            }
        }
        if (!HotFeedSkipBindExp.enabled) {
            return false
        }
        val cellViewTypeSkipMap =
            FeedItemTypeCacheOptExp.cellViewTypeSkipMap
        return cellViewTypeSkipMap.containsKey(position)
    }

    override fun notifyHolder(type: Int, view: View?) {
        // Type 2 notifies the holder tagged on the view, if any. Other types notify only when the
        // view object itself is a PageInfo4.
        if (type == 2) {
            getViewHolder(view)?.notifyChanged()
            return
        }
        if (view is PageInfo4) {
            getViewHolder(view)!!.notifyChanged()
        }
    }

    fun onItemFocused(currentPlayIndex: Int) {
        //是否播放位置是否有变化
        val aweme = getItem(currentPlayIndex) ?: return
        // Focusing the same position with the same aid again does nothing. The tracking fields are
        // updated before the live check, so non-live items also reset it.
        if (currentPlayIndex == lastClickedPosition && aweme.aid == lastAwemeId) {
            return
        }
        lastClickedPosition = currentPlayIndex
        lastAwemeId = aweme.aid
        val author = aweme.author
        //判断直播信息是否存在
        if (author?.isLive == true) {
            if (!LiveEnabledChecker.isEnabled()) {
                return
            }
            // The hot and follow feeds log with their fixed page name and "video". Any other page
            // logs with its eventType and "head".
            if (TextUtils.equals(pageParams.eventType, "homepage_hot")) {
                val id = author.requestId
                EventReporter8.logLiveShow(
                    0,
                    author.uid,
                    author.roomId,
                    EventReporter8.buildLogParams("homepage_hot", "video", id)
                )
            } else if (TextUtils.equals(pageParams.eventType, "homepage_follow")) {
                val id = author.requestId
                EventReporter8.logLiveShow(
                    0,
                    author.uid,
                    author.roomId,
                    EventReporter8.buildLogParams("homepage_follow", "video", id)
                )
            } else {
                EventReporter8.logLiveShow(
                    0,
                    author.uid,
                    author.roomId,
                    EventReporter8.buildLogParams(pageParams.eventType, "head", author.requestId)
                )
            }
            // With the fluency experiment on, reportLiveEnter is handed to a background executor
            // through ImpressionLogRunnable. Otherwise it runs on the calling thread.
            if (LiveOptFluencyRecoExp.isEnable()) {
                ExecutorHolder11.getExecutor()
                    .submit(ImpressionLogRunnable(this, aweme, author, currentPlayIndex))
            } else {
                reportLiveEnter(currentPlayIndex, aweme, author)
            }
        }
    }

    @StrategyMarker
    open fun updateItem(index: Int, newAweme: Aweme?) {
        // Null items, out-of-range indexes and items whose aid equals the existing aid are
        // ignored, so a changed object with the same aid is not swapped in.
        val aweme = newAweme ?: return

        //仅仅做参数验证
        if (index !in 0 until getCount()) {
            return
        }

        //与旧数据相同则不处理
        val existedAweme = getCurrentList()[index]
        if (TextUtils.equals(aweme.aid, existedAweme.aid)) {
            return
        }
        itemStore.replace(index, aweme)
        super.notifyDataSetChanged()
    }

    @StrategyMarker
    open fun insertItem(index: Int, newAweme: Aweme?) {
        //仅仅做参数验证
        if (0 > index || index > getCount()) {
            throw IllegalArgumentException("position out of range")
        }
        itemStore.insert(index, newAweme)
        super.notifyDataSetChanged()
    }

    @StrategyMarker
    open fun insertItems(
        index: Int,
        insertCount: Int,
        filteredAwemeList: List<Aweme?>?,
    ) {
        if (filteredAwemeList == null) {
            return
        }
        //仅仅做参数验证
        if (filteredAwemeList.isEmpty() || index !in 0 until filteredAwemeList.size) {
            return
        }
        if (index > getCount()) {
            return
        }
        val existedAwemeList = getCurrentList()
        // Items are added one after another from index, so the inserted block keeps its order. For
        // example, inserting A then B at 2 gives A, B at positions 2 and 3. Index is used both as
        // the read offset into filteredAwemeList and as the target position, and index +
        // insertCount must not exceed filteredAwemeList.size.
        var insertAt = index
        for (i in 0 until insertCount) {
            val newAwemeItem = filteredAwemeList[index + i] ?: continue
            existedAwemeList.add(insertAt++, newAwemeItem)
        }
        // distinctBy keeps the first item with each aid. For example, with A,B,C and filtered
        // [P,Q,B2] at index 1 with count 2, the list becomes A,Q,B2,B,C, and B is dropped when B2
        // has B's aid.
        itemStore.setItems(existedAwemeList.distinctBy { aweme ->
            aweme.aid
        })

        super.notifyDataSetChanged()
    }

    //removeItem
    @StrategyMarker
    open fun removeItemAt(index: Int, removeAweme: Aweme?) {
        //仅仅做参数验证
        if (index < 0 || index >= getCount()) {
            return
        }

        val existedAweme = itemStore.removeAt(index) ?: return
        getFeedStats().onItemRemoved(existedAweme)
        observers.value.forEach {
            it.onItemRemoved(existedAweme)
        }
    }

    //removeItemList
    @StrategyMarker
    fun removeItemsByAuthor(authorId: String?): Boolean {
        var hasRemove = false
        val removeList = getCurrentList()
        // Indexes are walked from the end so earlier ones stay valid after each removal. A null
        // authorId matches items whose author uid is also null.
        for (index in removeList.size - 1 downTo 0) {
            val aweme = removeList[index]
            val authorAid = getAuthorUid(aweme)
            if (TextUtils.equals(authorId, authorAid)) {
                removeItemAt(index, null)
                hasRemove = true
            }
        }

        if (hasRemove) {
            super.notifyDataSetChanged()
        }
        return hasRemove
    }

    @StrategyMarker
    fun replaceItem(position: Int, newAweme: Aweme?) {
        // Removes the item at position. When newAweme carries a subAweme, the item that slides
        // into that position is removed too.
        removeItemAt(position, newAweme)
        newAweme?.subAweme?.let {
            removeItemAt(position, newAweme)
        }
        super.notifyDataSetChanged()
    }

    open fun refreshData(items: List<Aweme?>?, clear: Boolean) {
        // With clear set, stats and observers get onCleared before setData sends them the new
        // list.
        if (clear) {
            getFeedStats().onCleared()
            observers.value.forEach{
                it.onCleared()
            }
        }
        setData(items)
    }
}
