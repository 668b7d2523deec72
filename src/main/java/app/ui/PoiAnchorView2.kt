/*
 * Binds a point-of-interest or product anchor row from the bound video's data, then handles its
 * clicks, show events and reveal animations. showAnchor fills the icon, title, suffix, product
 * count, first sub-tag, arrow and call-to-action (CTA) button or text, then measures each child
 * and shrinks or hides parts until the row fits the screen width. It stores the widths in
 * anchorLayout, contentBounds and tagSizeRange, which onAnchorShow passes to applyLayout again.
 * Clicks and show events build their parameters from CTA fields, the touch handler and BTM params,
 * then hand navigation and logging to anchorMakerDelegate. Like and favorite signals record
 * expandType and expandDuration and start playAnimations. Most methods read musicContext and
 * poiData, so they depend on a prior successful showAnchor.
 */
package app.ui

import app.listener.AnimatorAdapter
import app.listener.AnimatorUpdateListener2
import app.listener.ButtonClickListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.favorites.business.aweme.ability.IAwemeCollectionStateNotifier
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.PoiDataStruct
import com.ss.android.ugc.aweme.poi.PoiSubTag
import com.ss.android.ugc.aweme.poi.anchor.PoiAnchorMakerDelegate
import com.ss.android.ugc.aweme.poi.experiment.PoiCoreConfig
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.standard.preload.AbsFcpDataPreloadTask
import com.ss.android.ugc.feed.platform.standard.preload.FcpStandardPreloadProtocol
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS584S0100000_22
import kotlinx.coroutines.Job
import org.json.JSONObject

/**
 * Combines the feed-operator contract, a ProgressFrameLayout and a favorite-state listener. Most
 * fields are filled by the constructor or by showAnchor, and later click, show and animation calls
 * read them back, so before a bind they still hold null, zero or -1.
 */
class PoiAnchorView2 : PoiFeedOperator, ProgressFrameLayout, FavoriteStateListener
{
    // Assigned only after showAnchor finds a non-null poiDataStruct. sendEvent and the click
    // branch of onAnchorClick do nothing while it is null.
    @JvmField var musicContext: MusicPageContext? = null
    @JvmField var poiData: PoiDataStruct? = null
    // Copied from aweme.video during showAnchor, or 0 when the video or its duration is absent.
    @JvmField var videoDuration = 0
    @JvmField var animatorSet: AnimatorSet? = null
    // The click task launched by sendEvent. The previous job is cancelled before each new launch,
    // so a repeated click replaces the pending task instead of running next to it.
    @JvmField var updateJob: Job? = null
    // Set to "like_video" or "fav_video" by the like and favorite handlers. It is reported as
    // expand_type only while the comment anchor is shown and the value is non-empty.
    @JvmField var expandType: String? = null
    // Stamped with currentTimeMillis in sendEvent. expandDuration is measured from it, and 0 means
    // it was never stamped, so the expand_duration param is skipped.
    @JvmField var bindTime: Long = 0
    // Widths measured before any fitting. The constructor order puts the usable row width in
    // maxWidth and the icon's outer width in trailingWidth.
    @JvmField var anchorLayout: AnchorLayout? = null
    // Title and suffix widths after showAnchor has shrunk or dropped parts; onAnchorShow reuses
    // them.
    @JvmField var contentBounds: AnchorBounds? = null
    // Result of the tag-space calculation at the end of showAnchor; its tagMaxWidth is passed to
    // applyLayout.
    @JvmField var tagSizeRange: TagLineWidthData? = null
    // Chooses "slide" over "click" for anchor_interact_method and the navigation mode at click
    // time.
    @JvmField var slideInteraction: Boolean = false

    @JvmField val anchorMakerDelegate = PoiAnchorMakerDelegate()
    @JvmField val anchorMobConfig = AnchorMobConfig()
    // Scope for the click task. onDetachedFromWindow cancels the job but leaves this scope open.
    @JvmField val scope = CoroutineScopeFactory.createScope()

    init {
        AnchorEventRegistrar(this)
    }

    // -1 means no like or favorite has been seen since creation. The first signal stores the time
    // elapsed since bindTime, and later signals keep that first value; for example, bindTime 10000
    // and a like at 13500 give 3500 ms.
    @JvmField var expandDuration: Long = -1L
    // Sub-tags actually on screen, at most one per bind. getTrackInfoJson compares this list with
    // the server list to decide whether poi_info must be rewritten.
    @JvmField val selectedSubTags: MutableList<PoiSubTag> = ArrayList()
    // Nanosecond stamp taken at construction; -1 means not measured.
    @JvmField var startTime = -1L
    // Inflation time in microseconds, so 2,500,000 ns elapsed becomes 2500.0. It stays -1.0 until
    // the constructor measures it.
    @JvmField var inflateTime = -1.0

    // Holds per-part visibility states (icon, title, suffix, tag) that reportDisplay sends. It is
    // reset in the constructor and at the start of each bind.
    @JvmField val anchorState = AnchorDisplayState(0)
    // Touch preload and mob-event helper for the video-anchor scene.
    @JvmField val mobEventHelper = TouchPreloadHandler(AnchorScene.VIDEO_ANCHOR)
    // Touch listener on the suffix, button and text containers. Its state.btm and getParams feed
    // the click event, and onAnchorClick sets the state back to NORMAL.
    @JvmField val interactionHandler = AnchorTouchHandler()

    @JvmField var iconView: SmartImageView? = null
    @JvmField var titleView: TuxTextView? = null
    @JvmField var container: ViewGroup? = null
    @JvmField var detailContainer: ViewGroup? = null
    @JvmField var commentContainer: ViewGroup? = null
    @JvmField var prefixView: TuxTextView? = null
    @JvmField var suffixView: TuxTextView? = null
    @JvmField var productCountView: TuxTextView? = null
    @JvmField var productIconView: TuxIconView? = null
    @JvmField var commentAnchorView: ViewGroup? = null
    @JvmField var tagView: TuxTextView? = null
    @JvmField var arrowView: TuxIconView? = null
    @JvmField var buttonContainer: ViewGroup? = null
    @JvmField var buttonTextView: TuxTextView? = null
    @JvmField var textContainer: ViewGroup? = null
    @JvmField var textView: TuxTextView? = null

