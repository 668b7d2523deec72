/*
 * Presents a background survey card for a feed video. inflateOverlay inflates the overlay once,
 * sizes and centers the cover, wires the scaling touch handler, and builds a survey view from the
 * survey template URL with region, account and ad parameters. isShowing3 gates display on
 * ShownSurveyRegistry, RecordedAwemeIds and enabledFlag, and measures the survey panel to slide
 * the cover above it. hideImmediately, onCellReleased and onFeedScrollToNextEvent write into those
 * registries and into SurveyManager flags, which later calls read back. Bus registration happens
 * in init and is dropped on detach or on the scroll-to-next event; the two named receivers are
 * registered in showIfHasRules and removed in onClose.
 */
package app.ui

import Y.ACListenerS148S0100000_30
import Y.ARunnableS115S0100000_30
import Y.ARunnableS96S0200000_30
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.zenlafen.tasm.LynxView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IEcosystemService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.screenadaption.adaptionparams.ScreenAdaptionResult
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS389S0200000_30
import kotlin.jvm.internal.AwS552S0100000_25
import kotlin.jvm.internal.AwS592S0100000_30
import kotlin.text.a0
import org.json.JSONObject

/**
 * Background survey presenter: shows a Lynx survey card behind a scaled-down
 * video cover and handles the scale/dismiss gestures of the cover.
 */
class PanelInteractor : BaseSurveyCard(), AwemeCallback2, ActionCallback50 {
    /**
     * Inflated from the stub on the first inflateOverlay call and reused afterwards; its
     * visibility alone decides isShowing.
     */
    @JvmField var rootView: View? = null
    @JvmField var backgroundView: SurveyBackgroundView? = null
    @JvmField var coverImage: SmartImageView? = null
    @JvmField var contentContainer: View? = null
    @JvmField var interactionView: View? = null
    @JvmField var extraView: View? = null
    @JvmField var auxView: View? = null
    @JvmField var footerView: View? = null
    /**
     * Set only when inflateOverlay receives a VideoScaleCard; every later use is null-guarded, so
     * without one the cover gets no scale or dismiss handling.
     */
    @JvmField var surveyTouchHandler: VideoScaleCard? = null
    /**
     * Measured height of the survey panel; zero means not measured yet, which makes isShowing3
     * call adjustSurveyOffset again.
     */
    @JvmField var panelHeight: Int = 0
    @JvmField var lynxSurveyView: SparkView? = null
    /**
     * Cleared whenever a different aweme is bound, on onDestroy, in saveSurveyState and when a
     * previous survey view is recycled; showIfHasRules reads it to keep the content hidden.
     */
    @JvmField var isFadedOut = false
    @JvmField var hasRestored = false

    @JvmField val trackLogger = DebugLogger9("background")

    /**
     * Attached to the cover image in inflateOverlay.
     */
    @JvmField val touchListener = ACListenerS148S0100000_30(this, 162)

    override fun isShowing3(): Boolean {
        val awemeId = aweme
        // Passes when the aweme has no frequency limit or its aid is already in shownSet, which
        // hideImmediately fills.
        val outOfFrequency = !ShownSurveyRegistry.hasFrequencyLimit(awemeId) || ListUtils17.contains(ShownSurveyRegistry.shownSet, awemeId?.aid)
        // Set by onFeedScrollToNextEvent, so an aweme the user scrolled past never shows this card
        // again.
        val isDisabled = RecordedAwemeIds.isRecorded(awemeId)
        trackLogger.log("needTrans, outOfFrequncy = $outOfFrequency, isDisabled = $isDisabled, showSet = ${ShownSurveyRegistry.shownSet}", awemeId)
        if (!outOfFrequency || isDisabled) {
            return false
        }
        // Only an explicit false blocks here; a null flag lets the card show.
        if (enabledFlag == false) {
            return false
        }
        // Measuring on each check until a positive height is found lets the offset be applied once
        // the survey view has been laid out.
        if (panelHeight <= 0) {
            adjustSurveyOffset(awemeId)
        }
        return true
    }

