package app.ui

import Y.ACListenerS152S0100000_34
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.click.AkS56S0100000_34
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IPanelUIAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.service.IPaidContentPanelAbility
import com.ss.android.ugc.feed.platform.panel.clearmode.IClearModePanelComponent
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS186S0000000_11
import kotlin.jvm.internal.AwS561S0100000_34
import kotlin.jvm.internal.AwS630S0100000_34

class MiniDramaImmersiveBarController : FeedCardBinder, PageChangeListener10 {

    var rootView: View? = null
    var eventType: String? = null
    var currentAweme: Aweme? = null

    val logger = FeedScene2("MiniDramaClearModeImmersiveBarController")

    var playerAbility: IPlayerComponentAbility? = null
    var clearModePanel: IClearModePanelComponent? = null
    var panelUiAbility: IPanelUIAbility? = null
    var feedPanelAbility: IFeedPanelPlatformAbility? = null
    var paidContentAbility: IPaidContentPanelAbility? = null

    var pageListener: AwS630S0100000_34? = null
    var viewPagerRegistered: Boolean = false
    val viewPagerAbilityLazy: Lazy<IViewPagerComponentAbility?> = LazyFactory3.create(AwS561S0100000_34(this, 1483))

    val paidView: Lazy<View?> = LazyFactory2.create(AwS561S0100000_34(this, 1477))
    val freeView: Lazy<View?> = LazyFactory2.create(AwS561S0100000_34(this, 1479))

    val handlePlayMethodKey: String = "handle_play_method"
    val clickPauseIconKey: String = "click_clean_screen_pause_icon"

    val pauseIconView: Lazy<TuxIconView?> = LazyFactory2.create(AwS561S0100000_34(this, 1480))
    val speedViewLazy: Lazy<TuxTextView?> = LazyFactory2.create(AwS561S0100000_34(this, 1481))

    val speedOptions: Lazy<List<Float>> = LazyFactory2.create(
        AFwS186S0000000_11.`get$arr$`(419)
    )
    var selectedSpeedIndex: Int = 1

    val episodeCountView: Lazy<TextView?> = LazyFactory2.create(AwS561S0100000_34(this, 1482))
    val clearModeView: Lazy<View?> = LazyFactory2.create(AwS561S0100000_34(this, 1478))

    override fun unbind() {
        EventBusHelper.unregister(this)
        pageListener?.let { (PlaybackSpeedManager.speedListeners as ArrayList<Any>).remove(it) }
        viewPagerAbilityLazy.value?.removePageListener(this)
    }

    override fun resolveInOut(que: VideoEvent): EventResult =
        InOutResolver.resolveInOutState(que)

    override fun createBottomView(
        c: HostActivity,
        group: ViewGroup
    ): View {
        logger.logInfo("createBottomView")
        val root = ViewPreloader.inflate(
            R.layout.biw,
            TuxDialogHelper.findActivity(c),
            group,
            false
        )
        rootView = root

        paidView.value?.let { ViewUtils5.attachClickListener(ACListenerS152S0100000_34(this, 183), it) }
        ViewBinder9.bind(paidView.value, ComponentRegistry10.paidButton.value)

        pauseIconView.value?.let { icon ->
            val isPlaying =
                playerAbility?.getPlayerManager()?.isPlaying() == true
            icon.setIconRes(if (isPlaying) R.raw.icon_pause_fill else R.raw.icon_play_fill)
        }
        pauseIconView.value?.let { ViewUtils5.setTouchListener(it, ACListenerS152S0100000_34(this, 184)) }
        ViewBinder9.bind(pauseIconView.value, ComponentRegistry10.playPauseButton.value)

        getSpeedView()?.let { ViewUtils5.setClickListener(it, ACListenerS152S0100000_34(this, 185)) }
        ViewBinder9.bind(getSpeedView(), ComponentRegistry10.speedButton.value)
        getSpeedView()?.LJJJJ(14f)

        val listener = AwS630S0100000_34(this, 60)
        pageListener = listener
        (PlaybackSpeedManager.speedListeners as ArrayList<Any>).add(listener)

        clearModeView.value?.let {
            ViewUtils5.attachClickListener(AkS56S0100000_34(this, 14), it)
        }

        EventBusHelper.register(this)
        return root
    }