    // Inflates the layout into this view and looks up every child by id. The clock is read before
    // inflation and again after the lookups, so inflateTime covers both. The background style is
    // applied to the container before the field references are stored.
    constructor(context: Context) : super(context) {
        val nanoTime = System.nanoTime()
        startTime = nanoTime
        val layoutTemplate = R.layout.e8k
        ViewUtils.inflate(layoutTemplate, ViewUtils.inflater(context), this)
        AnchorBackgroundHelper.setBackgroundStyle(4, findViewById(R.id.ato))
        iconView = findViewById(R.id.qga)
        titleView = findViewById(R.id.qpu)
        container = findViewById(R.id.ato)
        detailContainer = findViewById(R.id.eke)
        commentContainer = findViewById(R.id.qpq)
        prefixView = findViewById(R.id.qpr)
        suffixView = findViewById(R.id.qps)
        productCountView = findViewById(R.id.qpt)
        productIconView = findViewById(R.id.qge)
        commentAnchorView = findViewById(R.id.qph)
        tagView = findViewById(R.id.qpg)
        arrowView = findViewById(R.id.qgd)
        buttonContainer = findViewById(R.id.qcg)
        buttonTextView = findViewById(R.id.qcf)
        textContainer = findViewById(R.id.qcj)
        textView = findViewById(R.id.qcl)

        if (nanoTime != -1L) {
            inflateTime = ((System.nanoTime() - nanoTime) / 1000.0)
        }
        // Clears the display states before any bind writes new ones.
        anchorState.reset()
        ComponentBinder.bind(this, ComponentProvider.defaultComponent.value)
    }

    // Builds the CTA event fields from the button style, using 0 when the style is null. The
    // dynamic flag is "1" only when the style is BUTTON and anchorExpType is above 0. For example,
    // BUTTON style with anchorExpType 2 gives "1", while TEXT style always gives "0".
    // main_is_cta_guide and is_cta_guide always carry the same value.
    private fun getCtaMobParams(): Map<String, String> {
        val style = poiData?.videoAnchor?.poiAnchorButton?.style
        val ctaGuide = IntUtils.orZero(style)
        val dynamicGuide = if (ctaGuide == PoiAnchorButtonStyle.BUTTON.value) {
            if (IntUtils.orZero(poiData?.videoAnchor?.anchorExpType) > 0) "1" else "0"
        } else {
            "0"
        }
        return mapOf(
            "main_is_cta_guide" to ctaGuide.toString(),
            "main_is_cta_guide_dynamic" to dynamicGuide,
            "is_cta_guide" to ctaGuide.toString()
        )
    }

    // Chooses the suffix text in priority order. A non-empty transactionSuffix wins. When it is
    // empty and the button title is also empty, the plain suffix is used. When transactionSuffix
    // is empty but a button title exists, the result is an empty string, so the suffix group is
    // hidden next to a button.
    private fun getSuffix(): String {
        val transactionSuffix = poiData?.videoAnchor?.transactionSuffix
        if (transactionSuffix.isNullOrEmpty()) {
            val buttonTitle = poiData?.videoAnchor?.poiAnchorButton?.title
            if (buttonTitle.isNullOrEmpty()) {
                return poiData?.videoAnchor?.suffix ?: ""
            }
        }
        return poiData?.videoAnchor?.transactionSuffix ?: ""
    }

    // Prefetch, page key and the other overrides below without a body forward to
    // anchorMakerDelegate or do nothing, so this view adds no logic of its own to them.
    override fun onPrefetch(context: AbilityHost, protocol: FcpStandardPreloadProtocol) {
        anchorMakerDelegate.onPrefetch(context, protocol)
    }

    override fun onPrepare() {
    }

    override fun getPageKey(): String {
        return anchorMakerDelegate.getPageKey()
    }

    // Always returns true. With no bound context it returns at once. Otherwise it stamps bindTime,
    // merges CTA and BTM params into params, opens the detail page, reports display states and
    // starts a fresh click task.
    override fun sendEvent(params: EventParams3): Boolean {
        val context = musicContext ?: return true
        context.getAweme()
        bindTime = System.currentTimeMillis()
        val aweme = context.getAweme()
        val musicUrl = context.getMusicUrl()
        // A null or empty music URL falls back to "video_anchor"; otherwise the URL itself becomes
        // enterFrom.
        val enterFrom = if (!StringExt.isNotEmpty(musicUrl) || musicUrl == null) "video_anchor" else musicUrl
        val sessionId = context.getSessionId()
        val trackInfo = getTrackInfoJson() ?: ""

        params.putAllMap(getCtaMobParams())
        val eventParams = BtmParams.getParams("c1480.d0", PageFinder.via(context.getPageProvider()))
        // Drops null values and turns the rest into strings, so only non-null string values reach
        // the event params.
        val c1480ParamsMap = eventParams.filterValues { it != null }.mapValues { it.value.toString() }
        params.putAllMap(c1480ParamsMap)

        openPoiDetail(aweme, enterFrom, sessionId, false, trackInfo, params, PageFinder.via(context.getPageProvider()), AwS584S0100000_22(this, 846))

        val poiDataStruct = context.getAweme().poiDataStruct
        // Reported as "product" only when the current aweme's POI data marks a product anchor; a
        // missing struct counts as "poi".
        val displayType = if (poiDataStruct != null && poiDataStruct.isProductAnchor) "product" else "poi"
        AnchorEventHolder.reportDisplay(anchorState, poiData?.typeLevel, displayType)

        // Cancels the pending task before replacing the reference, so the old job cannot run after
        // the new one is started.
        updateJob?.cancel(null)
        updateJob = CoroutineLauncher.launch(scope, null, null, AnchorClickTask(this, context, null), 3)
        return true
    }