    init {
        EventBusHelper.register(this)
    }

    /**
     * The event bus registration from init is dropped here; the survey view is recycled on detach
     * only when DebugFlags2 is enabled.
     */
    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
        if (DebugFlags2.enabled) {
            lynxSurveyView?.recycle(true)
            lynxSurveyView = null
        }
    }

    override fun showBackground() {
        val target = backgroundView ?: return
        ViewUtils2.setViewVisible(target, 0)
        // Fades the background in over 200 ms after making it visible.
        target.animate().alpha(1f).setDuration(200).start()
    }

    /**
     * Reverses hideAuxiliaryViews and hides the root: 8 and 0 are the View GONE and VISIBLE
     * values, and the background and content are restored to full opacity so a later fade starts
     * from a known state.
     */
    override fun resetViews() {
        rootView?.let { ViewUtils2.setVisibility(8, it) }
        interactionView?.let { ViewUtils2.setVisibility(0, it) }
        auxView?.let { ViewUtils2.setVisibility(0, it) }
        footerView?.let { ViewUtils2.setVisibility(0, it) }
        backgroundView?.let { bg ->
            ViewUtils2.setViewVisible(bg, 0)
            ViewHelper.register(bg)
            bg.alpha = 1f
        }
        surveyTouchHandler?.contentView?.let { content ->
            ViewUtils2.setVisibility(0, content)
            ViewUtils2.setAlpha(content, 1f)
        }
    }

    override fun bindAweme(awemeId: com.ss.android.ugc.aweme.feed.model.Aweme?) {
        // Only a different aweme clears the faded-out state; rebinding the same aweme keeps it.
        if (aweme != awemeId) {
            isFadedOut = false
        }
        super.bindAweme(awemeId)
    }

    override fun onDestroy() {
        isFadedOut = false
    }

    override fun onAwemeChanged(awemeId: com.ss.android.ugc.aweme.feed.model.Aweme?, isSelected: Boolean) {
        if (!isSelected) return
        // The insert time is stamped only on the first selected aweme that has a background style,
        // because the inserted flag stays set afterwards.
        val bgStyleCount = SurveyManager.get().hasStyle(SurveyScene.BACKGROUND.type, aweme?.aid)
        if (bgStyleCount && !CardInsertTracker.inserted) {
            CardInsertTracker.insertTime = System.currentTimeMillis()
            CardInsertTracker.inserted = true
        }
    }

    override fun onRecycle() {}

    override fun onAwemeBound(
        controller: SurveyCardController,
        awemeId: com.ss.android.ugc.aweme.feed.model.Aweme?,
        isSelected: Boolean,
    ) {
    }

    override fun hide() {}

    override fun hideAuxiliaryViews() {
        interactionView?.let { ViewUtils2.setVisibility(8, it) }
        auxView?.let { ViewUtils2.setVisibility(8, it) }
        footerView?.let { ViewUtils2.setVisibility(8, it) }
    }

    override fun hideImmediately() {
        // Posts an exit event for the hot homepage flow before marking the aweme.
        if (LazyInstanceProvider.getInstance().isEnabled("homepage_hot")) {
            EventBus2.post(ViewEvent2(false, ClickType8.OTHER_EXIT.type, "", "homepage_hot"))
        }
        // Adding the aid to shownSet makes the frequency check in isShowing3 pass for this aweme.
        aweme?.let { aweme ->
            aweme.aid?.let { awemeId ->
                ShownSurveyRegistry.shownSet.add(awemeId)
            }
        }
        onCellReleased()
    }

    override fun inflateOverlay(
        stub: ViewStub?,
        context: Context?,
        awemeId: com.ss.android.ugc.aweme.feed.model.Aweme?,
        writeBuffer: View?,
        sectionHeader: View?,
        learnMoreFooter: View?,
        detailsFooter: View?,
        scrollSurface: Boolean,
        askAiAddon: FloatCallbackHolder?,
    ) {
        // Steps run in a fixed order: bind the aweme, check the survey, reset views, store the
        // passed views, configure the scale card, inflate or reveal the root, and only then build
        // the survey view. Leaving early on a missing context, aweme, survey questions or skip
        // rule leaves earlier state untouched.
        if (context == null || awemeId == null) return

        bindAweme(awemeId)

        val surveyData = feedSurvey
        if (surveyData == null || surveyData.questions == null) return
        if (CcTemplateHelper.shouldSkip(awemeId)) return

        // Only the first question is recorded.
        val question = feedSurvey?.let { it.questions?.get(0) }
        OptionsSerializer.record(question)

        resetViews()

        aweme = awemeId
        interactionView = writeBuffer
        extraView = sectionHeader
        auxView = learnMoreFooter
        footerView = detailsFooter

        val coverHeight = getCoverHeight(awemeId)
        val coverWidth = getCoverWidth(awemeId)

        // Cover size and orientation are pushed into the scale card, and its dismiss and offset
        // callbacks are pointed back at this presenter.
        if (askAiAddon is VideoScaleCard) {
            askAiAddon.apply {
                surveyTouchHandler = this
                this.coverHeight = coverHeight
                this.coverWidth = coverWidth
                isHorizontal = AwemeIdUtils.isHorizontalVideo(awemeId)
                onDismiss = AwS592S0100000_30(this@PanelInteractor, 291)
                onOffsetChanged = AwS389S0200000_30(this@PanelInteractor, contentView, 55)
            }
        }

        // A ViewStub has a parent only until it is inflated, so inflation happens once; later
        // calls reveal the existing root at alpha 0 for a fade-in.
        if (rootView == null && stub?.parent != null) {
            rootView = stub.inflate()
            backgroundView = rootView?.findViewById(R.id.elz)
            coverImage = rootView?.findViewById(R.id.video_cover)
            contentContainer = rootView?.findViewById(R.id.w4i)
        } else {
            rootView?.let { ViewUtils2.setVisibility(0, it) }
            rootView?.let { ViewUtils2.setAlpha(it, 0f) }
        }

        val surveyKey = feedSurvey?.surveyKey ?: ""
        // A survey whose key is already recorded as shown stops here, before any touch wiring or
        // view creation.
        if (ShownSurveyRegistry.isShown(surveyKey)) return

        surveyTouchHandler?.setCloseView(backgroundView)
        backgroundView?.setBackgroundTouchListener(surveyTouchHandler)

        feedSurvey?.templateUrl

        lynxSurveyView?.recycle(true)

        if (lynxSurveyView != null) {
            lynxSurveyView?.recycle(true)
            isFadedOut = false
        }

        (contentContainer as? ViewGroup)?.let { ViewUtils2.clearAnimations(it) }

        (coverImage?.layoutParams as? FrameLayout.LayoutParams)?.apply {
            // Gravity 17 is Gravity.CENTER, so the cover is centered at the same size the scale
            // card was given.
            height = getCoverHeight(awemeId).toInt()
            width = getCoverWidth(awemeId).toInt()
            gravity = 17
        }

        coverImage?.let { ViewUtils2.setTouchListener(it, touchListener) }
        ViewBinder9.bind(coverImage, ComponentRegistry10.primary.value as ThemeConfig2)

        surveyTouchHandler?.apply {
            useScaleMode = VideoConfig3.enabled
            if (useScaleMode) {
                // A corner radius is set only in scale mode.
                cornerRadius = DpConverter2.toDp(8)
            }
        }

        surveyTouchHandler?.touchHandler = PhotoModeTouchListener(awemeId, this)

        // Preload runs before the view is created from the same service.
        ServiceManager.get().getService(IEcosystemService::class.java).preload(awemeId)
        val spark = ServiceManager.get().getService(IEcosystemService::class.java)
        val url = feedSurvey?.templateUrl ?: ""

        val data = JSONObject()
        data.put("region", RegionHelper.region)

        // Falls back to "-1" when no user is signed in, when no country code is found or when the
        // a0.LJJJ check rejects it.
        val countryCode =
            if (ServiceManager.get().getService(IAccountService::class.java).currentUser() != null) {
                AccountUserServiceImpl.getCurUserCountryCode()?.takeIf { !a0.LJJJ(it) } ?: "-1"
            } else {
                "-1"
            }

        data.put("country_code", countryCode)
        data.put("adid", awemeId.awemeRawAd?.adId ?: "")
        data.put("adv_id", awemeId.awemeRawAd?.advId ?: "")

        val sparkContext = ContainerBuilder(null, data, 29)
        sparkContext.params.put("aweme_id", awemeId.aid)
        sparkContext.params.put("survey_id", feedSurvey?.id ?: "")
        sparkContext.params.put("survey_key", AwemeExtKt.getMainSurveyKey(awemeId) ?: "")

        // Heights are sent in pixels; the tab height adds 58 to the converted navigation bar
        // height.
        sparkContext.params.put("video_height", DensityUtils3.toPx(coverHeight))
        sparkContext.params.put(
            "tt_tab_height",
            (DensityUtils3.toPx(ScreenUtils9.getNavHeight(context)).toDouble() + 58)
        )
        sparkContext.params.put(
            "tt_bottom_height",
            DensityUtils3.toPx(
                (if (FeatureFlags136.bottomHeight <= 0) {
                    DimensionUtils2.toDimen(DpConverter2.toDp(FeatureFlags136.bottomHeightDp))
                } else {
                    FeatureFlags136.bottomHeight
                }))
        )

        sparkContext.sharedClasses = ListUtils16.asList(
            LynxEventMonitor::class.java,
            LynxEventModule::class.java
        )

        // The cast yields null if the created view is not a SparkView; the container then receives
        // a null child.
        val lynxView = spark.createView(
            context,
            url,
            "BackgroundSurveyLynx",
            sparkContext.build(),
            null
        ) as? SparkView
        lynxSurveyView = lynxView

        (contentContainer as? ViewGroup)?.addView(
            lynxSurveyView,
            ViewGroup.LayoutParams(-1, -1)
        )

        // The runnable is posted to the container so that it runs after the new view has been
        // attached.
        contentContainer?.let { view ->
            HandlerHook.viewPost(view, ARunnableS96S0200000_30(awemeId, this, 36))
        }
    }

    override fun showIfHasRules() {
        super.showIfHasRules()
        val contentView = surveyTouchHandler?.contentView
        // A card that was faded out earlier keeps its content transparent when it is shown again.
        if (isFadedOut && isShowing() && contentView != null) {
            ViewUtils2.setAlpha(contentView, 0f)
        }
        // Registered here and unregistered in onClose; the two calls must stay paired to avoid
        // duplicate receivers.
        EventBus13.register("PGC-IN-FEED-SURVEY-REMOVE-VIDEO", removeVideoReceiver)
        EventBus13.register("PGC-IN-FEED-SURVEY-PAGE-SHOW", pageShowReceiver)
    }

    override fun onCellReleased() {
        // Writes a shown flag with true, while onFeedScrollToNextEvent writes false for the same
        // aid.
        SurveyManager.get().putFlag(aweme?.aid, ShowState2(surveyType, true))
        ShownSurveyRegistry.markShown(aweme)
    }

    override fun isShowing(): Boolean {
        // 0 is View.VISIBLE.
        return rootView?.visibility == 0
    }

    override fun onClose() {
        super.onClose()
        EventBus13.unregister("PGC-IN-FEED-SURVEY-REMOVE-VIDEO", removeVideoReceiver)
        EventBus13.unregister("PGC-IN-FEED-SURVEY-PAGE-SHOW", pageShowReceiver)
    }

    @Subscribe
    fun onFeedScrollToNextEvent(event: SurveyBusEvent) {
        // Recycles the survey view, records the aweme and survey key so isShowing3 rejects it
        // later, unregisters from the bus so the event is handled once per registration, and
        // resets the views.
        lynxSurveyView?.recycle(true)
        RecordedAwemeIds.record(aweme)
        val key = aweme?.surveyInfo?.surveyKey ?: ""
        ShownSurveyRegistry.recordSurveyKey(key)
        SurveyManager.get().putFlag(aweme?.aid, ShowState2(surveyType, false))
        EventBusHelper.unregister(this)
        ViewUtils2.postToHandler(BPEAHandler(), ARunnableS115S0100000_30(this, 92))
        resetViews()
    }

    /**
     * Does anything only while the video is scaled: it animates progress from 1 back to 0 and, if
     * a style exists, stores the current meta (or a fresh AwemeState2) as the style.
     */
    fun saveSurveyState() {
        val handler = surveyTouchHandler ?: return
        if (!handler.isVideoScaling) return

        handler.animateProgress(1f, 0f, isAnimatingFlag = false)
        if (SurveyManager.get().hasStyle(surveyType, aweme?.aid)) {
            val existing = SurveyManager.get().getMeta(aweme?.aid) ?: AwemeState2()
            SurveyManager.get().putStyle(aweme?.aid, existing)
        }
        isFadedOut = false
    }

    /**
     * Reads the named survey node's height and screen position. A missing node leaves the position
     * at 0, which stops the method at the positive check.
     */
    fun adjustSurveyOffset(awemeId: com.ss.android.ugc.aweme.feed.model.Aweme?) {
        awemeId ?: return

        val lynxView = (lynxSurveyView?.kitView as? LynxView)
        val surveyView = lynxView?.findViewByName("survey-view")

        panelHeight = surveyView?.height ?: 0

        val pos = IntArray(2)
        surveyView?.getLocationOnScreen(pos)
        val y = pos[1]

        if (panelHeight <= 0 || y <= 0) return

        val bgView = backgroundView
        val image = coverImage
        val touchHandler = surveyTouchHandler
        bgView?.height
        getCoverHeight(awemeId)
        val scaleMode = VideoConfig3.enabled

        var result: ScreenAdaptionResult? = null
        // With a screen adaption result, the cover scrolls by half the background height minus the
        // panel top, for example 2000 / 2 - 1300 = -300, and the cover image is translated up by
        // the handler's slide distance.
        val resultProvider = touchHandler?.actionCallback
        if (touchHandler != null && resultProvider != null) {
            result = resultProvider.invoke()
            if (result != null) {
                result.screenInsetByTop
                ScreenAdaptionHelper.compute()
                ScrollAnimator.animate(touchHandler, (bgView?.height ?: 0) / 2f - y.toFloat(), scaleMode)
                image?.let { ViewUtils2.setTranslationY(it, -touchHandler.slideDistance) }
                return
            }
        }
        // no screen adaption result is available for the cover
        CallbackRunner.run(AwS552S0100000_25(result, 1531))
    }

    companion object {
        @JvmField val DEFAULT_FLAG = 0
        @JvmStatic
        fun getCoverHeight(awemeId: com.ss.android.ugc.aweme.feed.model.Aweme?): Float {
            return if (awemeId == null) {
                0f
            } else if (AwemeIdUtils.isHorizontalVideo(awemeId)) {
                if (FeatureFlags94.isFoldScreen()) DpConverter2.toDp(68)
                else DpConverter2.toDp(100)
            } else if (FeatureFlags94.isFoldScreen()) {
                DpConverter2.toDp(90)
            } else {
                DpConverter2.toDp(130)
            }
        }

        @JvmStatic
        fun getCoverWidth(awemeId: com.ss.android.ugc.aweme.feed.model.Aweme?): Float {
            return if (awemeId == null) {
                0f
            } else if (AwemeIdUtils.isHorizontalVideo(awemeId)) {
                if (FeatureFlags94.isFoldScreen()) DpConverter2.toDp(90)
                else DpConverter2.toDp(130)
            } else if (FeatureFlags94.isFoldScreen()) {
                DpConverter2.toDp(68)
            } else {
                DpConverter2.toDp(100)
            }
        }
    }

    /**
     * Both receivers are registered in showIfHasRules and removed in onClose.
     */
    @JvmField val removeVideoReceiver = DismissAnimationCallback(this)

    @JvmField val pageShowReceiver = EventListener7(this, 3)
}