    override fun handleCustomizedLogic(
        que: VideoEvent,
        aweme: Aweme,
        z: Boolean,
        fragment: Fragment?
    ) {
        try {
            eventType = que.category
            currentAweme = aweme
            logger.logInfo(
                "handleCustomizedLogic eventType:$eventType  aid:${currentAweme?.aid}  inSelfImmersion:$z"
            )

            if (z) {
                feedPanelAbility = fragment?.let {
                    FeedPanelResolver.resolveFeedPanel(
                        it
                    )
                }
                currentAweme = feedPanelAbility?.getCurrentAweme() ?: currentAweme

                if (viewPagerAbilityLazy.value != null && !viewPagerRegistered) {
                    viewPagerAbilityLazy.value?.addPageListener(this)
                    viewPagerRegistered = true
                }

                playerAbility = fragment?.let {
                    FeedPanelResolver.resolveFeedPanel(
                        it
                    )
                }?.getPlayerComponentAbility()

                paidContentAbility = fragment?.let {
                    val h = AbilityGuard.findHost(
                        it
                    )
                    if (h != null) AbilityRegistry.getAbility(
                        h,
                        IPaidContentPanelAbility::class.java,
                        null
                    ) else null
                }
                clearModePanel = fragment?.let {
                    val h = AbilityGuard.findHost(
                        it
                    )
                    if (h != null) AbilityRegistry.getAbility(
                        h,
                        IClearModePanelComponent::class.java,
                        null
                    ) else null
                }
                panelUiAbility = fragment?.let {
                    val h = AbilityGuard.findHost(
                        it
                    )
                    if (h != null) AbilityRegistry.getAbility(
                        h,
                        IPanelUIAbility::class.java,
                        null
                    ) else null
                }

                val playing = if (!ExperimentFlags.isEnabled()) {
                    playerAbility?.getPlayerManager()?.isPlaying() == true
                } else {
                    (playerAbility?.getPlayerManager()?.isPlaying() == true) ||
                            (playerAbility?.playState() == 2) ||
                            (playerAbility?.playState() == 1) ||
                            (playerAbility?.getPlayerManager()?.isPaused() != true &&
                                    playerAbility?.playState() == 3)
                }
                updatePlayIcon(playing)

                updateSpeedText()
                updateEpisodeCountText()
            }

            clearModePanel?.setClearMode(z)
        } catch (e: Exception) {
            e.message?.let { logger.logError(it) }
            ErrorReporter22.report(e)
        }
    }

    fun getSpeedView(): TuxTextView? =
        speedViewLazy.value

    fun getSpeedOptions(): List<Float> =
        speedOptions.value

    fun updateSpeedText() {
        val aweme = currentAweme
        if (!PlaybackSpeedManager.isSpeedEligible(aweme)) {
            logger.logInfo("cannot speed aid: " + currentAweme?.aid)
            getSpeedView()?.setEnabled(false)
            getSpeedView()?.setTextColorRes(R.attr.yu)
        } else {
            getSpeedView()?.setEnabled(true)
            getSpeedView()?.setTextColorRes(R.attr.yv)
        }
        val current = PlaybackSpeedManager.getSpeed(currentAweme)
        getSpeedOptions().forEachIndexed { idx: Int, s: Float ->
            if (current >= s) {
                selectedSpeedIndex = idx
            }
        }
        getSpeedView()?.setText(
            (if (rootView?.context?.let { RtlUtils4.isRtl(it) } == true) "×$current" else "$current×")
        )
    }

    fun updateEpisodeCountText() {
        val aweme = currentAweme
        val str = if (ExperimentGate7.isEnabled() &&
            aweme != null &&
            PaidContentUtils.isSeriesHighlight(aweme)
        ) {
            val total =
                aweme.mPaidContentInfo?.let {
                    PaidSeriesUtils.parseMiniDramaInfo(
                        it
                    )
                }?.videoCountInList
                    ?: 0
            rootView?.context?.resources?.getQuantityString(R.plurals.ko, total, total)
        } else {
            val currentNum =
                aweme?.mPaidContentInfo?.let {
                    PaidSeriesUtils.parseMiniDramaInfo(
                        it
                    )
                }?.episodeNumInList
                    ?: 0
            val total =
                aweme?.mPaidContentInfo?.let {
                    PaidSeriesUtils.parseMiniDramaInfo(
                        it
                    )
                }?.videoCountInList
                    ?: 0
            rootView?.context?.getString(R.string.mft, currentNum.toString(), total.toString())
        }
        episodeCountView.value?.text = str
    }

    fun updatePlayIcon(z: Boolean) {
        pauseIconView.value?.setIconRes(if (z) R.raw.icon_pause_fill else R.raw.icon_play_fill)
    }

    override fun onBeforePageChange() {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(pos: Int, offset: Float, offsetPixels: Int) {}

    override fun onPageScrolledEnd(pos: Int, offset: Float, offsetPixels: Int) {}

    override fun onPageSelected(pos: Int) {
        feedPanelAbility?.getCurrentAweme()?.let { aweme ->
            currentAweme = aweme
            updateEpisodeCountText()
            val isSeries =
                currentAweme?.let { a ->
                    PaidContentGuard.seriesChecker.isSeries(a)
                } ?: false
            // Both views are hidden for series items
            paidView.value?.let { ViewUtils5.setVisibility(if (!isSeries) 0 else 8, it) }
            freeView.value?.let { ViewUtils5.setVisibility(if (!isSeries) 0 else 8, it) }
        }
    }

    override fun onPageSelected(
        pos: Int,
        fromUser: Boolean
    ) {
    }

    override fun onPageUnSelected(qv: PageInfo4) {}

    @Subscribe
    fun onPlayerControllerVideoStatusEvent(pul: PlayerStateEvent) {
        logger.logInfo("onPlayerControllerVideoStatusEvent ${pul.status}")
        when (pul.status) {
            1 -> updatePlayIcon(false)
            2 -> updatePlayIcon(true)
        }
    }

    override fun onScrollToItemStart(pos: Int) {}

    override fun onScrollToItemStart(pos: Int, fromUser: Boolean) {}
}