    // Full bind. It traces inflation and binding, fills every child from poiDataStruct, then runs
    // up to three fitting passes: hide the suffix group, tighten letter spacing, then clamp
    // widths. Tag space is computed last from the fitted widths. onBound is not called in this
    // body.
    override fun showAnchor(
        anchor: AnchorCommonStruct,
        pageContext: MusicPageContext,
        position: Int,
        onBound: () -> Unit
    ) {
        val abilityHost = pageContext.getAbilityHost()
        // Uses an empty trace id when the ability host or the common ability is missing.
        val traceId = abilityHost?.let { AbilityLookup.find(it, RootCellCommonAbility::class.java, null) }?.getTraceId() ?: ""
        // Nothing resets the constructor's timing values, so every bind of the same view reports
        // the same inflation figures.
        if (inflateTime != -1.0 && startTime != -1L) {
            val inflateSpan = TaskTracer.startTrace(traceId, "PoiAnchorView2", "inflateView")
            TaskTracer.endTrace(
                inflateSpan,
                traceId,
                mapOf("execution_time" to inflateTime.toString(), "start_time" to startTime.toString()),
                null
            )
        }
        val bindSpan = TaskTracer.startTrace(traceId, "PoiAnchorView2", "bindData")
        val poiDataStruct = pageContext.getAweme().poiDataStruct
        // Without POI data the view and its container are hidden and the method returns before
        // poiData and musicContext are updated, so those keep the previous bind's values.
        if (poiDataStruct == null) {
            val oldVisibility = visibility
            visibility = View.GONE
            VisibilityTracker.onVisibilityChanged(oldVisibility, View.GONE, this)
            container?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
            return
        }
        poiData = poiDataStruct
        StringBuilderPool.release(StringBuilderPool.obtain().append(hashCode()).append(" bindData poiDataStruct=").append(poiData))
        anchorState.reset()
        val screenWidth = ScreenWidthUtils.getScreenWidth(getContext())
        val aweme = pageContext.getAweme()
        musicContext = pageContext
        videoDuration = aweme.video?.duration ?: 0

        sendTitleEvent(aweme, "video_custom", pageContext.getSessionId(), false)

        // The icon is forced to ICON_SIZE in both dimensions before loading.
        ViewSizeUtils.setSize(ICON_SIZE, ICON_SIZE, iconView)

        // The icon source falls back in order: POI icon (POI_DATA), then the icon of the first
        // anchor whose type is POI (FALLBACK), then nothing (NO_SHOW). The load below still runs
        // with whatever model remains.
        anchorState.showState = AnchorShowState.POI_DATA
        var iconModel = poiData?.icon

        if (iconModel == null) {
            anchorState.showState = AnchorShowState.FALLBACK
            iconModel = musicContext?.getAweme()?.anchors?.firstOrNull { it.type == AnchorType.POI.TYPE }?.icon
            if (iconModel == null) {
                anchorState.showState = AnchorShowState.NO_SHOW
            }
        }

        // The gated path sends the POI id with the image request and attaches the load to the icon
        // view as an LCP node; the other path builds a plain request aimed at the icon view.
        if (AnchorExperimentGate.isEnabled()) {
            val requestBuilder = ImageRequestBuilder("feed_detail", "poi_anchor", null)
            requestBuilder.extraParams = ImageExtraParams(poiData?.poiId ?: "")
            musicContext?.getAweme()
            val loadTask = PoiAnchorIconHelper.buildRequest(requestBuilder, getContext(), ImageModels.toImageUrlModel(iconModel))
            loadTask.bindLcpNode(iconView)
            loadTask.start()
        } else {
            val request = ImageRequestFactory.create(ImageModels.toImageUrlModel(iconModel))
            request.targetView = iconView
            ViewUtils.loadImage(request)
        }

        // Product anchors show the video anchor title and others show poiName; null becomes "",
        // which sets titleState to NO_SHOW below.
        titleView?.text = if (poiData?.isProductAnchor == true) {
            poiData?.videoAnchor?.title
        } else {
            poiData?.poiName
        } ?: ""

        val titleText = titleView?.text
        if (titleText != null && titleText.length > 0) {
            anchorState.titleState = AnchorShowState.POI_DATA
        } else {
            anchorState.titleState = AnchorShowState.NO_SHOW
        }

        // An empty suffix hides prefix, suffix, count and product icon together, so the fitting
        // code below sees them as one group.
        val suffixText = getSuffix()
        if (TextUtils.isEmpty(suffixText)) {
            prefixView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
            suffixView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
            productCountView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
            productIconView?.let { ViewUtils.setIconVisibility(it, View.GONE) }
            anchorState.suffixState = AnchorShowState.NO_SHOW
        } else {
            suffixView?.text = suffixText

            val productIds = poiData?.productIds
            // The count appears only with two or more product ids, formatted in parentheses; three
            // ids give "(3)".
            if (productIds != null && productIds.size >= 2) {
                productCountView?.text = StringBuilderPool.release(StringBuilderPool.obtain().append('(').append(productIds.size).append(')'))
                productIconView?.let { ViewUtils.setIconVisibility(it, View.VISIBLE) }
                productCountView?.let { ViewUtils.setTextVisibility(it, View.VISIBLE) }
            } else {
                productIconView?.let { ViewUtils.setIconVisibility(it, View.GONE) }
                productCountView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
            }

            prefixView?.let { ViewUtils.setTextVisibility(it, View.VISIBLE) }
            suffixView?.let { ViewUtils.setTextVisibility(it, View.VISIBLE) }
            anchorState.suffixState = AnchorShowState.POI_DATA
        }

        // The comment anchor starts hidden on each bind. isCommentAnchorShown and playAnimations
        // read its visibility later.
        commentAnchorView?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
        // Works on a copy, so filtering never changes the server list that getTrackInfoJson
        // compares against.
        val subTags = poiData?.videoAnchor?.subTags?.let { ArrayList(it) }

        val frequencyMap = PoiCoreConfig.config.poiAnchorSubTagFrequencyMap
        // Frequency filtering runs only when the config map is non-empty.
        if (!frequencyMap.isNullOrEmpty() && subTags != null) {
            subTags.removeAll(SubTagFrequencyComparator(this))
        }
        // Only the first remaining tag is shown. It counts as selected only when setTextOrHide
        // left the tag visible, which needs a non-empty name.
        selectedSubTags.clear()
        setTextOrHide(tagView, "")
        anchorState.tagState = AnchorShowState.NO_SHOW
        if (subTags != null) {
            val tag = subTags.firstOrNull()
            if (tag != null) {
                setTextOrHide(tagView, tag.name ?: "")
                if (tagView?.visibility == View.VISIBLE) {
                    selectedSubTags.add(tag)
                    anchorState.tagState = AnchorShowState.POI_DATA
                }
            }
        }

        if (poiData?.videoAnchor?.hasSubArrow == true) {
            arrowView?.let { ViewUtils.setIconVisibility(it, View.VISIBLE) }
        } else {
            arrowView?.let { ViewUtils.setIconVisibility(it, View.GONE) }
        }

        // Both CTA containers start hidden. BUTTON style only fills the text and click listener,
        // and its container stays hidden for playAnimations to reveal. TEXT style shows its
        // container at once.
        val buttonData = poiData?.videoAnchor?.poiAnchorButton
        buttonContainer?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
        textContainer?.let { ViewUtils.setGroupVisibility(View.GONE, it) }

        if (buttonData != null) {
            if (buttonData.style == PoiAnchorButtonStyle.BUTTON.value) {
                setTextOrHide(buttonTextView, buttonData.title ?: "")
                buttonContainer?.let { ViewUtils.setClickListener(it, ButtonClickListener(this, 203)) }
            }
            if (buttonData.style == PoiAnchorButtonStyle.TEXT.value) {
                textContainer?.let { ViewUtils.setGroupVisibility(View.VISIBLE, it) }
                setTextOrHide(textView, buttonData.title ?: "")
                textContainer?.let { ViewUtils.setClickListener(it, ButtonClickListener(this, 204)) }
            }
        }

        // The gesture detector tracks scrolls over the whole row, while interactionHandler gets
        // raw touches on the three tap targets.
        val gestureDetector = GestureDetector(getContext(), ScrollTrackingGestureListener(this))
        setOnTouchListener(GestureTouchListener(this, gestureDetector))

        suffixView?.setOnTouchListener(interactionHandler)
        buttonContainer?.setOnTouchListener(interactionHandler)
        textContainer?.setOnTouchListener(interactionHandler)

        // Usable row width is the screen width minus the container's horizontal padding; 1080 with
        // 24 on each side gives 1032. "Outer" widths below add each view's horizontal margins.
        val availableWidth = screenWidth - (container?.paddingStart ?: 0) - (container?.paddingEnd ?: 0)
        val iconWidth = ICON_SIZE + ViewSizeUtils.getHorizontalMargin(iconView)
        val titleWidth = ViewSizeUtils.measureWidth(titleView)
        val titleOuterWidth = ViewSizeUtils.measureWidth(titleView) + ViewSizeUtils.getHorizontalMargin(titleView)
        val suffixWidth = ViewSizeUtils.measureWidth(suffixView)
        val suffixOuterWidth = ViewSizeUtils.measureWidth(suffixView) + ViewSizeUtils.getHorizontalMargin(suffixView)
        val prefixOuterWidth = ViewSizeUtils.measureWidth(prefixView) + ViewSizeUtils.getHorizontalMargin(prefixView)
        val tagWidth = ViewSizeUtils.measureWidth(tagView)
        val tagOuterWidth = ViewSizeUtils.measureWidth(tagView) + ViewSizeUtils.getHorizontalMargin(tagView)
        val arrowOuterWidth = ViewSizeUtils.measureWidth(arrowView) + ViewSizeUtils.getHorizontalMargin(arrowView)
        val productIconWidth = ViewSizeUtils.measureWidth(productIconView)
        val productIconOuterWidth = ViewSizeUtils.measureWidth(productIconView) + ViewSizeUtils.getHorizontalMargin(productIconView)
        val countWidth = ViewSizeUtils.measureWidth(productCountView)
        val countOuterWidth = ViewSizeUtils.measureWidth(productCountView) + ViewSizeUtils.getHorizontalMargin(productCountView)

        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        val buttonInfo = poiData?.videoAnchor?.poiAnchorButton
        // The CTA container is measured with unspecified specs while still hidden, so its natural
        // width is known before it is revealed. A missing button gives 0.
        val resolvedEndWidth = when {
            buttonInfo != null && buttonInfo.style == PoiAnchorButtonStyle.BUTTON.value -> {
                buttonContainer?.measure(unspecified, unspecifiedSpec)
                IntUtils.orZero(buttonContainer?.measuredWidth)
            }
            buttonInfo != null && buttonInfo.style == PoiAnchorButtonStyle.TEXT.value -> {
                textContainer?.measure(unspecified, unspecifiedSpec)
                IntUtils.orZero(textContainer?.measuredWidth)
            }
            else -> 0
        }

        // Arguments are positional. availableWidth becomes maxWidth, iconWidth becomes
        // trailingWidth, prefixOuterWidth becomes prefixWidth, arrowOuterWidth becomes arrowWidth
        // and resolvedEndWidth becomes buttonWidth, as the rebuild below reads them back.
        anchorLayout = AnchorLayout(
            availableWidth, iconWidth, titleWidth, titleOuterWidth, suffixWidth, suffixOuterWidth,
            prefixOuterWidth, tagWidth, tagOuterWidth, arrowOuterWidth, productIconWidth,
            productIconOuterWidth, countWidth, countOuterWidth, resolvedEndWidth
        )

        // First fitting input. In the returned bounds, titleEnd is the title's outer width,
        // suffixStart the suffix's and suffixEnd the prefix's.
        var layout = measureContent()

        // A hide-list entry of 1000 drops the suffix group when the line would overflow
        val tooLongHideList = poiData?.videoAnchor?.tooLongHideList
        if (tooLongHideList != null) {
            for (hideValue in tooLongHideList) {
                if (hideValue == 1000) {
                    // Row total is title outer + suffix outer + prefix outer + icon outer. With
                    // max 1032 and 600, 300, 100 and 60, the total is 1060, so the suffix group is
                    // hidden and its widths zeroed. The break stops at the first matching entry,
                    // and other list values are ignored.
                    val totalMeasured = layout.titleEnd + layout.suffixStart + layout.suffixEnd + IntUtils.orZero(anchorLayout?.trailingWidth)
                    if (totalMeasured > IntUtils.orZero(anchorLayout?.maxWidth)) {
                        suffixView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
                        prefixView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
                        productCountView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
                        productIconView?.let { ViewUtils.setIconVisibility(it, View.GONE) }
                        anchorState.suffixState = AnchorShowState.NO_SHOW
                        layout = layout.copy(
                            suffixWidth = 0, suffixStart = 0, suffixEnd = 0,
                            productIconWidth = 0, productIconEnd = 0, countWidth = 0, countEnd = 0
                        )
                        break
                    }
                }
            }
        }

        // If the row still overflows, letter spacing tightens on title, suffix and count only.
        // Those three are re-measured, while max, icon, prefix, tag, arrow and button widths are
        // kept from the first pass. The content is then measured again.
        val layoutTotal = layout.titleEnd + layout.suffixStart + layout.suffixEnd + IntUtils.orZero(anchorLayout?.trailingWidth)
        if (layoutTotal > IntUtils.orZero(anchorLayout?.maxWidth)) {
            titleView?.letterSpacing = -0.04f
            suffixView?.letterSpacing = -0.04f
            productCountView?.letterSpacing = -0.04f
            val anchorLayoutInstance = anchorLayout
            anchorLayout = if (anchorLayoutInstance != null) {
                val layoutTitleWidth = ViewSizeUtils.measureWidth(titleView)
                val layoutTitleOuter = ViewSizeUtils.measureWidth(titleView) + ViewSizeUtils.getHorizontalMargin(titleView)
                val layoutSuffixWidth = ViewSizeUtils.measureWidth(suffixView)
                val layoutSuffixOuter = ViewSizeUtils.measureWidth(suffixView) + ViewSizeUtils.getHorizontalMargin(suffixView)
                val layoutProductWidth = ViewSizeUtils.measureWidth(productIconView)
                val layoutProductOuter = ViewSizeUtils.measureWidth(productIconView) + ViewSizeUtils.getHorizontalMargin(productIconView)
                val layoutCountWidth = ViewSizeUtils.measureWidth(productCountView)
                val layoutCountOuter = ViewSizeUtils.measureWidth(productCountView) + ViewSizeUtils.getHorizontalMargin(productCountView)
                AnchorLayout(
                    anchorLayoutInstance.maxWidth,
                    anchorLayoutInstance.trailingWidth,
                    layoutTitleWidth,
                    layoutTitleOuter,
                    layoutSuffixWidth,
                    layoutSuffixOuter,
                    anchorLayoutInstance.prefixWidth,
                    anchorLayoutInstance.tagWidth,
                    anchorLayoutInstance.tagOuterWidth,
                    anchorLayoutInstance.arrowWidth,
                    layoutProductWidth,
                    layoutProductOuter,
                    layoutCountWidth,
                    layoutCountOuter,
                    anchorLayoutInstance.buttonWidth
                )
            } else {
                null
            }
            layout = measureContent()
        }

        // Shrink title and suffix so that they fit next to the icon, the product count and the button
        if (titleView?.visibility == View.VISIBLE && suffixView?.visibility == View.VISIBLE || layout.iconEnd != 0) {
            // lineWidth is the space left for title plus suffix after prefix, icon, count, product
            // icon and button. For example, 1032 - 100 - 60 - 0 - 0 - 120 = 752.
            val lines = anchorLayout
            if (lines != null) {
                val titleMargin = ViewSizeUtils.getHorizontalMargin(titleView)
                val buttonSpace = layout.iconEnd
                val lineWidth = lines.maxWidth - layout.suffixEnd - lines.trailingWidth - layout.countEnd - layout.productIconEnd - buttonSpace
                if (layout.titleEnd + layout.suffixStart > lineWidth) {
                    // With a button and no visible suffix, the title is capped at lineWidth minus
                    // its margin, never below 0. With lineWidth 752 and margin 8, a 900-wide title
                    // is capped at 744.
                    if (buttonSpace > 0 && suffixView?.visibility != View.VISIBLE) {
                        val extraWidth = lineWidth - titleMargin
                        val adjustedWidth = if (extraWidth < 0) 0 else extraWidth
                        val clampedTitleWidth = Math.min(layout.titleWidth, adjustedWidth)
                        ViewSizeUtils.setMaxWidth(titleView, clampedTitleWidth)
                        layout = layout.copy(titleWidth = clampedTitleWidth, titleEnd = clampedTitleWidth + titleMargin)
                    } else if (layout.iconEnd > 0 && suffixView?.visibility == View.VISIBLE) {
                        // With a button and a visible suffix, the title must keep at least 100
                        // converted units. If less would remain, the suffix group is dropped and
                        // the title gets the whole row minus icon, button and its margin.
                        val minTitleWidth = toDimen(toPx(100))
                        val titleSpace = lineWidth - layout.suffixStart - titleMargin
                        if (titleSpace < minTitleWidth) {
                            suffixView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
                            prefixView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
                            productCountView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
                            productIconView?.let { ViewUtils.setIconVisibility(it, View.GONE) }
                            anchorState.suffixState = AnchorShowState.NO_SHOW
                            val extraWidth = lines.maxWidth - lines.trailingWidth - layout.iconEnd - titleMargin
                            val adjustedWidth = if (extraWidth < 0) 0 else extraWidth
                            val clampedTitleWidth = Math.min(layout.titleWidth, adjustedWidth)
                            ViewSizeUtils.setMaxWidth(titleView, clampedTitleWidth)
                            layout = layout.copy(
                                titleWidth = clampedTitleWidth, titleEnd = clampedTitleWidth + titleMargin,
                                suffixWidth = 0, suffixStart = 0, suffixEnd = 0,
                                productIconWidth = 0, productIconEnd = 0, countWidth = 0, countEnd = 0
                            )
                        } else {
                            // Enough room remains, so the title is capped at lineWidth minus the
                            // suffix's outer width and the title margin.
                            val clampedTitleWidth = Math.min(layout.titleWidth, titleSpace)
                            ViewSizeUtils.setMaxWidth(titleView, clampedTitleWidth)
                            layout = layout.copy(
                                titleWidth = clampedTitleWidth,
                                titleEnd = ViewSizeUtils.getHorizontalMargin(titleView) + clampedTitleWidth
                            )
                        }
                    } else {
                        // Without a button, lineWidth is split in half. The suffix goes first only
                        // when its outer width fits in half and the title's does not. For example,
                        // with lineWidth 800, suffix outer 300 and title 600, the suffix keeps
                        // min(inner width, 400) and the title gets the rest minus both margins.
                        val suffixOuter = layout.suffixStart
                        val titleOuter = layout.titleEnd
                        val halfWidth = lineWidth / 2
                        val firstView = if (suffixOuter <= halfWidth && halfWidth < titleOuter) suffixView else titleView
                        val firstWidth = Math.min(if (firstView == suffixView) layout.suffixWidth else layout.titleWidth, halfWidth)
                        if (firstWidth >= 0) {
                            ViewSizeUtils.setMaxWidth(firstView, firstWidth)
                            if (firstView == titleView) {
                                layout = layout.copy(titleWidth = firstWidth, titleEnd = firstWidth + ViewSizeUtils.getHorizontalMargin(firstView))
                            } else if (firstView == suffixView) {
                                layout = layout.copy(suffixWidth = firstWidth, suffixStart = firstWidth + ViewSizeUtils.getHorizontalMargin(firstView))
                            }
                        }
                        val secondView = if (firstView == suffixView) titleView else suffixView
                        val secondWidth = lineWidth - firstWidth - ViewSizeUtils.getHorizontalMargin(firstView) - ViewSizeUtils.getHorizontalMargin(secondView)
                        if (secondWidth >= 0) {
                            ViewSizeUtils.setMaxWidth(secondView, secondWidth)
                            if (secondView == titleView) {
                                layout = layout.copy(titleWidth = secondWidth, titleEnd = secondWidth + ViewSizeUtils.getHorizontalMargin(secondView))
                            } else if (secondView == suffixView) {
                                layout = layout.copy(suffixWidth = secondWidth, suffixStart = secondWidth + ViewSizeUtils.getHorizontalMargin(secondView))
                            }
                        }
                    }
                }
            }
        }

        // Final fitted widths, kept for onAnchorShow.
        contentBounds = layout

        val lines = anchorLayout
        val tagSegment: TagLineWidthData
        // Without a measured layout the comment anchor is hidden and the tag gets no width.
        if (lines == null) {
            commentAnchorView?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
            tagSegment = TagLineWidthData(0, 0)
        } else {
            val contentWidth = IntUtils.orZero(
                layout.titleEnd + layout.suffixStart + layout.suffixEnd + layout.countEnd +
                    layout.productIconEnd + layout.iconEnd + ViewSizeUtils.getHorizontalMargin(textContainer)
            )
            var tagSpace = 0
            // When a TEXT-style CTA is visible and a button width exists, tag space is the fitted
            // content width minus the arrow. Otherwise it is the row width minus icon, arrow and
            // button. A negative result leaves 0.
            if (lines.buttonWidth > 0 && textContainer?.visibility == View.VISIBLE && contentWidth > 0) {
                val remaining = contentWidth - lines.arrowWidth
                if (remaining >= 0) {
                    tagSpace = remaining
                }
            } else {
                val remaining = lines.maxWidth - lines.trailingWidth - lines.arrowWidth - lines.buttonWidth
                if (remaining >= 0) {
                    tagSpace = remaining
                }
            }
            val tagOuter = lines.tagOuterWidth
            // A tag wider than its space is capped at the space minus its own margin: space 200,
            // outer 260 and margin 16 give 184. Otherwise its full inner width is kept.
            if (tagOuter > tagSpace) {
                val clampedTagWidth = Math.min(tagSpace, tagOuter) - ViewSizeUtils.getHorizontalMargin(tagView)
                ViewSizeUtils.setMaxWidth(tagView, clampedTagWidth)
                tagSegment = TagLineWidthData(clampedTagWidth, clampedTagWidth)
            } else {
                val fullTagWidth = lines.tagWidth
                tagSegment = TagLineWidthData(fullTagWidth, fullTagWidth)
            }
        }
        tagSizeRange = tagSegment

        // Passes the pre-fit title, suffix and tag widths, then the post-fit title and suffix
        // widths and the tag cap; missing values become 0.
        applyLayout(
            IntUtils.orZero(anchorLayout?.titleWidth),
            IntUtils.orZero(anchorLayout?.suffixWidth),
            IntUtils.orZero(anchorLayout?.tagWidth),
            IntUtils.orZero(contentBounds?.titleWidth),
            IntUtils.orZero(contentBounds?.suffixWidth),
            tagSegment.tagMaxWidth
        )
        TaskTracer.endTrace(bindSpan, traceId, null, null)
        // The background is applied only once the page is not loading and the background gate is
        // off.
        if (!pageContext.isLoading() && !AnchorBackgroundGate.isEnabled()) {
            AnchorBackgroundHelper.applyBackground(findViewById(R.id.ato))
        }
    }

