/*
 * Binds one search-result card, whose content is driven by a lazily built card root, into a
 * RecyclerView row and serves as that row's autoplay host. bind() stores the patch schema, picks
 * the play mode and play strategy, builds a props map, and then either reuses the card root's
 * context or writes the new patch into it and calls load(). The attach and detach callbacks
 * register and unregister the holder with EventBus, the JS event center, card components, scroll
 * listeners and a LiveData observer. Playback calls are routed by mode. Lynx player mode sends
 * card_should_play events or uses the view given to setCurrentPlayingView. Tagged-video mode uses
 * the tagged video controller. In all other cases calls go to the play view found by a
 * breadth-first search of the item view. The mode flags, autoPlayView, bound and attached are
 * state written by bind() and the attach callbacks and read by every playback method.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.observer.HolderStateObserver
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.ab.EcSearchAutoPlayConfig
import com.ss.android.ugc.aweme.ab.general.ECGeneralSearchCardConfig
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.lcp.SearchLcpExperiment
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.LynxSSRInfo
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS530S0100000_3
import kotlin.jvm.internal.AwS536S0100000_9
import kotlin.jvm.internal.AwS571S0100000_9
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.ArrayDeque

/**
 * The container view is both the RecyclerView item view and the root the lazies are built from.
 * The card root lazy also receives this holder, the fragment and startTime. The constructor
 * registers the holder for the container's attach and detach events, so registration with the
 * other listeners only happens while the row is in a window.
 */
