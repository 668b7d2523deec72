/*
 * Binds a search-result card that shows a user's live stream preview, and sets up its live view,
 * cover, tag, corners and padding once at construction. Taps go through clickWithLoginCheck, which
 * either forwards the bound Aweme to onItemClick or first opens the login flow on an activity
 * resolved from a SAF host. Playback runs through the PlayerBinder and PlayableItem members:
 * startLive sets entrance parameters and starts the live core, and pauseLive pauses it. Attach and
 * detach add and remove the item observer and the key-down listener, so they are registered only
 * while the view is on screen. The binder must set aweme, position and itemCallback before clicks
 * or mute switches can act on them.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.Callable

class HotUserLiveViewHolder(
    itemView: View,
    val cardConfig: VideoConfiguration,
    val onItemClick: ItemClickHandler<View, Int, Aweme?, Unit>?,
    val callback: EventCallback2

) : BaseSearchViewHolder(itemView),
    PlayerBinder, PlayableItem {

    /**
     * Shared USER_LIVE configuration, exposed as a static field through JvmField.
     */
    companion object {
        @JvmField
        val DEFAULT_CONFIG = VideoConfiguration(VideoConfigType.USER_LIVE)
    }

    val liveCardView: LiveCardView = itemView.findViewById(R.id.user_live_view)
    val liveViewContainer: FrameLayout =
        itemView.findViewById(R.id.user_live_view_container)
    val coverView: SmartImageView = itemView.findViewById(R.id.user_live_cover)
    /**
     * Built only on first access, so these views are never created unless something reads them.
     */
    val lyc_fail = LazyFactory2.lazy { Group(itemView.context) }
    val lyc_success = LazyFactory2.lazy { CardCoverView2(itemView.context) }
    val videoContainerLayout = itemView.findViewById<View>(R.id.user_live_video_container_layout)
    /**
     * Nullable because the layout may lack this view; corner radii are applied only when it
     * exists.
     */
    val liveTagView: View? = itemView.findViewById(R.id.user_live_tag)
    /**
     * A single instance, so the same object registered on attach can be unregistered on detach.
     */
    val keyDownListener = LiveCardKeyDownListener(this)

    init {
        // Rounds the card with the configured radius, falling back to 4 dp when the setting is
        // zero or negative; clipToOutline then clips children to that shape.
        itemView.setOutlineProvider(
            RoundOutlineProvider9(
                (LayoutMetrics2.getCornerRadius().takeIf { it > 0 } ?: 4).dpToPx(itemView.context).toInt()
            )
        )
        itemView.clipToOutline = true

        // When touch is disabled in the config, the pressed state is tracked by hand: 0 is
        // ACTION_DOWN and 2 is ACTION_MOVE, and every branch returns false so the event still
        // reaches other handlers.
        if (!cardConfig.touchEnabled) attachTouchListener(View.OnTouchListener { view, event ->
            when (event.action) {
                0 -> {
                    itemView.isPressed = true
                    false
                }
                2 -> {
                    // The view stays pressed only while the pointer is inside its bounds; for
                    // example, x = -5 on a 100 px wide view clears it.
                    itemView.isPressed =
                        event.x in 0f..view.width.toFloat() && event.y in 0f..view.height.toFloat()
                    false
                }
                else -> {
                    // Up, cancel and any other action clear the pressed state.
                    itemView.isPressed = false
                    false
                }
            }
        }, itemView)

        // Supplies an Activity for this view: the given context if it already is one, otherwise
        // one resolved from the item view's context.
        ContextResolver.bindContext(itemView) {
            if (it is Activity) it
            else getActivityFromContext(itemView.context)
        }

        // A positive tag radius is converted to px and applied to all four corners.
        LayoutMetrics2.getTagCornerRadius().takeIf { it > 0 }?.let {  it ->
            val radius = DpConverter2.toPx(it)
            liveTagView?.setCornerRadii(radius, radius, radius, radius)
        }

        // A positive start margin is converted to px and applied to the video container through
        // applyBottomPadding.
        LayoutMetrics2.getStartMargin().takeIf { it > 0 }?.let {
            applyBottomPadding(DimensionUtils2.convert(it.toPx()), videoContainerLayout)
        }

        // Attaches a fresh PlayerWrapper to the live card view once, at construction.
        val setupPlayer: (PlayerWrapper) -> Unit = { wrapper -> wrapper.attach(liveCardView) }
        setupPlayer(PlayerWrapper())
        attachListener(liveCardView, View.OnClickListener {
            clickWithLoginCheck(it)
        })

        liveCardView.setMCoverView(coverView)

        // Hides the cover each time the live core reports a status change.
        liveCardView.liveCore.addLiveStatusListener {
            CoverEffectAnimator.hideCoverView(coverView)
        }

        // Requests layout through a zero-delay post rather than directly inside the constructor.
        ThreadUtils2.postDelayed(0L) {
            liveCardView.requestLayout()
        }
    }

    /**
     * The bound item; while it is null, clicks do nothing and no mute report is sent.
     */
    var aweme: Aweme? = null
    /**
     * Adapter position passed on to onItemClick.
     */
    var position = 0
    /**
     * Created on the first attach while PredictMobSettings is enabled, and kept after that.
     */
    var predictMobVM: SearchRefreshPredictMobCanShowVM? = null
    /**
     * True from onViewAttachedToWindow until onViewDetachedFromWindow.
     */
    var isAttached = false

    /**
     * Records the clicked aid in AwemeStore2 and hides the mute button before forwarding; when
     * onItemClick is null, only those first two steps run.
     */
    fun onCardClick(view: View, aweme: Aweme) {
        AwemeStore2.aid = aweme.aid
        itemCallback?.setViewVisibility(View.GONE)
        onItemClick?.invoke(view, position, aweme)
    }

    /**
     * Drops the click when no aweme is bound or when the throttle or fast-click check rejects it.
     * Logged-in users go straight to onCardClick, while others get the login view, and
     * LiveCardLoginCallback receives the result with the same aweme and view.
     */
    fun clickWithLoginCheck(view: View) {
        aweme?.let {
            if (view.throttledClickCheck()) return
            if (FastClickChecker.isFastClick()) {
                return
            }
            if (ServiceLocator31.getAccountService().isLogin) {
                onCardClick(view, it)
            } else {
                // Resolve the SAF host from the context first, then from the enclosing fragments
                var host: SafHost? = findSafContextHolder(view.context)?.safHost
                if (host == null) {
                    val activity = getActivityFromContext(view.context)
                    // Fragments are searched when no activity is found, or when the activity is a
                    // SafActivity that, unless the experiment is fully enabled, also has enableSAF
                    // set.
                    val shouldSearchFragments = if (activity != null) {
                        val currentActivity = getActivityFromContext(view.context)
                        if (SafExperiment.isFullyEnabled()) currentActivity is SafActivity
                        else currentActivity is SafActivity && currentActivity.enableSAF
                    } else {
                        true
                    }
                    if (shouldSearchFragments) {
                        var fragment: Fragment? = ViewTagHelper.findFragment(view)
                        if (fragment != null) {
                            val fragmentActivity = fragment.context?.let { context -> getActivityFromContext(context) }
                            val safEnabled = if (SafExperiment.isFullyEnabled()) fragmentActivity is SafActivity
                            else fragmentActivity is SafActivity && fragmentActivity.enableSAF
                            if (safEnabled) {
                                // Walks up the parent chain from the view's fragment to the first
                                // fragment that is a SafHost; if there is none, host stays null.
                                while (fragment != null) {
                                    if (fragment is SafHost) {
                                        host = fragment
                                        break
                                    }
                                    fragment = fragment.parentFragment
                                }
                            }
                        }
                    }
                }
                // When no activity is obtained from the host, the click ends without showing
                // login.
                val loginActivity = SAFHelper.getActivityFromScene(host) ?: return
                val loginService = ServiceLocator31.getLoginService()
                val builder = LoginRequestBuilder()
                builder.activity = loginActivity
                builder.resultListener = LiveCardLoginCallback(this, it, view)
                loginService.showLoginAndRegisterView(LoginRequest2(builder))
            }
        }
    }

    /**
     * Fixed values: the card reports itself as playable, with live and autoplay enabled, never as
     * playing, and with no priority, preload or detect view.
     */
    override val contentView: View
        get() = itemView
    override val defaultFlag: Boolean?
        get() = null
    override val priority: Measurable?
        get() = null
    override val detectView: View?
        get() = null
    override val isPlayable: Boolean
        get() = true
    override val isPlaying: Boolean
        get() = false
    override val isLiveEnabled: Boolean
        get() = true
    override val isAutoPlayEnabled: Boolean
        get() = true
    override val preload: PreloadPlayer?
        get() = null

    override fun pauseAndCancelLive() {
    }

    override fun pauseLive() {
        liveCardView.liveCore.pauseLive()
    }

    /**
     * Position and playExtraState are ignored; the entrance marks this card as a general-search
     * hot-user native card, and the "ecom" tag is added only when the bound aweme's live has a
     * product.
     */
    override fun startLive(position: Long, playExtraState: PlayExtraState?) {
        val entranceParam = LivePlayerEntranceParam(
            "general_search", "hot_user_native", "",
            if (aweme?.isLiveHasProduct == true) "ecom" else "", false, true, 8
        )
        liveCardView.liveCore.setLivePlayerEntranceParam(entranceParam)
        liveCardView.liveCore.startPlay()
    }

    override fun setPlayMetrics(metrics: PlayMetrics?) {
    }

    override fun release() {
    }

    /**
     * Routes the live core's play state through an adapter tied to the given provider; each bind
     * replaces the previous listener.
     */
    override fun bind(lifecycle: DataProvider2) {
        val stateAdapter = LivePlayStateAdapter(this, lifecycle)
        liveCardView.liveCore.dataProvider.playStateListener = stateAdapter
    }

    override fun onPlaybackProgress(playExtraState: PlayExtraState) {
    }

    override fun onPlayerEvent(type: AutoPlayNextTask) {
    }

    override fun onPlayerStateChanged(type: AutoPlayNextTask) {
    }

    override fun onViewAttachedToWindow(v: View) {
        super.onViewAttachedToWindow(v)
        LiveCoreTracker.onAttach(liveCardView.liveCore)
        // The item observer is reset, with its count at zero and triggered false, before being
        // re-added, so each attach starts fresh; nothing is added if the registry or the observer
        // is missing.
        val observerRegistry = liveCardView.liveCore.dataProvider.observerRegistry
        if (observerRegistry != null) {
            val itemObserver = liveCardView.liveCore.dataProvider.itemObserver
            if (itemObserver != null) {
                itemObserver.count = 0
                itemObserver.triggered = false
                itemObserver.reset()
                observerRegistry.observers.add(itemObserver)
            }
        }
        TaskRunner.callInBackground(Callable { null })
        // Registers keyDownListener only if the lifecycle owner accepts key-down listeners; detach
        // removes the same instance.
        val owner = SAFHelper.findLifecycleOwner(itemView, hostContainer())
        (owner as? KeyDownHost)?.registerActivityOnKeyDownListener(keyDownListener)
        if (PredictMobSettings.isEnabled() && predictMobVM == null) {
            predictMobVM = PredictMobViewModels.get(ViewTagHelper.findFragment(itemView))
        }
        isAttached = true
    }

    /**
     * Mirrors attach: it notifies the destroy observer, removes the item observer and unregisters
     * the key-down listener, but keeps predictMobVM.
     */
    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        LiveCoreTracker.onDetach(liveCardView.liveCore)
        liveCardView.liveCore.dataProvider.destroyObserver?.onDestroy()
        liveCardView.liveCore.dataProvider.observerRegistry?.removeObserver(
            liveCardView.liveCore.dataProvider.itemObserver
        )
        val owner = SAFHelper.findLifecycleOwner(itemView, hostContainer())
        (owner as? KeyDownHost)?.unRegisterActivityOnKeyDownListener(keyDownListener)
        isAttached = false
    }

    override fun setPlayableLifecycleListener(listener: PlaybackCallback3?) {
    }

    /**
     * Mute button whose visibility onCardClick hides and whose icon switchMuteAndReport updates;
     * both calls skip it when it is null.
     */
    var itemCallback: MuteButton? = null

    /**
     * Shows the mute guide first when it is due, clearing showGuideOnSwitch, then flips the stored
     * state, so that an unmuted state gives newMuteState 1 and a muted one gives 0.
     */
    fun switchMuteAndReport(estFrom: ShowEvent) {
        val guideManager = MuteGuideManager
        if (guideManager.shouldShowGuide()) {
            SearchMuteManager.showGuideOnSwitch = false
            guideManager.showGuide("general_search", estFrom, GuideStyle.STYLE_NO_BUTTON)
        }
        val newMuteState = if (!SearchMuteManager.isMuted()) 1 else 0
        SearchMuteManager.updateMute(newMuteState)
        val liveCore = liveCardView.liveCore
        // The live core's mute comes from resolveMute with the LiveMuteSettings flag, not directly
        // from newMuteState.
        liveCore.setMute(
            SearchMuteManager.resolveMute(if (LiveMuteSettings.isEnabled()) 1 else 0, 0, aweme)
        )
        SearchMuteManager.syncMuteState()
        val iconState = MuteIconState.fromValue(SearchMuteManager.muteState)
        // The icon is updated only when the synced muteState maps to a MuteIconState.
        if (iconState != null) {
            itemCallback?.updateState(iconState, false)
        }
        // The switch is reported only when an aweme is bound.
        aweme?.let {
            SearchMuteReporter.reportMuteSwitch(newMuteState, it.aid)
        }
    }

    override fun getDebugId(): String? {
        return PlayerHelper.setupBinder(this)
    }
}