    // Fast repeated clicks return before anything else, including the interaction-state reset at
    // the end. Otherwise it sends the click event and navigates, both carrying the same CTA and
    // interaction params.
    override fun onAnchorClick(params: EventParams3, callback: (Boolean) -> Unit) {
        if (ClickGuard.isFastClick(this)) {
            return
        }
        val context = musicContext
        if (context != null) {
            val musicUrl = context.getMusicUrl()
            val enterFrom = if (!StringExt.isNotEmpty(musicUrl) || musicUrl == null) "video_anchor" else musicUrl
            val aweme = context.getAweme()
            val sessionId = context.getSessionId()
            // Expansion is sampled before the event is built, so the event and navigation report
            // the same state.
            val expanded = isCommentAnchorShown()
            val trackInfo = getTrackInfoJson() ?: ""
            val event = EventParams3()
            if (isCommentAnchorShown()) {
                val duration = expandDuration
                // expand_duration is added only when a like or favorite was timed and bindTime was
                // stamped.
                if (duration != -1L && bindTime != 0L) {
                    event.putLong(duration, "expand_duration")
                }
                if (StringExt.isNotEmpty(expandType)) {
                    event.putString("expand_type", expandType)
                }
            }
            val slideMethod = "slide"
            EventParamsExt.putParam(event, "anchor_interact_method", if (slideInteraction) "slide" else "click")
            event.putAllMap(getCtaMobParams())
            event.putAllMap(interactionHandler.getParams(poiData))
            // BTM params are keyed by the interaction handler's current btm state, so a tap on the
            // button and a tap on the row can report different values.
            val eventParamsMap = BtmParams.getParams(interactionHandler.state.btm, PageFinder.via(this))
            val btmParamsMap = eventParamsMap.filterValues { it != null }.mapValues { it.value.toString() }
            event.putAllMap(btmParamsMap)
            sendClickEvent(aweme, enterFrom, sessionId, null, false, expanded, trackInfo, event, AwS584S0100000_22(this, 842))

            // A missing POI struct or navigate target falls back to AnchorTrackParams.DEFAULT.
            val target = context.getAweme().poiDataStruct?.getAnchorNavigateTarget(false)
            val activity = context.getActivity()
            val targetAweme = context.getAweme()
            val targetSessionId = context.getSessionId()
            val targetExpanded = isCommentAnchorShown()
            // logExtra rules: null becomes "", an empty string passes through, and otherwise the
            // JSON gains the CTA and interaction params. If parsing fails, the raw string is kept.
            val rawLogExtra = getTrackInfoJson()
            val logExtra: String
            if (rawLogExtra == null) {
                logExtra = ""
            } else if (rawLogExtra.length != 0) {
                logExtra = runCatching<String?> {
                    val json = JSONObject(rawLogExtra)
                    for ((key, value) in getCtaMobParams()) {
                        json.put(key, value)
                    }
                    for ((key, value) in interactionHandler.getParams(poiData)) {
                        json.put(key, value)
                    }
                    ViewUtils.jsonToString(json)
                }.getOrDefault(rawLogExtra) ?: ""
            } else {
                logExtra = rawLogExtra
            }
            navigateToPoi(
                activity, this, targetAweme, enterFrom, targetSessionId, null, targetExpanded, null, logExtra,
                if (!slideInteraction) "click" else slideMethod, false,
                target ?: AnchorTrackParams.DEFAULT, interactionHandler.state.btm, AwS584S0100000_22(this, 843)
            )
        }
        // Runs even when nothing is bound, so the next touch starts from NORMAL.
        interactionHandler.state = InteractionState.NORMAL
    }