public class DismissCallbackHolder(fragment: Fragment, containerView: LynxCardContainerView, startTime: Long) :
    RecyclerView.ViewHolder(containerView), ExtendedCallback, CardHolderView, CardLifecycleListener,
    ViewHolderVisibility, CardCallbackA, View.OnAttachStateChangeListener, AutoPlayable3, PlayPriority,
    ItemStateAware, EventObserver, AutoPlayCardHost {

    companion object {
        const val DEFAULT_STATE = 0

        @JvmField
        var maxBindCostMs = -1L

        @JvmField
        var lastLoadCostMs = -1L

        @JvmField
        var lastRenderCostMs = -1L
    }

    @JvmField
    var bulletContext: EventBusWrapper? = null

    @JvmField
    var preserveAutoplay = false

    @JvmField
    var playStrategy: PlayStrategy? = null

    @JvmField
    var bound = false

    @JvmField
    var attached = false

    @JvmField
    var rank: Int? = null

    @JvmField
    var logParams: CardLogParams? = null

    @JvmField
    var feedContextRef: WeakReference<SearchFeedContext>? = null

    @JvmField
    var ecomController: EcomAutoPlayController? = null

    @JvmField
    var patchRef: WeakReference<DynamicPatch>? = null

    @JvmField
    var autoPlayView: CardPlayView? = null

    @JvmField
    var currentPlayingLynxView: CardPlayView? = null

    @JvmField
    var taggedVideoMode = false

    @JvmField
    var lynxPlayerMode = false

    @JvmField
    var autoplay = false

    @JvmField
    var attachTime = 0L

    @JvmField
    var clickSearchTracker: EcomClickSearchTracker? = null

    @JvmField
    var dismissCallback: (() -> Unit)? = null

    @JvmField
    val taggedVideoControllerLazy: LazyValue = LazyFactory.create(AwS536S0100000_9(containerView, 60))

    @JvmField
    var dataState = -1

    @JvmField
    val cardRootLazy: LazyValue = LazyFactory.create(CardRootProvider(containerView, this, fragment, startTime))

    @JvmField
    var videoAutoplayEnabled = true

    @JvmField
    var schema: String? = ""

    @JvmField
    val predictMobVmLazy: LazyValue = LazyFactory.create(AwS536S0100000_9(containerView, 59))

    @JvmField
    val predictMobObserver = HolderStateObserver(this, 6)

    init {
        containerView.addOnAttachStateChangeListener(this)
        val root = cardRoot()
        if (root != null) {
            val components = root.components
            if (components != null) {
                // Hook the first video component up to this holder.
                for (component in components) {
                    if (component is VideoCardComponent) {
                        // Only the first VideoCardComponent gets the bridge. The break leaves any
                        // later video components untouched.
                        component.playListener = PlayCallbackBridge(this)
                        break
                    }
                }
            }
        }
    }

    @JvmField
    val priorityOwner: DismissCallbackHolder = this

    override fun bindLogParams(params: CardLogParams) {
        // The params are always stored. The item view tag and the bullet context card id are set
        // only when cardId is non-empty, so an empty id leaves the previous tag in place.
        this.logParams = params
        val s = params.cardId
        if (!TextUtils.isEmpty(s)) {
            this.itemView.tag = this.logParams
            this.currentBulletContext()!!.cardId = s
        }
    }

    override fun getSearchResultParam(): SearchResultParam? {
        return null
    }

    override fun updateRank(value: Int) {
        this.rank = value
    }

    override fun onCardSelected() {
    }

    override fun isAutoplayEnabled(): Boolean {
        return this.autoplay
    }

    override fun isVideoCard(): Boolean {
        // Checks run in order. Tagged-video mode always answers false. Otherwise a schema that
        // isVideoSchema reports as video answers true. Otherwise the card type parsed from the
        // schema must be one of the four listed types; for example, a card type of trending-place
        // gives true, and any other value gives false.
        if (this.taggedVideoMode) {
            return false
        }
        // isVideoSchema returns a nullable Boolean. Comparing with true treats null the same as
        // false here.
        if (LynxSchemaUtils.isVideoSchema(this.schema) == true) {
            return true
        }
        val currentSchema = this.schema ?: ""
        val videoTypes = arrayOf("hotspot", "activity-video", "official-video", "trending-place")
        val cardType = SchemaTypeParser.getCardType(currentSchema)
        for (type in videoTypes) {
            if (type == cardType) {
                return true
            }
        }
        return false
    }

    override fun getPlayOverride(): Boolean? {
        return null
    }

    override fun hasBoundData(): Boolean {
        return this.bound
    }

    override fun onCardHidden() {
    }

    override fun getFirstAweme(): Aweme? {
        val component = this.cardRoot()
        if (component != null) {
            val context = component.context
            if (context != null) {
                val patch = context.patch
                // Only patches whose origin type is 8, 20 or 33 expose an aweme. For any other
                // origin type, and when the context, patch, list or first item is missing, the
                // result is null.
                if (patch != null && (patch.getOriginType() == 8 || patch.getOriginType() == 20 || patch.getOriginType() == 33)) {
                    val awemeList = patch.getAwemeList()
                    if (awemeList != null) {
                        val aweme = ListUtils.firstOrNull(awemeList) as Aweme?
                        if (aweme != null) {
                            return aweme
                        }
                    }
                }
            }
        }
        return null
    }

    override fun isWindowAttached(): Boolean {
        return this.attached
    }

    override fun releasePlayer() {
        // Lynx player mode is checked first and releases only the view set by
        // setCurrentPlayingView. The pooled string records that view's hash for logging and does
        // not affect the release.
        if (this.lynxPlayerMode) {
            val builder = StringBuilderPool.acquire().append("releasePlayer currentPlayingLynxView=")
            val playingView = this.currentPlayingLynxView
            StringBuilderPool.release(builder.append(playingView?.hashCode() ?: 0))
            val currentView = this.currentPlayingLynxView
            if (currentView != null) {
                currentView.releasePlayer()
            }
            return
        }
        // Otherwise tagged-video mode goes to its controller, and all remaining cases use the
        // current play view if one exists.
        if (this.taggedVideoMode) {
            this.taggedVideoController().releasePlayer()
        } else {
            val playView = this.currentPlayView()
            if (playView != null) {
                playView.releasePlayer()
            }
        }
    }

    override fun getPlayerView(): View {
        // Falls back to the whole item view when there is no play view or the play view has no
        // player view of its own.
        val playView = this.currentPlayView()
        if (playView != null) {
            val view = playView.getPlayerView()
            if (view != null) {
                return view
            }
        }
        return this.itemView
    }

    override fun onAwemeChanged(aweme: Aweme, event: AwemeChangeEvent) {
        AutoPlayDefaults.onAwemeChanged(this, aweme, event)
    }

    override fun performPause() {
        // In Lynx player mode, pausing means telling the card itself: play_status 0 and the card's
        // top offset converted to dp are sent as card_should_play, and then the playing Lynx view
        // is paused.
        if (this.lynxPlayerMode) {
            StringBuilderPool.release(StringBuilderPool.acquire().append("performPause - view.getTop() = ")
                .append(OffsetUtils.toDp(this.itemView.top)))
            val json = JSONObject()
            json.put("play_status", 0)
            json.put("card_offset", OffsetUtils.toDp(this.itemView.top))
            val component = this.cardRoot()
            if (component != null) {
                component.context.sendEvent("card_should_play", json)
            }
            val playingView = this.currentPlayingLynxView
            if (playingView != null) {
                playingView.performPause()
            }
            return
        }
        if (this.taggedVideoMode) {
            this.taggedVideoController().performPause()
            return
        }
        // Non-Lynx, non-tagged cards use the shared default pause behaviour with this holder.
        AutoPlayDefaults.performPause(this)
    }

    override fun asCardHolderView(): CardHolderView {
        return this
    }

    override fun setDismissCallback(callback: AwS530S0100000_3) {
        this.dismissCallback = callback
    }

    override fun getVisibleRatio(): Double {
        // Measures how much of the play view lies above the bottom of the screen, capped at 1.0.
        // For example, with a screen height of 2000, a view top at 1700 and a view height of 600,
        // the ratio is 300/600 = 0.5. With the top at 1000 the ratio is 1000/600, which is capped
        // to 1.0. A play view that is not a View gives 0.0.
        if (this.currentPlayView() is View) {
            val location = IntArray(2)
            (this.currentPlayView() as View).getLocationOnScreen(location)
            val height = (this.currentPlayView() as View).height
            val ratio = (ScreenUtils.getScreenHeight(this.itemView.context) - location[1]).toDouble() / height
            return if (ratio > 1.0) 1.0 else ratio
        }
        return 0.0
    }

    override fun onRecycled() {
        // Recycling sends the card's Lynx view to the background and posts a pageScroll event of
        // type recycled to the card lifecycle.
        val root = this.cardRoot()
        if (root != null) {
            val lynxView = root.context.lynxView
            if (lynxView != null) {
                lynxView.onEnterBackground()
            }
            val lifecycleDelegate = root.lifecycleDelegate
            val json = JSONObject()
            json.put("type", "recycled")
            lifecycleDelegate.sendEvent("pageScroll", json)
        }
        // For video cards, the Taco strategy keyed by this holder's hashCode is stopped.
        // getPlayerId() returns the same value.
        if (this.isVideoCard()) {
            val taco = TacoProvider.find(this.itemView, false)
            if (taco != null) {
                val strategy = taco.getStrategy(this.hashCode())
                if (strategy != null) {
                    strategy.stop()
                }
            }
        }
    }

    override fun pausePlayback() {
        // Lynx player mode does nothing here, because playback in that mode is driven by
        // card_should_play events.
        if (this.lynxPlayerMode) {
            return
        }
        val reference = this.patchRef
        val patch = reference?.get()
        val config = EcSearchAutoPlayConfig.getConfig()
        val originTypes = config?.originType
        // Ecom autoplay patches, when the switch is on, pause through the controller. The
        // controller is marked paused, so a later resumePlayback will act, and its pending tasks
        // are dropped.
        if (LynxSchemaUtils.isEcomAutoplayPatch(patch, originTypes) && EcomAutoplaySwitch.isEnabled()) {
            val controller = this.ecomController
            if (controller != null) {
                controller.paused = true
                controller.pause()
                controller.pendingTasks.clear()
            }
        } else {
            val playView = this.currentPlayView()
            if (playView != null) {
                // Preview views use their own pause(). Every other play view uses pausePlayback().
                if (playView is PreviewPlayView) {
                    playView.pause()
                    return
                }
                playView.pausePlayback()
                return
            }
        }
    }

    override fun getPlayStrategy(): PlayStrategy {
        val strategy = this.playStrategy
        return strategy ?: AutoPlayDefaults.defaultStrategy(this)
    }

    override fun applyCardPadding(isLeftColumn: Boolean) {
        this.updatePadding(isLeftColumn)
    }

    override fun resumePlayback() {
        if (this.lynxPlayerMode) {
            return
        }
        val reference = this.patchRef
        val patch = reference?.get()
        val config = EcSearchAutoPlayConfig.getConfig()
        val originTypes = config?.originType
        if (LynxSchemaUtils.isEcomAutoplayPatch(patch, originTypes) && EcomAutoplaySwitch.isEnabled()) {
            val controller = this.ecomController
            // The controller resumes only if it was paused, and it cancels and clears any pending
            // job before resuming.
            if (controller != null && controller.paused) {
                val job = controller.pendingJob
                if (job != null) {
                    job.cancel(null)
                }
                controller.pendingJob = null
                controller.resume()
            }
        } else {
            val playView = this.currentPlayView()
            if (playView != null) {
                // A preview view resumes and plays only when the live patch schema is a preview
                // schema. In any other case, including a collected patch with a null schema, it
                // resumes with ResumeAction.DO_NOTHING.
                if (playView is PreviewPlayView) {
                    var currentSchema: String? = null
                    val currentReference = this.patchRef
                    if (currentReference != null) {
                        val currentPatch = currentReference.get()
                        if (currentPatch != null) {
                            currentSchema = currentPatch.schema
                        }
                    }
                    if (!PreviewSchemaUtils.isPreviewSchema(currentSchema)) {
                        playView.resume(ResumeAction.DO_NOTHING)
                        return
                    }
                    playView.resumeAndPlay()
                    return
                }
                playView.resumePlayback()
                return
            }
        }
    }

    override fun onCardFocused() {
        val playView = this.currentPlayView()
        if (playView != null) {
            playView.onCardFocused()
        }
    }

    override fun onCardUnfocused() {
    }

    override fun getAutoPlayView(): CardPlayView? {
        return this.currentPlayView()
    }

    override fun canAutoplay(): Boolean {
        // Per-card autoplay control applies only while the experiment is on. Otherwise every card
        // may autoplay.
        if (AutoplaySwitchExperiment.isEnabled()) {
            return this.videoAutoplayEnabled
        }
        return true
    }

    override fun performPlay(delay: Long, state: ScrollState?) {
        // Lynx player mode asks the card to play by sending play_status 1 and the top offset in
        // dp. A null state, or a direction that is neither scroll-to-bottom nor scroll-to-top, is
        // tagged didAppear, and the two scroll directions are tagged scroll.
        if (this.lynxPlayerMode) {
            StringBuilderPool.release(StringBuilderPool.acquire().append("view.getTop() = ")
                .append(OffsetUtils.toDp(this.itemView.top)))
            val json = JSONObject()
            json.put("play_status", 1)
            json.put("card_offset", OffsetUtils.toDp(this.itemView.top))
            if (state?.direction != ScrollDirection.SCROLL_TO_BOTTOM && state?.direction != ScrollDirection.SCROLL_TO_TOP) {
                json.put("type", "didAppear")
            } else {
                json.put("type", "scroll")
            }
            val component = this.cardRoot()
            if (component != null) {
                component.context.sendEvent("card_should_play", json)
            }
            return
        }
        if (this.taggedVideoMode) {
            // Tagged-video mode always plays with a fixed 150 ms delay and ignores the caller's
            // delay.
            this.taggedVideoController().performPlay(150L, null)
            return
        }
        AutoPlayDefaults.performPlay(this, delay)
    }

    override fun addVisibilityListener(listener: VisibilityListener) {
        VisibilityDetectHelper.addListener(this, listener)
    }

    override fun setSearchContextAbility(ability: ISearchContextAbility) {
    }

    @Throws(JSONException::class)
    fun bind(
        fragment: Fragment, patch: DynamicPatch, extraProps: Map<String, Any?>?, feedContext: SearchFeedContext?,
        ssrInfo: LynxSSRInfo?, clickSearchModel: ClickSearchViewModel?, applyGridStyle: Boolean, isLeftColumn: Boolean
    ) {
        // The flag is reset so that the autoplay-view search later in bind() decides tagged-video
        // mode afresh for this patch.
        this.taggedVideoMode = false
        val bindStart = System.currentTimeMillis()
        // Virtual items hide the container's first child (8 is View.GONE) and clear its cached
        // children. They then return before the schema, play strategy, bound flag or card root are
        // updated.
        if (patch.isQrecVirtualEnable()) {
            val container = this.itemView as LynxCardContainerView
            val firstChild = container.getChildAt(0)
            if (firstChild != null) {
                ViewUtils.setVisibility(8, firstChild)
            }
            container.cachedChildren.clear()
            this.itemView.visibility
            return
        }
        this.itemView.visibility
        val bindLog = CardEventLog()
        bindLog.put("type", "bind")
        bindLog.put("rank", this.position.toString())
        bindLog.put("schema", patch.schema)
        bindLog.report()
        // The schema is stored first because the video, Lynx player, preserve-autoplay and
        // strategy checks below all read the field rather than the patch.
        this.schema = patch.schema
        if (AutoplaySwitchExperiment.isEnabled()) {
            val enabled: Boolean
            if (!AutoplaySwitchExperiment.isEnabled()) {
                enabled = true
            } else {
                // Autoplay is turned off only when extraInfo holds enable_video_autoplay as a
                // Double that rounds to 0. For example, 0.0 gives false, while 1.0, a missing key
                // or a non-Double value gives true.
                val extraInfo = patch.extraInfo
                val flag = extraInfo?.get("enable_video_autoplay")
                val disabled = flag is Double && MathUtils.roundToInt(flag) == 0
                enabled = !disabled
            }
            this.videoAutoplayEnabled = enabled
        }
        if (LynxPlayerExperiment.enabled) {
            this.lynxPlayerMode = LynxPlayerSchemaUtils.isLynxPlayerSchema(this.schema) == true
        }
        val currentSchema = this.schema
        this.preserveAutoplay = currentSchema != null && currentSchema.contains("search_preserve_autoplay", false)
        val strategySchema = this.schema
        // Strategies are chosen in this order: video schema, preview schema, ecom autoplay patch
        // with its switch on, ecom patch with the product strategy setting on, and finally the
        // default strategy.
        if (LynxSchemaUtils.isVideoSchema(strategySchema) == true) {
            this.setPlayStrategy(VideoPlayStrategy(this.currentBulletContext()))
        } else if (PreviewSchemaUtils.isPreviewSchema(strategySchema)) {
            this.setPlayStrategy(PreviewPlayStrategy(this))
        } else {
            val config = EcSearchAutoPlayConfig.getConfig()
            if (LynxSchemaUtils.isEcomAutoplayPatch(patch, config?.originType) && EcomAutoplaySwitch.isEnabled()) {
                val strategy = this.playStrategy
                // Before the strategy is replaced, the previous ecom strategy's pending job is
                // cancelled and its task queue cleared, so scheduled work from the old patch does
                // not run.
                if (strategy is EcomPlayStrategy) {
                    val job = strategy.pendingJob
                    if (job != null) {
                        job.cancel(null)
                    }
                    strategy.pendingJob = null
                    strategy.pendingTasks.clear()
                }
                if (this.ecomController == null) {
                    val controller = EcomAutoPlayController(this.itemView)
                    this.ecomController = controller
                    controller.start()
                }
                // When disableScrollStrategy is true, no new strategy is set here and playStrategy
                // keeps whatever value it had.
                if (!(EcomPlayStrategySettings.disableScrollStrategy.value as Boolean)) {
                    this.setPlayStrategy(EcomPlayStrategy(this.itemView))
                }
            } else if (LynxSchemaUtils.isEcomPatch(patch) && (EcomProductStrategySettings.enabled.value as Boolean)) {
                this.setPlayStrategy(EcomProductPlayStrategy())
            } else {
                this.setPlayStrategy(DefaultPlayStrategy())
            }
        }
        this.absoluteAdapterPosition
        AwemePreloader.preload(0, true, patch.getAwemeList())
        this.bound = true
        // A fresh props map is built on every bind from the caller's extra props. The bind time,
        // isSparkLite, the search entrance, optional ec-entrance values and user_digged are added
        // on top.
        val props = PropsMap<String, Any?>()
        if (extraProps != null) {
            props.putAll(extraProps)
        }
        props["lynxBindTime"] = System.currentTimeMillis().toString()
        props["isSparkLite"] = 1
        val hostFragment = SearchViewUtils.findFragment(this.itemView)
        val owner = PageOwnerUtils.of(this.itemView)
        val pageState = SearchPageContext.find(hostFragment, owner)
        val searchCommonModel = pageState?.getSearchCommonModel()
        val enterFrom = searchCommonModel?.getEnterFrom() ?: ""
        props["search_entrance"] = enterFrom
        val entranceInfo = EcSearchEntranceResolver.resolve(fragment, PageOwnerUtils.of(this.itemView))
        if (entranceInfo != null) {
            props["root_enter_from_type"] = entranceInfo.getEcSearchEntranceValue().toString()
            props["keep_tab_position"] = entranceInfo.getKeepTabPosition().toString()
        }
        // Grid style gives the item a two-layer background: a theme fill, and above it a rounded
        // card color. Unless the flat style is on, the card layer is inset. For spacing 16, a
        // left-column card gets start 16 and end 8, and a right-column card gets start 8 and end
        // 16, so neighbouring cards have 8 + 8 = 16 between them. Both cards also get a top inset
        // of 16.
        if (applyGridStyle && DoubleColumnStyle.isEnabled()) {
            this.updatePadding(isLeftColumn)
            val spacing = DoubleColumnStyle.cardSpacing
            val cornerRadius = CardStyle.getCornerRadius()
            val backgroundColor = ThemeUtils.resolveColor(R.attr.yz, this.itemView.context)
            val backgroundDrawable: GradientDrawable?
            if (backgroundColor != null) {
                backgroundDrawable = GradientDrawable()
                backgroundDrawable.setColor(backgroundColor)
            } else {
                backgroundDrawable = null
            }
            if (LightBackgroundExperiment.isEnabled()) {
                val lightFlag = ThemeUtils.resolveInt(R.attr.fpn, this.itemView.context)
                // Under the light-background experiment, the fill is replaced by a fixed color
                // when the theme int is missing or non-zero. A resolved value of 0 keeps the theme
                // color.
                if ((lightFlag == null || lightFlag != 0) && backgroundDrawable != null) {
                    backgroundDrawable.setColor(ColorProtector.parseColor("#F1F1F1"))
                }
            }
            val cardColor = ThemeUtils.resolveColor(R.attr.nw, this.itemView.context)
            val cardDrawable: GradientDrawable?
            if (cardColor != null) {
                cardDrawable = GradientDrawable()
                cardDrawable.setColor(cardColor)
                cardDrawable.cornerRadius = cornerRadius
            } else {
                cardDrawable = null
            }
            val layerDrawable = LayerDrawable(arrayOf(backgroundDrawable, cardDrawable))
            if (!FlatCardStyle.isEnabled()) {
                if (isLeftColumn) {
                    layerDrawable.setLayerInsetStart(1, spacing)
                    layerDrawable.setLayerInsetEnd(1, spacing / 2)
                } else {
                    layerDrawable.setLayerInsetStart(1, spacing / 2)
                    layerDrawable.setLayerInsetEnd(1, spacing)
                }
                layerDrawable.setLayerInsetTop(1, spacing)
            }
            this.itemView.background = layerDrawable
        }
        val awemeList = patch.getAwemeList()
        if (awemeList != null) {
            // The item is picked by adapter position. Its digg state is written as a Double into
            // the matching raw map and into props. runCatching drops any failure, such as a failed
            // cast, so the rest of bind() still runs.
            val aweme = ListUtils.getOrNull(this.adapterPosition, awemeList) as Aweme?
            if (aweme != null) {
                // Carry the current digg state into the raw item and the lynx props.
                runCatching {
                    val rawList = patch.getAwemeListRaw()
                    var rawItem: MutableMap<String, Any?>? = if (rawList != null) {
                        ListUtils.getOrNull(this.adapterPosition, rawList) as MutableMap<String, Any?>?
                    } else {
                        null
                    }
                    if (!TypeChecks.isMutableMap(rawItem)) {
                        rawItem = null
                    }
                    if (rawItem != null) {
                        rawItem.put("user_digged", aweme.getUserDigg().toDouble())
                    }
                    if (TypeChecks.isMutableMap(props)) props.put("user_digged", aweme.getUserDigg().toDouble()) else null
                }
            }
        }
        val ssrTemplate = SsrDataParser.parse(ssrInfo)
        val ssrExtra = ssrInfo?.getExtra()
        val ssrData = SsrData(ssrTemplate, ssrExtra)
        // Only the reuse-or-load block between here and the cost calculation is timed for
        // maxBindCostMs.
        val loadStart = System.currentTimeMillis()
        LynxBindStats.bindCount++
        val bindPosition = this.position
        val root = this.cardRoot()
        if (root != null) {
            // The previous state is captured before the overwrite so the checks below can tell a
            // pre-data card that has just received real data.
            val previousState = this.dataState
            this.dataState = (SearchPageStore.current().abResultFlow().getValue() as MultiTypeSearchABResult).dataState
            val newState = this.dataState
            root.context.dataType = if (DataStateUtils.isRealData(newState)) CardDataType.REAL_DATA else CardDataType.PRE_DATA
            // The card is reused without reloading only when the context already holds this same
            // patch, with the same hash, and equal props. In that case a load_success event is
            // logged with load_type reuse and load_time 0, and the Lynx view is brought back to
            // the foreground.
            if (root.context.patch == patch && root.context.patchHash == patch.hashCode()
                && DataStateUtils.propsEqual(root.context.globalProps, props)) {
                root.context.markLoadType("reuse")
                val reuseLog = CardEventLog()
                reuseLog.put("type", "load_success")
                reuseLog.put("load_type", "reuse")
                reuseLog.put("rank", bindPosition.toString())
                reuseLog.setStatus(1)
                reuseLog.put("schema", patch.schema)
                reuseLog.put("load_time", "0")
                val previousPatch = root.context.patch
                val rawData = previousPatch?.getRawData()
                val length = rawData?.length ?: 0
                reuseLog.put("raw_data_size", length.toString())
                reuseLog.report()
                val lynxView = root.context.lynxView
                if (lynxView != null) {
                    lynxView.onEnterForeground()
                }
                // Reuse after a non-real state, with the new state 5, starts the Lynx runtime when
                // the predict setting allows it.
                if (!DataStateUtils.isRealData(previousState) && this.dataState == 5) {
                    if (PredictUpdateSettings.getConfig().enablePredictLynxRuntimeWhenValid) {
                        val runtimeView = root.context.lynxView
                        if (runtimeView != null) {
                            runtimeView.startLynxRuntime()
                        }
                    }
                }
                // A reused card that moves from non-real to real data is sent onRealDataReady,
                // carrying the original lynxBindTime and the time of the update.
                if (!DataStateUtils.isRealData(previousState) && DataStateUtils.isRealData(this.dataState)) {
                    val context = root.context
                    val json = JSONObject()
                    json.put("lynxBindTime", props["lynxBindTime"])
                    json.put("lynxRealLoadUpdateTime", System.currentTimeMillis().toString())
                    json.put("completeDataUpdated", 1)
                    json.put("hitPredict", 1)
                    context.sendEvent("onRealDataReady", json)
                }
            } else {
                val channel = LynxSchemaUtils.getChannel(patch.schema)
                // A prediction update is considered only for channels outside the blacklist, and
                // is true only when the previous state was not real and the previous patch had the
                // same schema. Then either bind-twice allows it outright, or the new state must be
                // 1, 3 or 4. For example, with non-real previous data, the same schema, the
                // setting off and state 3, the result is true. For blacklisted channels the
                // context's flag is left as it was.
                if (!PredictUpdateSettings.getConfig().predictUpdateBlackList.contains(channel)) {
                    val predictUpdate: Boolean
                    if (!DataStateUtils.isRealData(previousState)) {
                        val previousPatch = root.context.patch
                        if (previousPatch?.schema == patch.schema) {
                            if (!PredictUpdateSettings.getConfig().predictUpdateWhenBindTwice) {
                                val state = this.dataState
                                predictUpdate = state == 1 || state == 3 || state == 4
                            } else {
                                predictUpdate = true
                            }
                        } else {
                            predictUpdate = false
                        }
                    } else {
                        predictUpdate = false
                    }
                    root.context.predictUpdate = predictUpdate
                    if (predictUpdate) {
                        val patchSchema = patch.schema
                        (PredictUpdateRecorder.updatedSchemas.value as MutableSet<String?>).add(patchSchema)
                        if (PredictUpdateSettings.getConfig().predictUpdateStrategy == 1) {
                            val context = root.context
                            context.predictTemplateData = PredictTemplateBuilder.build(context, patch, props)
                        }
                    }
                }
                // The ecom extra-chunk flag is consumed once: it is cleared on the patch and
                // forces predictUpdate for this load.
                if (patch.isEcomExtraChunk) {
                    patch.isEcomExtraChunk = false
                    root.context.predictUpdate = true
                }
                // The patch, its hash, the position, the props and the SSR data are written into
                // the context before root.load(). The stored hash and props are what the reuse
                // check compares on the next bind.
                val context = root.context
                context.patch = patch
                context.patchHash = patch.hashCode()
                root.context.position = bindPosition
                val propsContext = root.context
                propsContext.globalProps = props
                propsContext.ssrData = ssrData
                val builder = StringBuilderPool.acquire().append("bindSearchBulletContext ")
                val templateData = root.context.predictTemplateData
                BulletLogger.log(
                    patch,
                    StringBuilderPool.release(builder.append(templateData?.hashCode() ?: 0).append(", ")
                        .append(root.context.predictUpdate).append(", ").append(root.context.hashCode())),
                    false
                )
                root.load()
            }
        }
        val loadCost = System.currentTimeMillis() - loadStart
        val maxCost = maxBindCostMs
        // Keeps the largest load cost seen across all holders.
        maxBindCostMs = if (loadCost <= maxCost) maxCost else loadCost
        this.feedContextRef = WeakReference(feedContext)
        this.patchRef = WeakReference(patch)
        // When a play view is found, a live cover is tagged and bound to the feed context, and
        // autoplay follows the patch. When none is found, the cached view is cleared so playback
        // calls see no play view.
        if (this.findAutoPlayView(this.itemView)) {
            if (this.currentPlayView() is LiveCoverView) {
                val params = this.logParams
                if (params != null) {
                    params.coverType = "live_cover"
                }
                (this.currentPlayView() as LiveCoverView).bindLive(feedContext, this.logParams)
            }
            this.autoplay = patch.isAutoplay()
        } else {
            this.autoPlayView = null
        }
        // Only the card bound with rank 0 in its extra props prefetches the product-page resource
        // for ecom patches, using the application context when the view has none.
        if (extraProps != null && extraProps["rank"] == 0) {
            if (LynxSchemaUtils.isEcomPatch(patch)) {
                val service = ServiceManager.get().getService(IECommerceService::class.java)
                var context = this.itemView.context
                if (context == null) {
                    context = AppContextHolder.getContext()
                }
                service.prefetchPdpResource("", context, 6, true, null)
            }
        }
        if (LynxSchemaUtils.isEcomPatch(patch) && clickSearchModel != null) {
            // The tracker is created once per holder and reused on every later bind of an ecom
            // patch.
            if (this.clickSearchTracker == null) {
                this.clickSearchTracker = EcomClickSearchTrackerFactory.create(clickSearchModel)
            }
            val impressionId = (SearchPageStore.of(this.itemView).abResultFlow().getValue() as MultiTypeSearchABResult).impressionId
            val tracker = this.clickSearchTracker
            if (tracker != null) {
                tracker.track(-1, null, impressionId)
            }
        }
        val bindEnd = System.currentTimeMillis()
        BindTimeRecorder.bindStartTime = bindStart
        BindTimeRecorder.bindEndTime = bindEnd
        // LCP tracking runs only in mode 1 with the experiment on. Without the session switch it
        // tracks the view under the key lynx: plus the schema's channel. With the switch it starts
        // a session at the card's rank (0 if unset) when the log params have none, and otherwise
        // attaches the existing session.
        if ((LcpTrackSettings.mode.value as Number).toInt() == 1 && SearchLcpExperiment.isLcpTrackEnabled()) {
            if (!LcpSessionSwitch.isEnabled()) {
                LcpTracker.track(
                    this.itemView,
                    StringBuilderPool.release(StringBuilderPool.acquire().append("lynx:").append(LynxSchemaUtils.getChannel(patch.schema))),
                    AwS571S0100000_9(this, 16)
                )
                return
            }
            val session = this.getLogParamsOrDefault().lcpSession
            if (session == null) {
                val view = this.itemView
                val key = StringBuilderPool.release(StringBuilderPool.acquire().append("lynx:").append(LynxSchemaUtils.getChannel(patch.schema)))
                val currentRank = this.rank
                val rankValue = currentRank ?: 0
                LcpReporter.startSession(rankValue, view, key)
                return
            }
            LcpReporter.attachSession(this.itemView, session)
        }
    }

    override fun isLynxPlayerMode(): Boolean {
        return this.lynxPlayerMode
    }

    override fun getAnchorView(): View {
        return this.itemView
    }

    // Breadth-first search of the card for the first visible view that can autoplay.
    fun findAutoPlayView(view: View): Boolean {
        // A schema containing skip_find_auto_play_view=1 disables the search. autoPlayView is then
        // left as it was, and false is returned.
        val currentSchema = this.schema
        if (currentSchema != null && currentSchema.contains("skip_find_auto_play_view=1", false)) {
            return false
        }
        // The queue holds views still to be expanded. Only descendants are tested; the starting
        // view itself is never matched.
        val queue = ArrayDeque<View>()
        queue.addLast(view)
        while (!queue.isEmpty()) {
            val first = queue.first
            if (first is ViewGroup) {
                val childCount = first.childCount
                for (i in 0 until childCount) {
                    // Only children whose visibility is 0 (View.VISIBLE) are tested or queued, so
                    // hidden subtrees are never searched.
                    if (first.getChildAt(i).visibility == 0) {
                        // For each child the tests run in order: live cover, then preview player,
                        // then the omc tag. The first match in level order wins and ends the
                        // search.
                        if (first.getChildAt(i) is LiveCoverView) {
                            this.autoPlayView = first.getChildAt(i) as LiveCoverView
                            return true
                        }
                        if (first.getChildAt(i) is PreviewPlayView) {
                            this.autoPlayView = first.getChildAt(i) as PreviewPlayView
                            return true
                        }
                        // A tagged child switches the holder to tagged-video mode and returns true
                        // without changing autoPlayView.
                        if (first.getChildAt(i).getTag(R.id.omc) == Unit) {
                            this.taggedVideoMode = true
                            return true
                        }
                        queue.addLast(first.getChildAt(i))
                    }
                }
            }
            // The head is removed only after all its children have been queued, and the loop ends
            // when the queue is empty with no match found.
            queue.pollFirst()
        }
        return false
    }

    override fun onJsEvent(event: JsEvent) {
        // Only the ecom chunk-response event is handled, and only when an ecom controller exists.
        // The holder is subscribed to this name on attach and unsubscribed on detach.
        if (event.name == "js_event_ecom_card_chunk_response_event") {
            val controller = this.ecomController
            if (controller != null) {
                controller.onChunkResponse(this.itemView)
            }
        }
    }

    override fun shouldPreserveAutoplay(): Boolean {
        return this.preserveAutoplay
    }

    override fun getPlayOrder(): Int {
        return -1
    }

    fun currentBulletContext(): EventBusWrapper? {
        val context = this.bulletContext
        if (context != null) {
            return context
        }
        return null
    }

    fun cardRoot(): LynxCardRoot? {
        return this.cardRootLazy.value as LynxCardRoot?
    }

    override fun getDebugId(): String {
        return DebugInfo.getDebugId(this)
    }

    override fun getDetectView(): View {
        return VisibilityDetectHelper.getDetectView(this)
    }

    override fun getItemView(): View {
        return this.itemView
    }

    override fun getPreload(): PreloadInfo? {
        return null
    }

    override fun getPriority(): PlayPriority {
        return this.priorityOwner
    }

    override fun getViewType(): Int {
        // The type depends only on whether currentPlayView() finds a play view.
        if (this.currentPlayView() == null) {
            return 8
        }
        return 62
    }

    override fun supportsAutoplay(): Boolean {
        return true
    }

    override fun onCardTouchEvent(event: MotionEvent) {
    }

    fun taggedVideoController(): TaggedVideoController {
        return this.taggedVideoControllerLazy.value as TaggedVideoController
    }

    // Searches the card again when the cached play view's window is gone.
    fun currentPlayView(): CardPlayView? {
        val view = this.autoPlayView
        // 8 is View.GONE. When the search finds nothing, the field keeps its old value and that
        // value is returned.
        if (view is View && view.windowVisibility == 8) {
            this.findAutoPlayView(this.itemView)
        }
        return this.autoPlayView
    }

    override fun isPlaying(): Boolean {
        // The routing follows the same order as the other playback methods: the Lynx player view,
        // then the tagged controller, then the play view. With no view in the chosen mode, the
        // answer is false.
        if (this.lynxPlayerMode) {
            val builder = StringBuilderPool.acquire().append("isPlaying=")
            val playingView = this.currentPlayingLynxView
            StringBuilderPool.release(builder.append(playingView?.isPlaying() ?: false))
            val currentView = this.currentPlayingLynxView
            return currentView?.isPlaying() ?: false
        }
        if (this.taggedVideoMode) {
            return this.taggedVideoController().isPlaying()
        }
        val playView = this.currentPlayView()
        if (playView != null) {
            return playView.isPlaying()
        }
        return false
    }

    fun updatePadding(isLeftColumn: Boolean) {
        // Flat style leaves padding alone, in the same way that bind() skips the layer insets.
        if (FlatCardStyle.isEnabled()) {
            return
        }
        // Left-column cards get the full padding on the left and half on the right, and
        // right-column cards get the reverse, with no bottom padding. For example, with 4 dp equal
        // to 12 px, a left card gets (12, 12, 6, 0) and a right card gets (6, 12, 12, 0).
        val padding = DimenUtils.dpToPx(4).toInt()
        if (isLeftColumn) {
            this.itemView.setPadding(padding, padding, padding / 2, 0)
            return
        }
        this.itemView.setPadding(padding / 2, padding, padding, 0)
    }

    @DebugOnly
    override fun getDebugView(): View {
        return DebugInfo.getDebugView(this)
    }

    fun setPlayStrategy(strategy: PlayStrategy) {
        // The strategy is also bound to the item view tag together with this holder, so the view
        // and the field always point at the same strategy.
        this.playStrategy = strategy
        ViewTagUtils.bindStrategy(this.itemView, StrategyBinding(strategy, this))
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onSearchMediaViewCreateEvent(event: SearchMediaViewCreateEvent) {
        // The event is ignored while a play view is already known, so an existing player is not
        // replaced.
        if (this.currentPlayView() != null) {
            return
        }
        val root = this.cardRoot()
        // Events for a different media id, or -1 when there is no card root, are ignored unless
        // the schema is a shared-media schema.
        val expectedId = if (root != null) root.cardParams.mediaId else -1
        if (event.mediaId != expectedId) {
            val currentSchema = this.schema
            if (!MediaSchemaUtils.isSharedMediaSchema(currentSchema ?: "")) {
                return
            }
        }
        // This repeats bind()'s play-view lookup, but reads the feed context and patch through the
        // weak references. A collected patch makes autoplay false.
        if (this.findAutoPlayView(this.itemView)) {
            if (this.currentPlayView() is LiveCoverView) {
                val params = this.logParams
                if (params != null) {
                    params.coverType = "live_cover"
                }
                val liveView = this.currentPlayView() as LiveCoverView
                val reference = this.feedContextRef
                liveView.bindLive(reference?.get(), this.logParams)
            }
            val reference = this.patchRef
            val patch = reference?.get()
            this.autoplay = patch?.isAutoplay() ?: false
            return
        }
        this.autoPlayView = null
    }

    override fun onViewAttachedToWindow(view: View) {
        // The attach time is recorded first so the show-duration report on detach measures from
        // here.
        this.attachTime = System.currentTimeMillis()
        val maskData = MaskDataFinder.find(this.itemView, null, 3)
        if (maskData != null) {
            this.taggedVideoController().bindMaskData(maskData)
        }
        this.attached = true
        // EventBus registration delivers SearchMediaViewCreateEvent to this holder only while it
        // is attached.
        EventBus.getDefault().register(this)
        JsEventCenter.register("js_event_ecom_card_chunk_response_event", this)
        // requireNotNull throws IllegalArgumentException when the card root or its components are
        // null.
        val components = requireNotNull(this.cardRoot()?.components)
        for (component in components) {
            component.onAttach()
        }
        val reference = this.patchRef
        if (reference != null) {
            val patch = reference.get()
            if (patch != null) {
                val awemeList = patch.getAwemeList()
                if (awemeList != null) {
                    // The card is told the current digg state of the aweme at this adapter
                    // position each time it re-enters the window.
                    val aweme = ListUtils.getOrNull(this.adapterPosition, awemeList) as Aweme?
                    if (aweme != null) {
                        val component = this.cardRoot()
                        if (component != null) {
                            val context = component.context
                            if (context != null) {
                                val json = JSONObject()
                                json.put("aid", aweme.getAid())
                                json.put("dig_status", aweme.getUserDigg())
                                context.sendEvent("changeDiggState", json)
                            }
                        }
                    }
                }
            }
        }
        val controller = this.ecomController
        if (controller != null) {
            val recyclerView = controller.recyclerView
            if (recyclerView != null) {
                // The ecom scroll listener is added on attach and removed on detach, so it listens
                // only while the row is visible.
                recyclerView.addOnScrollListener(controller.scrollListener.value as EcomScrollListener)
            }
        }
        val fragment = FragmentUtils.findFragment(this.itemView)
        if (fragment != null) {
            val viewModel = this.predictMobVmLazy.value as SearchRefreshPredictMobCanShowVM?
            if (viewModel != null) {
                val liveData = viewModel.canShowLiveData
                if (liveData != null) {
                    // The fragment found from the item view owns the observation, so the observer
                    // also stops when that fragment's lifecycle ends.
                    liveData.observe(fragment, this.predictMobObserver)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        this.taggedVideoController().unbind()
        // A show event is reported only when attachTime passes TimeUtils.isValid.
        val attachedAt: Long? = this.attachTime.takeIf { TimeUtils.isValid(it) }
        if (attachedAt != null) {
            val component = this.cardRoot()
            if (component != null) {
                val context = component.context
                if (context != null) {
                    val patch = context.patch
                    if (patch != null) {
                        val renderSuccess = context.renderSuccess
                        if (!EcomReportSwitch.isDisabled()) {
                            val originType = patch.getOriginType()
                            val patchSchema = patch.schema
                            var channelMatched = false
                            if (patchSchema != null) {
                                val channelList = (GeneralSearchCardSettings.config.value as ECGeneralSearchCardConfig).channelList
                                if (channelList != null) {
                                    for (channel in channelList) {
                                        // Every configured channel is checked, and any channel
                                        // contained in the schema sets the flag.
                                        if (channel != null && patchSchema.contains(channel, false)) {
                                            channelMatched = true
                                        }
                                    }
                                }
                            }
                            val originTypeList = (GeneralSearchCardSettings.config.value as ECGeneralSearchCardConfig).originTypeList
                            // The report runs when the origin type is in the configured list, or
                            // when a channel matched. For example, attaching at 10000 ms and
                            // detaching at 12500 ms reports a duration of 2500. runCatching drops
                            // any failure from the store lookup or the report.
                            if (originTypeList != null && originTypeList.contains(originType) || channelMatched) {
                                runCatching {
                                    val searchId = (SearchPageStore.current().abResultFlow().getValue() as MultiTypeSearchABResult).searchId
                                    val params = MapUtils.of(
                                        arrayOf(
                                            "page_name" to "general_search",
                                            "search_id" to searchId,
                                            "origin_type" to patch.getOriginType().toString(),
                                            "duration" to (System.currentTimeMillis() - attachedAt).toString(),
                                            "render_status" to (if (renderSuccess) "1" else "0")
                                        )
                                    )
                                    EventReporter.report("rd_tiktokec_search_result_show", params)
                                }
                            }
                        }
                    }
                }
            }
            this.attachTime = 0L
        }
        this.attached = false
        // Clearing bound makes hasBoundData() false until the next bind().
        this.bound = false
        EventBus.getDefault().unregister(this)
        JsEventCenter.unregister("js_event_ecom_card_chunk_response_event", this)
        val components = requireNotNull(this.cardRoot()?.components)
        for (component in components) {
            component.onDetach()
        }
        val controller = this.ecomController
        if (controller != null) {
            val recyclerView = controller.recyclerView
            if (recyclerView != null) {
                recyclerView.removeOnScrollListener(controller.scrollListener.value as EcomScrollListener)
            }
        }
        // Pending jobs on the ecom strategy and the controller are cancelled so that no scheduled
        // playback runs for a row that has left the window.
        val strategy = this.playStrategy
        if (strategy is EcomPlayStrategy) {
            val job = strategy.pendingJob
            if (job != null) {
                job.cancel(null)
            }
            strategy.pendingJob = null
            strategy.pendingTasks.clear()
        }
        val currentController = this.ecomController
        if (currentController != null) {
            val job = currentController.pendingJob
            if (job != null) {
                job.cancel(null)
            }
            currentController.pendingJob = null
        }
        if (FragmentUtils.findFragment(this.itemView) != null) {
            val viewModel = this.predictMobVmLazy.value as SearchRefreshPredictMobCanShowVM?
            if (viewModel != null) {
                val liveData = viewModel.canShowLiveData
                if (liveData != null) {
                    liveData.removeObserver(this.predictMobObserver)
                }
            }
        }
    }

    override fun removeVisibilityListener(listener: VisibilityListener) {
        VisibilityDetectHelper.removeListener(this, listener)
    }

    override fun release() {
    }

    override fun getPlayStrategyOrDefault(): PlayStrategy {
        // When no strategy has been set, a new DefaultPlayStrategy is returned on each call
        // without being stored.
        val strategy = this.playStrategy
        return strategy ?: DefaultPlayStrategy()
    }

    override fun setPlayMetrics(metrics: PlayMetrics) {
        // The metrics reach the card as a play_metrics global event only when the root, context,
        // Lynx view and Lynx context all exist. Otherwise they are dropped.
        val component = this.cardRoot()
        if (component != null) {
            val context = component.context
            if (context != null) {
                val lynxView = context.lynxView
                if (lynxView != null) {
                    val lynxContext = lynxView.getLynxContext()
                    if (lynxContext != null) {
                        LynxGlobalEventSender.send(lynxContext, "play_metrics", metrics)
                    }
                }
            }
        }
    }

    override fun setPlayableLifecycleListener(listener: PlayableLifecycleListener?) {
    }

    override fun shouldAutoplay(): Boolean {
        // The kill switch overrides every mode. Lynx player cards then always answer true.
        if (AutoplayKillSwitch.isOn()) {
            return false
        }
        if (this.lynxPlayerMode) {
            return true
        }
        // Preserve-autoplay cards refresh autoPlayView as a side effect and answer true whatever
        // the search finds.
        if (this.preserveAutoplay) {
            this.findAutoPlayView(this.itemView)
            return true
        }
        if (this.taggedVideoMode) {
            return this.taggedVideoController().shouldAutoplay()
        }
        // A non-null answer from isVideoSchema is used directly. Only a null answer falls back to
        // searching for a play view.
        val videoSchema = LynxSchemaUtils.isVideoSchema(this.schema)
        if (videoSchema != null) {
            return videoSchema
        }
        return this.findAutoPlayView(this.itemView)
    }

    override fun onScrollAppear(state: ScrollState) {
        // Only Lynx player mode reacts. It sends the same card_should_play payload that
        // performPlay sends for that mode.
        if (this.lynxPlayerMode) {
            StringBuilderPool.release(StringBuilderPool.acquire().append("view.getTop() = ")
                .append(OffsetUtils.toDp(this.itemView.top)))
            val json = JSONObject()
            json.put("play_status", 1)
            json.put("card_offset", OffsetUtils.toDp(this.itemView.top))
            val direction = state.direction
            if (direction != ScrollDirection.SCROLL_TO_BOTTOM && direction != ScrollDirection.SCROLL_TO_TOP) {
                json.put("type", "didAppear")
            } else {
                json.put("type", "scroll")
            }
            val component = this.cardRoot()
            if (component != null) {
                component.context.sendEvent("card_should_play", json)
            }
        }
    }

    override fun getLogParamsOrDefault(): CardLogParams {
        // When no params are bound, a new empty instance is returned on each call and is not
        // stored.
        val params = this.logParams
        return params ?: CardLogParams()
    }

    override fun refreshPlayer() {
        val playView = this.currentPlayView()
        if (playView != null) {
            playView.refreshPlayer()
        }
    }

    override fun setCurrentPlayingView(view: CardPlayView) {
        StringBuilderPool.release(StringBuilderPool.acquire().append("currentPlayingLynxView=").append(view.hashCode()))
        // The pooled string only logs the view's hash. The assignment is what later Lynx-mode
        // calls read.
        this.currentPlayingLynxView = view
    }

    override fun getPlayerId(): Int {
        // The hashCode is also the key onRecycled uses to look up the Taco strategy.
        return this.hashCode()
    }
}
