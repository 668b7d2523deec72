/*
 * Drives an ad follow-up survey panel. bindViews stores the host views, picks a lifecycle owner
 * and view model, and inflates or reuses the survey layout. It then restores the rating bar from
 * the cached shown count, seeds the UI state and starts a collector that copies the brand, title
 * and button text into the views. EventBus registration delivers broadcast events, and slide-up or
 * slide-down gestures call dismissSurvey, which runs surveyVisible on the view model scope. vm is
 * lateinit and only assigned in bindViews, so bindViews must run before any path that reaches vm.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyVM
import com.ss.android.ugc.aweme.ad.feed.adexperience.event.AdExperienceEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.getLifecycleOwnerForView
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AceSurveyPresenter(
    private val host: HasAdView
) : SurveyComponent {

    private var context: Context? = null
    private var currentAweme: Aweme? = null
    private var contentView: View? = null
    private var headerView: View? = null
    private var secondaryView: View? = null
    private var footerView: View? = null
    private var surveyRoot: View? = null
    private var backgroundView: View? = null
    private var alphaView: View? = null
    private var coverImage: SmartImageView? = null
    private var brandText: TuxTextView? = null
    private var titleText: TuxTextView? = null
    private var ratingBar: RatingView? = null
    private var buttonText: TuxTextView? = null
    private var actionButton: SurveyActionButton? = null
    private lateinit var vm: AdFollowUpAceSurveyVM
    private var touchListener: PanelHeightController? = null
    private var closeIcon: TuxIconView? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var surveyJob: Job? = null
    /**
     * Set when the background layer was already shown at bind time. dismissSurvey then skips the
     * SHOW log once and clears it.
     */
    private var impressionLogged: Boolean = false
    private val eventLogger = AdExperienceEventLogger()

    private val cacheLazy = lazy { Any() }

    /**
     * False while no survey root has been bound.
     */
    override fun isShowing(): Boolean = surveyRoot?.visibility == View.VISIBLE

    override fun getHost(): Any = host

    override fun initialize() {
    }

    override fun onAttach() {
        // Registers only once a lifecycle owner exists, because onEvent needs its scope. The
        // isRegistered check prevents a second registration.
        if (lifecycleOwner != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onHide() {
    }

    override fun onAwemeChanged(aweme: Aweme?, isFullscreen: Boolean) {
    }

    override fun isAvailable(): Boolean = true

    override fun showLayers() {
        // 8 is View.GONE and 0 is View.VISIBLE. The survey root is hidden, while the host layers
        // come back at full opacity.
        surveyRoot?.visibility = 8
        contentView?.visibility = 0
        secondaryView?.visibility = 0
        footerView?.visibility = 0
        alphaView?.let { v ->
            v.visibility = 0
            v.setAlpha(1.0f)
        }
    }

    override fun hideViews() {
        contentView?.visibility = 8
        secondaryView?.visibility = 8
        footerView?.visibility = 8
    }

    override fun bindViews(
        stub: ViewStub?,
        context: Context?,
        aweme: Aweme?,
        contentView: View?,
        headerView: View?,
        secondaryView: View?,
        footerView: View?,
        isFullscreen: Boolean,
        watchdog: FloatCallbackHolder?
    ) {
        this.context = context
        this.currentAweme = aweme
        this.contentView = contentView
        this.headerView = headerView
        this.secondaryView = secondaryView
        this.footerView = footerView

        // Prefers the footer view's owner and falls back to the activity if it is a
        // LifecycleOwner. If both are null, no collector starts and broadcast events are dropped.
        lifecycleOwner = footerView?.let { getLifecycleOwnerForView(it) }
            ?: context?.findActivity() as? LifecycleOwner

        // Unlike onAttach, this registers even without a lifecycle owner.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val activity = context?.findHostActivity()
        // An activity-scoped instance is shared with other requests for the same class from that
        // activity. Without an activity, a fresh instance is used and is not retained.
        vm = if (activity != null) {
            ViewModelProviders.of(activity).get(AdFollowUpAceSurveyVM::class.java)
        } else {
            AdFollowUpAceSurveyVM()
        }

        surveyRoot?.visibility = 8
        contentView?.visibility = 0

        if (stub != null) {
            // A ViewStub loses its parent after inflating. So when a root is already bound or the
            // stub was used, the existing view is looked up in the host ad view and shown again
            // instead of inflating twice.
            if (surveyRoot != null || stub.parent == null) {
                val root = host.getAdView()?.findViewById<View>(R.id.sy)
                surveyRoot = root
                root?.visibility = 0
            } else {
                stub.setLayoutResource(R.layout.d9f)
                val inflated = stub.inflate()
                surveyRoot = inflated
            }

            val root = surveyRoot
            // Child lookups run on whichever root was chosen. A null root leaves every view field
            // null.
            backgroundView = root?.findViewById(R.id.sy)
            alphaView = root?.findViewById(R.id.w4h)
            coverImage = root?.findViewById(R.id.video_cover)
            brandText = root?.findViewById(R.id.znl)
            titleText = root?.findViewById(R.id.c91)
            ratingBar = root?.findViewById(R.id.w4s)
            buttonText = root?.findViewById(R.id.p4z)
            actionButton = root?.findViewById(R.id.cg8)
            closeIcon = root?.findViewById(R.id.b05)
        }

        // Without a context, no styling or rating setup happens.
        context?.let { ctx ->
            actionButton?.visibility = 8

            coverImage?.let { img ->
                val opts = CoverDrawableOptions()
                opts.borderWidth = CircleOptionsBuilder.dp(1)
                opts.ratio = AttrColors.resolve(R.attr.yt, ctx)
                opts.displayType = CircleOptionsBuilder.dp(2)
                opts.build()
                // The cover starts fully transparent.
                img.setAlpha(0.0f)
            }

            ratingBar?.let { bar ->
                bar.setInactiveColor(R.attr.e9)
                bar.setValue(0)
                bar.setOnValueChangeListener(RatingInputBarWithListeners(bar, this))

                // A nonzero count restores a previous rating. For example, a count of 3 shows 3
                // stars, locks the bar and reveals the action button. A count of 0 leaves an
                // empty, editable bar.
                val count = AceSurveyCache.get().getShownCount(
                    AceSurveyUtils.getSurveyKey(currentAweme)
                )
                if (count != 0) {
                    bar.setValue(count)
                    bar.setEnabled(false)
                    actionButton?.visibility = 0
                }

                ViewHelper.setup(bar)
                bar.setAlpha(1.0f)
            }
        }

        eventLogger.withContext(aweme)

        val v = vm
        val logger = eventLogger
        v.aweme = aweme
        v.eventLogger = logger

        // The seeded state starts not shown, not dismissed and with count 0. Survey info is looked
        // up once for each field that needs it.
        v.stateFlow.value = AceSurveyUiState(
            brandName = aweme?.let { AceSurveyUtils.getSurveyInfo(it) }?.brandName,
            title = aweme?.let { AceSurveyUtils.getSurveyInfo(it) }?.title,
            coverUrl = aweme?.video?.cover,
            shown = false,
            count = 0,
            button = aweme?.let { AceSurveyUtils.getSurveyInfo(it)?.buttonText },
            dismissed = false,
            animatingDismiss = false
        )

        // Keeps the survey views in sync with the view model's state
        surveyJob?.cancel()
        // Collection lives only as long as the owner's lifecycle scope. Cancelling the previous
        // job keeps a rebind from leaving two collectors writing the same views.
        surveyJob = lifecycleOwner?.lifecycleScope?.launch {
            v.stateFlow.collect { state ->
                brandText?.text = state.brandName
                titleText?.text = state.title
                buttonText?.text = state.button
            }
        }

        // Panel wiring happens only for a PanelHeightController. A missing background view returns
        // early and skips the rest.
        if (watchdog is PanelHeightController) {
            val bg = backgroundView ?: return
            touchListener = watchdog
            watchdog.setCloseView(bg)

            (backgroundView as SurveyBackgroundView).setBackgroundTouchListener(touchListener)

            // requestLayout is posted only when the background is already in a view hierarchy.
            if (bg.parent != null) {
                HandlerHook.viewPost(bg, Runnable { backgroundView?.requestLayout() })
            }

            // If the background layer was already shown for this aid, the cover is hidden and
            // progress animates from 0 to 1. The impression is flagged so dismissSurvey does not
            // log SHOW again.
            val shownId = SurveyManager.get().isShown(PanelLayerType.BACKGROUND.type, aweme?.aid)
            if (shownId) {
                watchdog.coverImage?.visibility = 8
                touchListener?.animateProgress(0.0f, 1.0f, true)
                impressionLogged = true
            }
        }
    }

    /**
     * Logs PANEL_DISMISS whatever the dismiss action or fullscreen flag.
     */
    override fun onPanelDismiss(wc: PanelDismissAction, aweme: Aweme?, isFullscreen: Boolean) {
        eventLogger.logAd(AceSurveyLogType.PANEL_DISMISS)
    }

    override fun onBindLayer(yjy: LayerParams) {
        AdLayerBinder.bindLayer(this, yjy)
    }

    override fun onTouchOutsideDismiss() {
    }

    override fun refreshSurvey() {
        dismissSurvey()
    }

    @Subscribe
    internal fun onEvent(g: JsBroadcastEvent2?) {
        g ?: return
        runCatching {
            lifecycleOwner?.lifecycleScope?.launch {
                if (CommerceCanvasEventBroadcaster.isEvent("commerceCanvasGestureSlideUp", g)) {
                    dismissSurvey()
                    return@launch
                }
                if (CommerceCanvasEventBroadcaster.isEvent("commerceCanvasGestureSlideDown", g)) {
                    dismissSurvey()
                }
            }
        }
    }

    override fun dismissSurvey() {
        // Does nothing unless the survey root is visible.
        if (!isShowing()) return

        val v = vm
        // The state update runs in the view model scope, so it is not cancelled with the view's
        // lifecycle scope.
        v.viewModelScope.launch {
            surveyVisible(v, true)
        }

        // SHOW is logged once per dismissal unless bindViews already counted the impression.
        // Resetting the flag means the next dismissal logs again.
        if (!impressionLogged) {
            eventLogger.logAd(AceSurveyLogType.SHOW)
        }
        impressionLogged = false
    }

    /**
     * True only when the touch listener reports a drag event was sent; false while no listener is
     * bound.
     */
    override val isTouchInside: Boolean
        get() = touchListener?.isDragEventSent == true
}