    override fun onUnbind() {
    }

    // Returns the server trackInfo unchanged unless the frequency map is non-empty, a track map
    // exists and the shown tags differ from the server list. In that case poi_info is rewritten as
    // the comma-joined mapped values of the shown tag types, skipping unmapped types. With types 3
    // and 7 and a map holding only "3" to "near", poi_info becomes "near". Returns null if
    // building the JSON fails.
    fun getTrackInfoJson(): String? {
        val trackInfo = poiData?.videoAnchor?.trackInfo
        val config = PoiCoreConfig.config
        val frequencyMap = config.poiAnchorSubTagFrequencyMap
        if (frequencyMap == null || frequencyMap.isEmpty()) {
            return trackInfo
        }
        val trackMap = config.poiAnchorTrackMap ?: return trackInfo
        // List equality compares element by element, so identical contents mean no rewrite.
        if (selectedSubTags == poiData?.videoAnchor?.subTags) {
            return trackInfo
        }
        val trackValues = ArrayList<String>()
        for (tag in selectedSubTags) {
            val value = trackMap[tag.type.toString()]
            if (value != null) {
                trackValues.add(value)
            }
        }
        val poiInfo = trackValues.joinToString(",")
        return runCatching {
            val json = if (trackInfo.isNullOrEmpty()) JSONObject() else JSONObject(trackInfo)
            json.remove("poi_info")
            json.put("poi_info", poiInfo)
            ViewUtils.jsonToString(json)
        }.getOrNull()
    }

