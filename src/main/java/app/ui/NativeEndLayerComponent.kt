/*
 * Builds and drives an ad end layer. The first onBind inflates the layout, looks up its views,
 * sets click listeners and applies theme styles; every onBind then renders content in a mode
 * picked from the data model's showType. Lifecycle callbacks reset the executedLfGecko flag,
 * manage a countdown timer driven by visibility events, and post delayed runnables on a
 * main-thread handler. onAppear logs the display and, when IAB loading is enabled, schedules two
 * more runnables. isNewAdShown is written in onBind and read in onAppear, so onBind must run first
 * for the delays to match the current ad.
 */
package app.ui

import runnables.DelayedRunnable
import android.content.Context
import android.os.CountDownTimer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.commercialize.service.IMaskStyleService
import com.ss.android.ugc.aweme.component.nativeendlayercomponent.model.NativeEndLayerDataModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.web.experiment.EndlayerAutoReportConfigExp
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS102S0110000_16
import org.json.JSONException

/**
 * Native end-layer component shown at the end of an ad, with its views and click handling.
 */
class NativeEndLayerComponent(
    model: AnoleComponentModel,
    app: AnoleAdModel,
    componentContext: ComponentContext2,
    context: Context
) : AnoleComponentBase2(model, app, componentContext, context), View.OnClickListener {

    // View hierarchy
    var contentFrame: FrameLayout? = null
    /**
     * Each view field is null until the first onBind inflates the layout. The fields are looked up
     * only in that inflating branch, and later binds reuse them.
     */
    var primaryText: TuxTextView? = null
    var secondaryText: TuxTextView? = null
    var nextAdText: TuxTextView? = null
    var infoRow: LinearLayout? = null
    var topRow: LinearLayout? = null
    var adContainer: FrameLayout? = null
    var footerRow: LinearLayout? = null
    var mediaContainer: NoInterceptFrameLayout2? = null
    var closeArea: FrameLayout? = null
    var replayArea: FrameLayout? = null
    var avatarImage: SmartImageView? = null
    var avatarNameText: TuxTextView? = null
    var actionLabel: TuxTextView? = null
    var ctaButton: CtaButton? = null
    var descriptionText: TuxTextView? = null
    var closeIcon: TuxIconView? = null

    var statsHelper: AdLandingHost? = null
    /**
     * Only one timer is tracked here. It is cancelled on show, on hide visibility and on unbind,
     * and it is replaced each time the component becomes visible.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Assigned only in the showType 1 branch of onBind. onAppear reads it only together with
     * showType == 1, so a stale value from another show type has no effect there.
     */
    var isNewAdShown = false
    /**
     * Set to true by an anchor request event and reset to false in onHide, onShow and onBindView.
     * onAppear passes it to the display log, so it reports whether the event arrived since the
     * last reset.
     */
    var executedLfGecko = false
    /**
     * Volatile so that the unlocked first read in getSettings sees a fully published helper once
     * another thread has stored it.
     */
    @Volatile
    var settingsCache: AdDescriptionHelper? = null
    /**
     * Bound to the main looper, so every delayed runnable posted through it runs on the UI thread.
     */
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * With the default -1, no countdown timer starts on visibility. Only a positive value starts
     * one.
     */
    var countdownSeconds = -1

    // Lazy properties
    internal val maskStyleService by lazy {
        // The nullable cast means a missing service yields null instead of throwing, so callers
        // must handle null.
        model.getServiceByToken(IMaskStyleService::class.java) as IMaskStyleService?
    }
    private val adEventLogger by lazy {
        // The cast is non-null, so if the token resolves to nothing, the first access throws.
        model.getServiceByToken(AdEventLogger2::class.java) as AdEventLogger2
    }
    private val endLayerDataModel by lazy {
        // lazy keeps the first result, so the data model is resolved once per component instance.
        componentModel.getValueByToken(NativeEndLayerDataModel::class.java)
    }

    override fun logComponentType() {
        // For example, type 5 is logged as "NativeEndLayerComponent,type:5".
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("NativeEndLayerComponent,type:")
                .append(componentModel.type)
        )
    }

    fun getDataModel(): NativeEndLayerDataModel? {
        // Returns null when the component model holds no value for the token. Every caller here
        // null-checks before use.
        return endLayerDataModel as NativeEndLayerDataModel?
    }

    override fun onHide() {
        super.onHide()
        // Cleared so that the next appearance logs false unless a new anchor event sets it again.
        executedLfGecko = false
    }

    override fun onShow() {
        super.onShow()
        // A running countdown is cancelled first. Runnable 203 is then posted to run 200 ms later
        // on the main thread.
        countDownTimer?.cancel()
        val runnable = DelayedRunnable(this, 203)
        ViewUtils5.postDelayed(200L, mainHandler, runnable)
        executedLfGecko = false
    }

    override fun isReady(): Result7 {
        // Always reports ready, with no error payload.
        return Result7(true, null)
    }

    override fun onEvent(event: ComponentEvent2) {
        when (event) {
            is VisibilityEvent3 -> {
                if (event.visible) {
                    // Cancelling before creating keeps at most one tracked timer running. For
                    // example, countdownSeconds 5 starts a 5000 ms timer.
                    countDownTimer?.cancel()
                    if (countdownSeconds > 0) {
                        countDownTimer = CountdownTimerCallback(this, countdownSeconds * 1000L, 1).start()
                    }
                } else {
                    countDownTimer?.cancel()
                }
            }
            is AnchorRequestStatusEvent -> {
                // Only the presence of the key matters; its value is never read.
                if (event.payload.has("executed_lf_gecko_immediately_task")) {
                    executedLfGecko = true
                }
            }
        }
    }

    override fun onBind(model: AnoleComponentAppearModel) {
        // Inflation and view setup happen once. On later binds atEmoteList is already set, so the
        // method goes straight to rendering.
        if (atEmoteList == null) {
            // Binding initialization
            val inflater = ViewUtils5.layoutInflater(cutSameHelper)
            atEmoteList = ViewUtils5.inflate(
                inflater,
                R.layout.mm,
                cameraParam,
                false
            )

            // Bind various views
            contentFrame = atEmoteList?.findViewById(R.id.awc)
            infoRow = atEmoteList?.findViewById(R.id.awe)
            primaryText = atEmoteList?.findViewById(R.id.cbg)
            secondaryText = atEmoteList?.findViewById(R.id.cbf)
            nextAdText = atEmoteList?.findViewById(R.id.cbh)

            // Bound with the inflated root before any listeners or styles are applied.
            atEmoteList?.let { container ->
                ViewUtils5.bindView(this, container)
            }
            primaryText?.let { text ->
                ViewUtils5.setClickListener(text, this)
            }
            secondaryText?.let { text ->
                ViewUtils5.setClickListener(text, this)
            }
            nextAdText?.let { text ->
                ViewUtils5.setClickListener(text, this)
            }

            // Apply theme styles
            val rootStyle = ComponentRegistry10.rootProvider.value as ThemeConfig2
            // Each provider value is cast to ThemeConfig2, so a provider holding another type
            // throws ClassCastException during the first bind.
            ViewBinder9.bind(atEmoteList, rootStyle)

            val primaryStyle = ComponentRegistry10.primaryTextProvider.value as ThemeConfig2
            ViewBinder9.bind(primaryText, primaryStyle)

            val secondaryStyle = ComponentRegistry10.secondaryTextProvider.value as ThemeConfig2
            ViewBinder9.bind(secondaryText, secondaryStyle)
            ViewBinder9.bind(nextAdText, secondaryStyle)

            topRow = atEmoteList?.findViewById(R.id.awd)
            adContainer = atEmoteList?.findViewById(R.id.jek)
            footerRow = atEmoteList?.findViewById(R.id.awh)
            mediaContainer = atEmoteList?.findViewById(R.id.jei)
            closeArea = atEmoteList?.findViewById(R.id.jel)
            replayArea = atEmoteList?.findViewById(R.id.awn)
            avatarImage = atEmoteList?.findViewById(R.id.awi)
            avatarNameText = atEmoteList?.findViewById(R.id.awm)
            actionLabel = atEmoteList?.findViewById(R.id.awk)
            ctaButton = atEmoteList?.findViewById(R.id.awl)
            descriptionText = atEmoteList?.findViewById(R.id.awj)
            closeIcon = atEmoteList?.findViewById(R.id.awg)

            // Frames, images and the CTA button use their own listener helpers, but all of them
            // route taps to onClick on this component.
            closeArea?.let { area ->
                ViewUtils5.setFrameClickListener(area, this)
            }
            replayArea?.let { area ->
                ViewUtils5.setFrameClickListener(area, this)
            }
            avatarNameText?.let { text ->
                ViewUtils5.setClickListener(text, this)
            }
            actionLabel?.let { text ->
                ViewUtils5.setClickListener(text, this)
            }
            avatarImage?.let { image ->
                ViewUtils5.setImageClickListener(image, this)
            }
            ctaButton?.let { button ->
                ViewUtils5.setButtonClickListener(button, this)
            }
            descriptionText?.let { text ->
                ViewUtils5.setClickListener(text, this)
            }

            // Apply CTA button, description, avatar, avatar name styles
            val ctaStyle = ComponentRegistry10.ctaButtonProvider.value as ThemeConfig2
            ViewBinder9.bind(ctaButton, ctaStyle)

            val descStyle = ComponentRegistry10.descriptionProvider.value as ThemeConfig2
            ViewBinder9.bind(descriptionText, descStyle)

            val avatarStyle = ComponentRegistry10.avatarProvider.value as ThemeConfig2
            ViewBinder9.bind(avatarImage, avatarStyle)

            val avatarNameStyle = ComponentRegistry10.avatarNameProvider.value as ThemeConfig2
            ViewBinder9.bind(avatarNameText, avatarNameStyle)

            // Apply close area, replay area, action label styles
            val closeAreaStyle = ComponentRegistry10.closeAreaProvider.value as ThemeConfig2
            ViewBinder9.bind(closeArea, closeAreaStyle)

            val replayAreaStyle = ComponentRegistry10.replayAreaProvider.value as ThemeConfig2
            ViewBinder9.bind(replayArea, replayAreaStyle)

            val actionLabelStyle = ComponentRegistry10.actionLabelProvider.value as ThemeConfig2
            ViewBinder9.bind(actionLabel, actionLabelStyle)
        }

        // Render content
        val dataModel = getDataModel()
        // With no data model, nothing is rendered, but super.onBind still runs.
        if (dataModel != null) {
            // Any end layer already shown is dismissed before the new one is laid out, so
            // rebinding does not leave an old layer visible.
            NativeEndLayerBinder.dismissEndLayer(this, "endlayer_close_dealloc")
            // Both 0 and unknown values use the plain layout, and 2 uses the auto layout with
            // false. Only 1 decides between three layouts.
            when (dataModel.showType) {
                0 -> {
                    NativeEndLayerBinder.showLayoutForModel(this, dataModel)
                }
                1 -> {
                    val webUtils = pluggableSpi(IAdWebUIUtils::class.java)
                    // The value is false when the service is missing or the target is not an
                    // Aweme.
                    val isNewAd = webUtils?.isDirectDownloadAd(adContext.target as? Aweme) ?: false
                    isNewAdShown = isNewAd
                    if (isNewAd) {
                        NativeEndLayerBinder.showLayoutForModelAuto(this, dataModel, true)
                        // realShowType records which of the three branches ran. It is set only for
                        // showType 1.
                        dataModel.realShowType = "new"
                    } else {
                        if (!dataModel.shouldDegradeToIAB) {
                            NativeEndLayerBinder.showLayoutForModel(this, dataModel)
                            dataModel.realShowType = "previous"
                        } else {
                            NativeEndLayerBinder.showLayoutForModelAuto(this, dataModel, false)
                            dataModel.realShowType = "iab"
                        }
                    }
                }
                2 -> {
                    NativeEndLayerBinder.showLayoutForModelAuto(this, dataModel, false)
                }
                else -> {
                    NativeEndLayerBinder.showLayoutForModel(this, dataModel)
                }
            }
        }

        // The parent's bind runs after content is rendered, on every call, whether or not a data
        // model exists.
        super.onBind(model)
    }

    @Throws(JSONException::class)
    override fun onAppear(model: AnoleComponentAppearModel) {
        super.onAppear(model)

        // Log display event
        adEventLogger.logAd(
            adEventLogger.adLogEvent.value as AdLogEvent3,
            AwS102S0110000_16(executedLfGecko, getDataModel()?.showType, 2)
        )

        // IAB loading logic
        val dataModel = getDataModel()
        if (dataModel != null && dataModel.shouldLoadIAB) {
            // The experiment delay applies only when showType is 1 and the ad was a new one. A
            // missing config gives 0. For example, with showType 2 both runnables are posted with
            // no delay.
            val delayMs = if (dataModel.showType == 1 && isNewAdShown) {
                EndlayerAutoReportConfigExp.configHolder.value
                    ?.autoReportClickTime ?: 0L
            } else {
                0L
            }
            // Runnables 204 and 205 are posted independently, each with its own delay, so their
            // order depends on the two configured values.
            val autoReportRunnable = DelayedRunnable(this, 204)
            ViewUtils5.postDelayed(delayMs, mainHandler, autoReportRunnable)

            val loadIABDelay = if (dataModel.showType == 1 && isNewAdShown) {
                EndlayerAutoReportConfigExp.configHolder.value
                    ?.autoLoadIab ?: 0L
            } else {
                0L
            }
            val loadIABRunnable = DelayedRunnable(this, 205)
            ViewUtils5.postDelayed(loadIABDelay, mainHandler, loadIABRunnable)
        }
    }

    override fun onUnbind(model: AnoleComponentAppearModel) {
        super.onUnbind(model)
        // The timer is stopped and the end layer dismissed, using the same reason string as in
        // onBind.
        countDownTimer?.cancel()
        NativeEndLayerBinder.dismissEndLayer(this, "endlayer_close_dealloc")
    }

    /**
     * This component never consumes the back press.
     */
    override fun shouldInterceptBack(): Boolean = false

    override fun onBindView(parent: ViewGroup, callback: ComponentCallback) {
        super.onBindView(parent, callback)
        // Cleared for each new parent so a flag from an earlier binding is not logged.
        executedLfGecko = false
    }

    override fun onClick(view: View?) {
        // Rapid repeat taps are dropped before dispatch, and a null view returns at the next line.
        if (ViewClickThrottle2.isRapidClick(view)) return

        // The first branch whose id matches wins, so order matters if two views share an id.
        when (view?.id ?: return) {
            atEmoteList?.id, closeArea?.id -> {
                val dataModel = getDataModel()
                // In one-to-N mode, tapping the root or the close area does nothing.
                if (dataModel != null && dataModel.isOneToN()) {
                    return
                }
                NativeEndLayerBinder.reportClickFrom(this, null)
            }
            primaryText?.id, ctaButton?.id -> {
                // The primary text and the CTA button share target 3. The other targets below are
                // each passed straight to the binder.
                NativeEndLayerBinder.handleClickTarget(this, 3)
            }
            avatarImage?.id -> {
                NativeEndLayerBinder.handleClickTarget(this, 11)
            }
            avatarNameText?.id -> {
                NativeEndLayerBinder.handleClickTarget(this, 14)
            }
            replayArea?.id -> {
                NativeEndLayerBinder.handleClickTarget(this, 92)
            }
            actionLabel?.id -> {
                NativeEndLayerBinder.handleClickTarget(this, 12)
            }
            secondaryText?.id, descriptionText?.id -> {
                // The secondary text and the description report a click with the "button" source,
                // while root and close taps pass null.
                NativeEndLayerBinder.reportClickFrom(this, "button")
            }
            nextAdText?.id -> {
                val dataModel = getDataModel()
                // The next-ad label acts only in one-to-N mode. It dispatches a countdown-finished
                // event, then sends the nextad_click log.
                if (dataModel != null && dataModel.isOneToN()) {
                    eventBus.dispatch(ActionWrapper(CountdownFinishedEvent()), this)
                    val adLogExtra = this.adContext.logExtra
                    AdEventFactory2.createEvent("background_ad", "nextad_click", adLogExtra).send()
                }
            }
        }
    }

    // Creates the cached helper once, using double-checked locking.
    fun getSettings(): AdTextProvider {
        // The fast path reads the cache without locking. Under the lock, the cache is read again
        // so that only one thread creates and stores the helper.
        var helper = settingsCache
        if (helper == null) {
            synchronized(this) {
                helper = settingsCache
                if (helper == null) {
                    val created = ServiceLocator36.create() as AdDescriptionHelper
                    settingsCache = created
                    return created
                } else {
                    return helper!!
                }
            }
        }
        return helper!!
    }
}