    // True only when the comment anchor view is visible and the aweme's comment anchor has
    // sub-tags.
    fun isCommentAnchorShown(): Boolean {
        if (commentAnchorView?.visibility == View.VISIBLE) {
            val subTags = musicContext?.getAweme()?.poiDataStruct?.commentAnchor?.subTags
            if (ScreenWidthUtils.hasItems(subTags)) {
                return true
            }
        }
        return false
    }

    // Re-applies the stored widths (0 when nothing was bound), then sends the show event with the
    // same expand and CTA params that a click carries.
    fun onAnchorShow() {
        applyLayout(
            IntUtils.orZero(anchorLayout?.titleWidth),
            IntUtils.orZero(anchorLayout?.suffixWidth),
            IntUtils.orZero(anchorLayout?.tagWidth),
            IntUtils.orZero(contentBounds?.titleWidth),
            IntUtils.orZero(contentBounds?.suffixWidth),
            IntUtils.orZero(tagSizeRange?.tagMaxWidth)
        )
        val aweme = musicContext?.getAweme()
        val musicUrl = musicContext?.getMusicUrl()
        val enterFrom = if (!StringExt.isNotEmpty(musicUrl) || musicUrl == null) "video_anchor" else musicUrl
        val sessionId = musicContext?.getSessionId() ?: ""
        val trackInfo = getTrackInfoJson() ?: ""
        val event = EventParams3()
        if (isCommentAnchorShown()) {
            val duration = expandDuration
            if (duration != -1L && bindTime != 0L) {
                event.putLong(duration, "expand_duration")
            }
            if (StringExt.isNotEmpty(expandType)) {
                event.putString("expand_type", expandType)
            }
        }
        event.putAllMap(getCtaMobParams())
        anchorMakerDelegate.sendShowEvent(aweme, enterFrom, sessionId, trackInfo, event)
    }

    // Measures each child's inner and outer width. Note that suffixEnd holds the prefix view's
    // outer width. The button width comes from anchorLayout and is 0 before any layout exists.
    fun measureContent(): AnchorBounds {
        val titleWidth = ViewSizeUtils.measureWidth(titleView)
        val titleMeasured = ViewSizeUtils.measureWidth(titleView)
        val titleEnd = ViewSizeUtils.getHorizontalMargin(titleView) + titleMeasured
        val suffixWidth = ViewSizeUtils.measureWidth(suffixView)
        val suffixMeasured = ViewSizeUtils.measureWidth(suffixView)
        val suffixStart = ViewSizeUtils.getHorizontalMargin(suffixView) + suffixMeasured
        val prefixMeasured = ViewSizeUtils.measureWidth(prefixView)
        val suffixEnd = ViewSizeUtils.getHorizontalMargin(prefixView) + prefixMeasured
        val productIconWidth = ViewSizeUtils.measureWidth(productIconView)
        val productIconMeasured = ViewSizeUtils.measureWidth(productIconView)
        val productIconEnd = ViewSizeUtils.getHorizontalMargin(productIconView) + productIconMeasured
        val countWidth = ViewSizeUtils.measureWidth(productCountView)
        val countMeasured = ViewSizeUtils.measureWidth(productCountView)
        val countEnd = ViewSizeUtils.getHorizontalMargin(productCountView) + countMeasured
        val buttonWidth = IntUtils.orZero(anchorLayout?.buttonWidth)
        return AnchorBounds(
            titleWidth, titleEnd, suffixWidth, suffixStart, suffixEnd,
            productIconWidth, productIconEnd, countWidth, countEnd, buttonWidth
        )
    }

    // Skipped for product anchors with two or more products. Otherwise it needs a tag or a hidden
    // button to reveal, and it never restarts while a set is running.
    fun playAnimations() {
        val aweme = musicContext?.getAweme()
        val isProductAnchor = aweme?.poiDataStruct?.isProductAnchor == true
        val productIds = aweme?.poiDataStruct?.productIds
        val hasMultipleProducts = productIds != null && productIds.size >= 2
        if (isProductAnchor && hasMultipleProducts) {
            return
        }
        // The tag counts as something to reveal only when it is visible and the comment anchor is
        // not yet visible.
        val showTag = commentAnchorView?.visibility != View.VISIBLE && tagView?.visibility == View.VISIBLE
        val buttonInfo = poiData?.videoAnchor?.poiAnchorButton
        val showButton = buttonInfo != null && buttonInfo.style == PoiAnchorButtonStyle.BUTTON.value &&
            buttonContainer?.visibility != View.VISIBLE && buttonTextView?.visibility == View.VISIBLE
        if (!showTag && !showButton) {
            return
        }
        if (animatorSet?.isRunning == true) {
            return
        }
        animatorSet?.cancel()

        // The tag grows from 17 to 31 converted units over 300 ms. Its fade-in lasts 200 ms and
        // starts 100 ms after the set begins.
        val tagExpand = ValueAnimator.ofInt(toDimen(toPx(17)), toDimen(toPx(31)))
        tagExpand.duration = 300L
        tagExpand.interpolator = StandardInterpolator()
        tagExpand.addListener(AnimatorAdapter(this, 77))
        tagExpand.addUpdateListener(AnimatorUpdateListener2(this, 157))
        val tagFade = ObjectAnimator.ofFloat(commentAnchorView, "alpha", 0.0f, 1.0f)
        tagFade.duration = 200L
        tagFade.interpolator = LinearInterpolator()

        // The button grows from 0 to its measured width, with the same timing as the tag.
        val buttonExpand = ValueAnimator.ofInt(toDimen(toPx(0)), IntUtils.orZero(anchorLayout?.buttonWidth))
        buttonExpand.duration = 300L
        buttonExpand.interpolator = StandardInterpolator()
        buttonExpand.addListener(AnimatorAdapter(this, 78))
        buttonExpand.addUpdateListener(AnimatorUpdateListener2(this, 158))
        val buttonFade = ObjectAnimator.ofFloat(buttonContainer, "alpha", 0.0f, 1.0f)
        buttonFade.duration = 200L
        buttonFade.interpolator = LinearInterpolator()

        val set = AnimatorSet()
        if (showTag) {
            set.play(tagExpand)
            set.play(tagFade).after(100L)
        }
        if (showButton) {
            set.play(buttonExpand)
            set.play(buttonFade).after(100L)
        }
        // The end listener is told whether the button was part of this run.
        set.addListener(AnchorExpandAnimListener(this, showButton))
        set.start()
        animatorSet = set
    }

    override fun getAnchorType(): String {
        return anchorMakerDelegate.getAnchorType()
    }

    override fun navigateToPoi(context: Context?, view: View, aweme: Aweme, location: String, sessionId: String?, params: EventParams3?, isCommentOpen: Boolean, iconText: String?, iconSmall: String, iconLarge: String, isCompact: Boolean, targetMode: AnchorTrackParams, source: String, callback: (EventParams3) -> Unit) {
        anchorMakerDelegate.navigateToPoi(context, view, aweme, location, sessionId, params, isCommentOpen, iconText, iconSmall, iconLarge, isCompact, targetMode, source, callback)
    }

    override fun getAnchorString(count: Int): String? {
        return anchorMakerDelegate.getAnchorString(count)
    }

    override fun preloadFcpData(context: AbilityHost, protocol: FcpStandardPreloadProtocol) {
        anchorMakerDelegate.preloadFcpData(context, protocol)
    }

    override fun openPoiDetail(aweme: Aweme, location: String, sessionId: String?, isCommentOpen: Boolean, iconText: String, params: EventParams3?, pageFinder: PageFinder, callback: (EventParams3) -> Unit) {
        anchorMakerDelegate.openPoiDetail(aweme, location, sessionId, isCommentOpen, iconText, params, pageFinder, callback)
    }

    override fun getPreloadTasks(aweme: Aweme, location: String): Map<Class<out AbsFcpDataPreloadTask<*, *>>, () -> Any> {
        return anchorMakerDelegate.getPreloadTasks(aweme, location)
    }

    override fun applyLayout(prefixWidth: Int, gapA: Int, suffixWidth: Int, prefixStartPadding: Int, suffixStartPadding: Int, spacing: Int) {
        anchorMakerDelegate.applyLayout(prefixWidth, gapA, suffixWidth, prefixStartPadding, suffixStartPadding, spacing)
    }

    override fun updateAweme(aweme: Aweme?) {
        anchorMakerDelegate.updateAweme(aweme)
    }

    override fun sendTitleEvent(aweme: Aweme, location: String, sessionId: String?, isCompact: Boolean) {
        anchorMakerDelegate.sendTitleEvent(aweme, location, sessionId, isCompact)
    }

    override fun release() {
    }

    // Only a favorite mutation for the bound video's aid counts. It records "fav_video", times the
    // first signal and starts the reveal.
    override fun onFavoriteStateChanged(aid: String?, favorited: Boolean, type: StateChangeType?) {
        if (favorited && type == StateChangeType.MUTATION) {
            if (aid == musicContext?.getAweme()?.aid) {
                expandType = "fav_video"
                if (expandDuration == -1L) {
                    expandDuration = System.currentTimeMillis() - bindTime
                }
                playAnimations()
            }
        }
    }

    override fun getAnchorMobConfiguration(): AnchorMobConfig {
        return anchorMobConfig
    }

    // The event bus is always registered, but the collection notifier only when the agent is
    // enabled; detach repeats the same check so both calls stay paired.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusHelper.register(this)
        if (FavoriteStateAgentHolder.isEnabled()) {
            ServiceManager.get().getService(IAwemeCollectionStateNotifier::class.java).addSubscriber(this)
        }
    }

    // The bus, animations and pending click task are torn down here to mirror the registration in
    // onAttachedToWindow. The scope stays open so a re-attached view can launch again.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
        animatorSet?.cancel()
        updateJob?.cancel(null)
        if (FavoriteStateAgentHolder.isEnabled()) {
            ServiceManager.get().getService(IAwemeCollectionStateNotifier::class.java).removeSubscriber(this)
        }
    }

    @EventSubscriber
    fun onVideoEvent(event: VideoEvent?) {
        // Only type 54 uses the selected object as an Aweme; type 13 compares selected directly
        // against the bound aid.
        val aweme = event?.selected as? Aweme
        if (event != null) {
            // Event type 13 with user_digged of 1 returns here, so the type 54 check below never
            // runs for it. It carries the liked video's aid and counts only for the bound video.
            if (event.type == 13 && event.extras?.getInt("user_digged") == 1 &&
                event.selected != null && event.selected == musicContext?.getAweme()?.aid) {
                expandType = "like_video"
                if (expandDuration == -1L) {
                    expandDuration = System.currentTimeMillis() - bindTime
                }
                playAnimations()
                return
            }
        } else {
            return
        }
        // A favorite arrives as type 54 with collectStatus 1 for the bound video, and it times and
        // reveals the same way as a like.
        if (event.type == 54 && aweme != null && aweme.collectStatus == 1 && aweme.aid == musicContext?.getAweme()?.aid) {
            expandType = "fav_video"
            if (expandDuration == -1L) {
                expandDuration = System.currentTimeMillis() - bindTime
            }
            playAnimations()
        }
    }

    // Dark mode builds a background from a theme color with a stroke; light mode uses a drawable.
    // The color ints after ?: apply only when the context is null.
    fun setDarkMode(enabled: Boolean) {
        var textColor: Int
        var tintColor: Int
        if (enabled) {
            container?.let {
                val bgBuilder = BackgroundBuilder()
                bgBuilder.defaultColor = context?.let { ctx ->
                    ThemeAttrResolver2.resolveColor(R.attr.arf, ctx)
                }
                bgBuilder.strokeColorRes = toPx(4)
                it.background = bgBuilder.build(context)
            }
            textColor = context?.let { ctx ->
                ThemeAttrResolver2.resolveColor(R.attr.asw, ctx)
            } ?: -16777216
            tintColor = textColor
        } else {
            container?.setBackgroundResource(R.drawable.czh)
            textColor = context?.let { ctx ->
                ThemeAttrResolver2.resolveColor(R.attr.e5, ctx)
            } ?: -1
            tintColor = context?.let { ctx ->
                ThemeAttrResolver2.resolveColor(R.attr.e7, ctx)
            } ?: -1
        }
        titleView?.setTextColor(textColor)
        prefixView?.setTextColor(textColor)
        suffixView?.setTextColor(textColor)
        productCountView?.setTextColor(textColor)
        // suffixView is colored twice, and this later call with tintColor decides its final color.
        suffixView?.setTextColor(tintColor)
        productIconView?.setTintColor(textColor)
        arrowView?.setTintColor(textColor)
        tagView?.setTextColor(textColor)
        buttonTextView?.setTextColor(textColor)
    }

    // The value is cast to Boolean and used as the favorited flag.
    override fun onStateChanged(key: String?, value: Any?, type: StateChangeType?) {
        onFavoriteStateChanged(key, value as Boolean, type)
    }

    override fun sendClickEvent(aweme: Aweme, location: String, sessionId: String?, iconText: String?, isCommentOpen: Boolean, isCompact: Boolean, targetMode: String, params: EventParams3?, callback: (EventParams3) -> Unit) {
        anchorMakerDelegate.sendClickEvent(aweme, location, sessionId, iconText, isCommentOpen, isCompact, targetMode, params, callback)
    }

    // Icon edge length, converted once through toPx and toDimen.
    companion object {
        @JvmField
        val ICON_SIZE = toDimen(toPx(20))

        /**
         * Sets the text even when hiding, then hides the view for null or empty values and shows
         * it otherwise. A null view does nothing.
         */
        @JvmStatic
        fun setTextOrHide(view: TuxTextView?, value: String?) {
            view?.text = value
            if (TextUtils.isEmpty(value)) {
                if (view != null) {
                    ViewUtils.setVisibilityCompat(view, View.GONE)
                }
            } else if (view != null) {
                ViewUtils.setVisibilityCompat(view, View.VISIBLE)
            }
        }
    }
}
