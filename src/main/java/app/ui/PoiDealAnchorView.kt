/*
 * A feed anchor row for a place or product deal. showAnchor reads the POI data of the page
 * context's video and fills an icon, a title, a suffix or subtitle, an optional product count and
 * at most one sub-tag. It then measures the children against the screen width and tightens letter
 * spacing or caps text widths so the row fits. Most interface methods hand straight off to a
 * PoiAnchorMakerDelegate, while sendEvent, requestAnchorData and buildTrackInfo add the tracking
 * parameters. While the view is attached, like and favourite signals for the bound video play an
 * expand animation. musicPageContext and poiData, which showAnchor sets, are read by nearly every
 * other method.
 */
package app.ui

import Y.ALAdapterS11S0100000_13
import Y.ALAdapterS18S0100000_22
import Y.ATListenerS343S0200000_22
import Y.AUListenerS248S0100000_13

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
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
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.PoiDataStruct
import com.ss.android.ugc.aweme.poi.PoiSubTag
import com.ss.android.ugc.aweme.poi.anchor.PoiAnchorMakerDelegate
import com.ss.android.ugc.aweme.poi.experiment.PoiCoreConfig
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.standard.preload.FcpStandardPreloadProtocol
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS584S0100000_22

import org.json.JSONObject

class PoiDealAnchorView(context: Context) : ProgressFrameLayout(context), PoiFeedOperator, CollectStateSubscriber {

    /**
     * Icon sizes in pixels: 20 dp before the expand animation and 32 dp after it. showAnchor uses
     * both for the icon container's size and for the row's width budget. playExpandAnimation
     * animates between the same two dp values.
     */
    companion object {
        @JvmField
        val collapsedWidth = DimensionUtils.roundToPx(DpConverter.dpToPx(20))

        @JvmField
        val expandedWidth = DimensionUtils.roundToPx(DpConverter.dpToPx(32))
    }

    /**
     * Set only by a showAnchor call whose video has POI data. While it is null, sendEvent returns
     * true at once and requestAnchorData only resets the interaction mode.
     */
    @JvmField
    var musicPageContext: MusicPageContext? = null

    /**
     * The POI struct from the last successful bind. A bind whose video has no POI data returns
     * before this is assigned, so the earlier value stays.
     */
    @JvmField
    var poiData: PoiDataStruct? = null

    /**
     * Receives every call that this view forwards unchanged, and also supplies the label, mode,
     * text and preload tasks.
     */
    @JvmField
    val delegate = PoiAnchorMakerDelegate()

    /**
     * Main-thread scope that sendEvent's show coroutine is launched in.
     */
    @JvmField
    val scope = CoroutineScopes.mainScope()

    @JvmField
    val anchorMobConfig = AnchorMobConfig()

    /**
     * Holds one show state each for the icon, title, suffix and sub-tag. It is reset in init and
     * on each bind, then passed to AnchorEventHolder.reportShow in sendEvent.
     */
    @JvmField
    val anchorTracker: AnchorDisplayState = AnchorDisplayState(0)

    /**
     * The sub-tags actually shown, which is at most one after showAnchor. buildTrackInfo compares
     * it with the full sub-tag list to decide whether to rewrite poi_info.
     */
    @JvmField
    val subTagList = mutableListOf<PoiSubTag>()

    /**
     * Wall-clock time of the last sendEvent, not of the bind. firstInteractTime is measured from
     * it, and requestAnchorData sends expand_duration only when it is non-zero.
     */
    @JvmField
    var bindTime: Long = 0

    /**
     * Duration of the bound video, or 0 when the video is missing.
     */
    @JvmField
    var videoDuration = 0

    /**
     * Natural widths measured in showAnchor before any fitting. They are rebuilt once when letter
     * spacing is tightened.
     */
    @JvmField
    var measureResult: PoiSizeConfig? = null

    /**
     * Title, subtitle, suffix and count widths after fitting, stored at the end of showAnchor.
     */
    @JvmField
    var textLayout: PoiOffsetConfig? = null

    /**
     * Width allotted to the sub-tag line, either its natural width or a capped width.
     */
    @JvmField
    var iconLayout: TagLineWidthSnapshot? = null

    @JvmField
    val anchorLogger = TouchPreloadHandler(AnchorScene.VIDEO_ANCHOR)

    @JvmField
    val interactionHelper = PoiInteractionHelper()

    /**
     * Milliseconds from bindTime to the first like or favourite that triggers expansion. It stays
     * -1 until then and is only ever set once, because each setter first checks for -1.
     */
    @JvmField
    var firstInteractTime: Long = -1L

    /**
     * Read by requestAnchorData to report "slide" or "click" as the interaction method.
     */
    @JvmField
    var isSlide: Boolean = false

    /**
     * The show coroutine from sendEvent. It is cancelled before each relaunch and on detach, so at
     * most one runs.
     */
    @JvmField
    var job: LaunchedJob? = null

    /**
     * The running expand animation. Its isRunning state stops a second trigger from restarting it.
     */
    @JvmField
    var animatorSet: AnimatorSet? = null

    /**
     * Holds "like_video" or "fav_video", set by whichever event triggered the expansion.
     * requestAnchorData sends it as expand_type.
     */
    @JvmField
    var expandType: String? = null

    /**
     * System.nanoTime at the start of init, reported together with executionTime on each
     * showAnchor.
     */
    @JvmField
    var startTime: Long = -1L

    /**
     * Inflation time in microseconds. For example, 2,500,000 ns between the two readings gives
     * 2500.0.
     */
    @JvmField
    var executionTime: Double = -1.0

    // Child views
    @JvmField var contentContainer: ViewGroup? = null
    /**
     * Sized to a collapsedWidth square on each bind. playExpandAnimation sets its pivot before
     * animating.
     */
    @JvmField var iconContainer: ViewGroup? = null
    @JvmField var anchorIcon: SmartImageView? = null
    @JvmField var expandIcon: SmartImageView? = null
    @JvmField var titleText: TuxTextView? = null
    @JvmField var extraContainer: ViewGroup? = null
    @JvmField var tagContainer: ViewGroup? = null
    @JvmField var titleSuffixText: TuxTextView? = null
    @JvmField var subtitleText: TuxTextView? = null
    @JvmField var countText: TuxTextView? = null
    @JvmField var countIcon: TuxIconView? = null
    @JvmField var commentContainer: ViewGroup? = null
    @JvmField var subTagText: TuxTextView? = null
    @JvmField var arrowIcon: TuxIconView? = null

    /**
     * Inflates the layout into this view, looks up every child once, and times the work so
     * showAnchor can report it.
     */
    init {
        val nanoTime = System.nanoTime()
        startTime = nanoTime
        ViewUtils.inflate(R.layout.e77, ViewUtils.getInflater(context), this)
        contentContainer = findViewById(R.id.ato)
        iconContainer = findViewById(R.id.qgc)
        anchorIcon = findViewById(R.id.qga)
        expandIcon = findViewById(R.id.qfa)
        titleText = findViewById(R.id.qpu)
        extraContainer = findViewById(R.id.eke)
        tagContainer = findViewById(R.id.qpq)
        titleSuffixText = findViewById(R.id.qpr)
        subtitleText = findViewById(R.id.qps)
        countText = findViewById(R.id.qpt)
        countIcon = findViewById(R.id.qge)
        commentContainer = findViewById(R.id.qph)
        subTagText = findViewById(R.id.qpg)
        arrowIcon = findViewById(R.id.qgd)
        AnchorBackgroundHelper.applyStyle(4, contentContainer)
        if (nanoTime != -1L) {
            // Dividing nanoseconds by 1000.0 gives microseconds as a Double.
            executionTime = (System.nanoTime() - nanoTime) / 1000.0
        }
        // Starts the tracker clean before any bind.
        anchorTracker.reset()
        ViewBinder.bind(this, ComponentRegistry.componentProvider.value as ComponentProvider)
    }

    /**
     * Chooses the text shown in subtitleText. A non-empty transactionSuffix always wins. Otherwise
     * the plain suffix is used only when the anchor button has no title. When the button has a
     * title, the third branch returns the empty transactionSuffix, which yields "". For example,
     * transactionSuffix "" with button title "Book" gives "", and showAnchor then hides the suffix
     * and count views.
     */
    private val suffix: String
        get() {
            val poiDataStruct = poiData
            return if (!poiDataStruct?.videoAnchor?.transactionSuffix.isNullOrEmpty()) {
                poiData?.videoAnchor?.transactionSuffix.orEmpty()
            } else if (poiData?.videoAnchor?.poiAnchorButton?.title.isNullOrEmpty()) {
                poiData?.videoAnchor?.suffix.orEmpty()
            } else {
                poiData?.videoAnchor?.transactionSuffix.orEmpty()
            }
        }

    override fun preloadFcpData(owner: AbilityOwner, protocol: FcpStandardPreloadProtocol) {
        delegate.preloadFcpData(owner, protocol)
    }

    override fun onAnchorReset() {
    }

    override fun getAnchorLabel(): String {
        return delegate.getAnchorLabel()
    }

    /**
     * Always returns true, even when no page context is bound. It opens the POI detail through the
     * delegate, reports the show with anchor type "product" or "poi", and relaunches the show
     * coroutine.
     */
    override fun sendEvent(params: ParamsBuilder): Boolean {
        val pageContext = musicPageContext ?: return true
        // This is the reference time for firstInteractTime and for the expand_duration check.
        bindTime = System.currentTimeMillis()
        val aweme: Aweme = pageContext.getAweme()
        // The event type is the page's music URL when that is non-empty, and "video_anchor"
        // otherwise.
        val eventType = pageContext.getMusicUrl().takeIf { StringChecks.isNotEmpty(it) } ?: "video_anchor"
        val enterFrom = pageContext.getSessionId()
        val extraInfo = buildTrackInfo() ?: ""
        val tokenParams = BtmTokenHelper.buildBtmParams("c1480.d0", PageFinder.via(pageContext.getPageOwner()))
        // Null values are dropped and the rest are converted to strings before they are merged
        // into the caller's params.
        params.putAllMap(tokenParams.filterValues { it != null }.mapValues { it.value.toString() })
        this.openPoiDetail(aweme, eventType, enterFrom, false, extraInfo, params, PageFinder.via(pageContext.getPageOwner()), AwS584S0100000_22(this, 848))
        val isProduct = pageContext.getAweme().poiDataStruct?.isProductAnchor() == true
        val anchorType = if (isProduct) "product" else "poi"

        AnchorEventHolder.reportShow(anchorTracker, poiData?.typeLevel, anchorType)

        // The previous coroutine is cancelled first, so repeated calls leave only the newest
        // running.
        job?.cancel(null)
        job = CoroutineLauncher.launch(
            scope,
            null,
            null,
            PoiDealAnchorShowAnchorCoroutine(
                this,
                pageContext,
                null,
            ),
            3,
        )
        return true
    }

    /**
     * Binds the page's video POI data into the row and then fits the row to the screen width. Data
     * and visibility are set first because the measuring steps read the children's current text
     * and visibility. The same view may be bound again, so every state it sets is also reset on
     * each call.
     */
    override fun showAnchor(anchor: AnchorCommonStruct, pageContext: MusicPageContext, showMobAfterShow: Int, onComplete: () -> Unit) {
        // The cell tag for tracing comes from the challenge's RootCellCommonAbility. It is "" when
        // either the challenge or the ability is missing.
        val enterGid = pageContext.getChallenge()
        val cellTag2 = if (enterGid == null) {
            null
        } else {
            AbilityRegistry.getAbility(enterGid, RootCellCommonAbility::class.java, null)
        }
        val traceCellTag = if (enterGid != null && cellTag2 != null) cellTag2.getCellTag() ?: "" else ""

        // Reports the inflation timing captured in init. Both values are set there, so this runs
        // on every bind.
        if (executionTime != -1.0 && startTime != -1L) {
            TaskTracer.endTrace(
                TaskTracer.createTrace(
                    traceCellTag,
                    "PoiDealAnchorView",
                    "inflateView",
                ),
                traceCellTag,
                mapOf(
                    "execution_time" to executionTime.toString(),
                    "start_time" to startTime.toString(),
                ),
                null,
            )
        }

        val traceSpan = TaskTracer.createTrace(
            traceCellTag,
            "PoiDealAnchorView",
            "bindData",
        )

        val poiDataStruct = pageContext.getAweme().poiDataStruct
        // With no POI data, both this view and the content container are set to GONE (8). The
        // helper is told the old and new visibility, and nothing else is bound.
        if (poiDataStruct == null) {
            val originalVisibility = getVisibility()
            setVisibility(8)
            AttachInfoRecomputeHelper.onVisibilityChanged(originalVisibility, 8, this)
            contentContainer?.let {
                ViewUtils.setGroupVisibility(8, it)
            }
            return
        }
        poiData = poiDataStruct
        DebugLogger.log(DebugLogger.newBuilder().append(hashCode()).append(" bindData poiDataStruct=").append(poiData))
        this.anchorTracker.reset()
        val aweme: Aweme = pageContext.getAweme()
        musicPageContext = pageContext
        // Falls back to 0 when the video or its duration is missing.
        videoDuration = aweme.getVideo()?.duration ?: 0
        this.sendTitleEvent(aweme, "video_custom", pageContext.getSessionId(), true)
        // The icon starts collapsed, as a square collapsedWidth pixels on each side.
        val iconWidthPx = collapsedWidth
        iconContainer?.let { ColorParser3.setSize(iconWidthPx, iconWidthPx, it) }
        this.anchorTracker.iconState = AnchorShowState.POI_DATA
        // The icon source is chosen in order: the POI icon, then the icon of the video's first
        // POI-type anchor, then none. The tracker records which one was used as POI_DATA, FALLBACK
        // or NO_SHOW.
        var anchorIconUrl = poiData?.icon

        if (anchorIconUrl == null) {
            this.anchorTracker.iconState = AnchorShowState.FALLBACK
            val currentPageContext = musicPageContext
            anchorIconUrl = currentPageContext?.getAweme()?.anchors?.find { it.getType() == AnchorType.POI.TYPE }?.icon

            if (anchorIconUrl == null) {
                this.anchorTracker.iconState = AnchorShowState.NO_SHOW
            }
        }

        // Two loading paths depend on the experiment gate. In both, the expand icon prefers the
        // business thumbnail and falls back to the same icon URL.
        if (AnchorExperimentGate.isEnabled()) {
            val iconRequest = ImageRequestBuilder2("feed_detail", "poi_anchor", null)
            iconRequest.extraParams = ImageExtraParams(poiData?.poiId ?: "")
            musicPageContext?.getAweme()
            val jf = PoiAnchorIconHelper.createLoader(iconRequest, context, anchorIconUrl.toImageUrlModel())
            jf.into(anchorIcon)
            jf.load()

            val expandIconRequest = ImageRequestBuilder2("feed_detail", "poi_anchor_expand_icon", null)
            expandIconRequest.extraParams = ImageExtraParams(poiData?.poiId ?: "")
            musicPageContext?.getAweme()
            val jf1 = PoiAnchorIconHelper.createLoader(expandIconRequest, context, (poiData?.videoAnchor?.bizThumbnail ?: anchorIconUrl).toImageUrlModel())
            jf1.into(expandIcon)
            jf1.load()
        } else {
            val builder = ImageRequestFactory.create(anchorIconUrl.toImageUrlModel())
            builder.target = anchorIcon
            ViewUtils.submitImageRequest(builder)
            val builder2 = ImageRequestFactory.create((poiData?.videoAnchor?.bizThumbnail ?: anchorIconUrl).toImageUrlModel())
            builder2.target = expandIcon
            ViewUtils.submitImageRequest(builder2)
        }
        anchorIcon?.let { ViewUtils.setImageVisibility(0, it) }
        expandIcon?.let { ViewUtils.setImageVisibility(0, it) }
        // The expand icon is laid out but transparent, so only the anchor icon is seen until its
        // alpha is raised.
        expandIcon?.let { ViewUtils.setViewAlpha(it, 0.0f) }

        titleText?.let {
            // Product anchors show the video anchor title, and other anchors show the POI name.
            // Either falls back to "".
            it.text = if (poiData?.isProductAnchor() == true) poiData?.videoAnchor?.title ?: "" else poiData?.poiName ?: ""
        }

        if (titleText?.text?.length ?: 0 > 0) {
            this.anchorTracker.titleState = AnchorShowState.POI_DATA
        } else {
            this.anchorTracker.titleState = AnchorShowState.NO_SHOW
        }

        val currentSuffix = suffix
        // An empty suffix hides the suffix, subtitle, count text and count icon. Otherwise the
        // subtitle shows the suffix, and the count appears only for two or more product ids. For
        // example, three ids show "(3)", while one id hides the count.
        if (currentSuffix.isEmpty()) {
            titleSuffixText?.let { ViewUtils.setTextVisibility(it, 8) }
            subtitleText?.let { ViewUtils.setTextVisibility(it, 8) }
            countText?.let { ViewUtils.setTextVisibility(it, 8) }
            countIcon?.let { ViewUtils.setIconVisibility(it, 8) }
            this.anchorTracker.suffixState = AnchorShowState.NO_SHOW
        } else {
            subtitleText?.let { it.text = currentSuffix }
            val validProductIds = poiData?.productIds
            val poiDataForProduct = poiData

            if (poiDataForProduct != null && validProductIds != null && validProductIds.size >= 2) {
                val productCount = validProductIds.size
                countText?.let { it.text = "($productCount)" }
                countIcon?.let { ViewUtils.setIconVisibility(it, 0) }
                countText?.let { ViewUtils.setTextVisibility(it, 0) }
            } else {
                countIcon?.let { ViewUtils.setIconVisibility(it, 8) }
                countText?.let { ViewUtils.setTextVisibility(it, 8) }
            }

            titleSuffixText?.let { ViewUtils.setTextVisibility(it, 0) }
            subtitleText?.let { ViewUtils.setTextVisibility(it, 0) }
            this.anchorTracker.suffixState = AnchorShowState.POI_DATA
        }

        // The comment container starts hidden on each bind. This makes hasCommentSubTags false and
        // lets playExpandAnimation proceed, unless something else shows the container.
        commentContainer?.let { ViewUtils.setGroupVisibility(8, it) }
        // Copied into a new list so that removeAll below leaves poiData's own list untouched.
        val activeSubTags = poiData?.videoAnchor?.subTags?.let { ArrayList(it) }

        val featureFlagValue = PoiCoreConfig.config.poiAnchorSubTagFrequencyMap
        // Sub-tags are filtered only when the frequency-map config is present and non-empty.
        if (featureFlagValue != null && !featureFlagValue.isEmpty() && activeSubTags != null) {
            activeSubTags.removeAll(AwS584S0100000_22(this, 847))
        }

        // Clears the previous bind's tags before at most one new tag is added.
        subTagList.clear()
        this.anchorTracker.subTagState = AnchorShowState.NO_SHOW

        // Only the first remaining tag is shown, and it is hidden when its name is empty. It is
        // recorded in subTagList only when it ended up VISIBLE (0).
        val bestSubTag = activeSubTags?.firstOrNull()
        if (bestSubTag != null) {
            subTagText?.let {
                val tagName = bestSubTag.name ?: ""
                it.text = tagName
                ViewUtils.setTextVisibility(it, if (tagName.isEmpty()) 8 else 0)
            }
            if (subTagText?.visibility == 0) {
                subTagList.add(bestSubTag)
                this.anchorTracker.subTagState = AnchorShowState.POI_DATA
            }
        }

        if (poiData?.videoAnchor != null && poiData?.videoAnchor?.hasSubArrow == true) {
            arrowIcon?.let { ViewUtils.setIconVisibility(it, 0) }
        } else {
            arrowIcon?.let { ViewUtils.setIconVisibility(it, 8) }
        }
        // Touches on the whole view go through a gesture detector. Subtitle touches go to
        // interactionHelper, whose interactionMode supplies the btm value in requestAnchorData and
        // is reset to NORMAL there.
        val detector = GestureDetector(context, AnchorGestureListener(this, 2))
        setOnTouchListener(ATListenerS343S0200000_22(this, detector, 3))
        this.subtitleText?.setOnTouchListener(this.interactionHelper)
        // The width budget is the screen width minus the content container's horizontal padding.
        // For example, 1080 − 24 − 24 = 1032.
        val containerWidth = ScreenWidthUtils.getScreenWidth(context)
        val availableWidth = containerWidth - (contentContainer?.paddingStart ?: 0) - (contentContainer?.paddingEnd ?: 0)
        // Whatever their names, each ...TopMargin or ...LeftMargin value below holds a measured
        // width. Each ...BottomMargin or ...RightMargin value holds that width plus the view's
        // horizontal margins.
        val collapsedIconWidth = collapsedWidth + ColorParser3.horizontalMargin(iconContainer)
        val expandedIconWidth = expandedWidth + ColorParser3.horizontalMargin(iconContainer)
        val titleTopMargin = ColorParser3.measureWidth(titleText)
        val titleBottomMargin = ColorParser3.measureWidth(titleText) + ColorParser3.horizontalMargin(titleText)
        val subtitleTopMargin = ColorParser3.measureWidth(subtitleText)
        val subtitleBottomMargin = ColorParser3.measureWidth(subtitleText) + ColorParser3.horizontalMargin(subtitleText)
        val suffixRightMargin = ColorParser3.measureWidth(titleSuffixText) + ColorParser3.horizontalMargin(titleSuffixText)
        val subTagTopMargin = ColorParser3.measureWidth(subTagText)
        val subTagBottomMargin = ColorParser3.measureWidth(subTagText) + ColorParser3.horizontalMargin(subTagText)
        val arrowRightMargin = ColorParser3.measureWidth(arrowIcon) + ColorParser3.horizontalMargin(arrowIcon)
        val countIconLeftMargin = ColorParser3.measureWidth(countIcon)
        val countIconRightMargin = ColorParser3.measureWidth(countIcon) + ColorParser3.horizontalMargin(countIcon)
        val countTextLeftMargin = ColorParser3.measureWidth(countText)
        val countTextRightMargin = ColorParser3.measureWidth(countText) + ColorParser3.horizontalMargin(countText)
        // The fields are positional. By later use, they are availableWidth, collapsedIconWidth,
        // expandedIconWidth, title width and total, subtitle width and total, suffixTotalWidth,
        // subTagWidth, subTagTotalWidth, arrowTotalWidth, then the count icon and count text
        // widths and totals.
        measureResult = PoiSizeConfig(
            availableWidth,
            collapsedIconWidth,
            expandedIconWidth,
            titleTopMargin,
            titleBottomMargin,
            subtitleTopMargin,
            subtitleBottomMargin,
            suffixRightMargin,
            subTagTopMargin,
            subTagBottomMargin,
            arrowRightMargin,
            countIconLeftMargin,
            countIconRightMargin,
            countTextLeftMargin,
            countTextRightMargin,
        )

        // Measured after the visibility changes above, so the widths reflect what will be shown.
        var textMargins = measureTextLayout()
        // Code 1000: drop suffix and count when the whole line does not fit
        for (hideCode in poiData?.videoAnchor?.tooLongHideList ?: emptyList()) {
            if (hideCode.toInt() == 1000) {
                // The row sum is title, subtitle, suffix, expanded icon, count text and count
                // icon, with margins. For example, 500 + 300 + 120 + 96 + 60 + 40 = 1116, which is
                // more than 1032, so the suffix group is hidden.
                if (textMargins.titleTotalWidth + textMargins.subtitleTotalWidth + textMargins.suffixTotalWidth + measureResult?.expandedIconWidth.orZero() + textMargins.countTextTotalWidth + textMargins.countIconTotalWidth > measureResult?.availableWidth.orZero()) {
                    subtitleText?.let { ViewUtils.setTextVisibility(it, 8) }
                    titleSuffixText?.let { ViewUtils.setTextVisibility(it, 8) }
                    countText?.let { ViewUtils.setTextVisibility(it, 8) }
                    countIcon?.let { ViewUtils.setIconVisibility(it, 8) }
                    this.anchorTracker.suffixState = AnchorShowState.NO_SHOW
                    // The hidden views' widths are zeroed so the fitting below leaves them out.
                    // The title keeps its width.
                    textMargins = textMargins.copy(
                        subtitleWidth = 0,
                        subtitleTotalWidth = 0,
                        suffixTotalWidth = 0,
                        countIconWidth = 0,
                        countIconTotalWidth = 0,
                        countTextWidth = 0,
                        countTextTotalWidth = 0,
                    )
                    // Stops at the first code 1000 that hides the group.
                    break
                }
            }
        }
        // When the row is still too wide, the title, subtitle and count are tightened by −0.04 em
        // and re-measured. The rebuilt size config keeps the earlier suffix, sub-tag and arrow
        // widths.
        if (textMargins.titleTotalWidth + textMargins.subtitleTotalWidth + textMargins.suffixTotalWidth + measureResult?.expandedIconWidth.orZero() + textMargins.countTextTotalWidth + textMargins.countIconTotalWidth > measureResult?.availableWidth.orZero()) {
            titleText?.let { it.letterSpacing = -0.04f }
            subtitleText?.let { it.letterSpacing = -0.04f }
            countText?.let { it.letterSpacing = -0.04f }
            measureResult = measureResult?.let {
                PoiSizeConfig(
                    it.availableWidth,
                    it.collapsedIconWidth,
                    it.expandedIconWidth,
                    ColorParser3.measureWidth(titleText),
                    ColorParser3.measureWidth(titleText) + ColorParser3.horizontalMargin(titleText),
                    ColorParser3.measureWidth(subtitleText),
                    ColorParser3.measureWidth(subtitleText) + ColorParser3.horizontalMargin(subtitleText),
                    it.suffixTotalWidth,
                    it.subTagWidth,
                    it.subTagTotalWidth,
                    it.arrowTotalWidth,
                    ColorParser3.measureWidth(countIcon),
                    ColorParser3.measureWidth(countIcon) + ColorParser3.horizontalMargin(countIcon),
                    ColorParser3.measureWidth(countText),
                    ColorParser3.measureWidth(countText) + ColorParser3.horizontalMargin(countText),
                )
            }
            textMargins = measureTextLayout()
        }
        // The split below runs only when both the title and the subtitle are VISIBLE.
        val isTitleVisible = titleText?.visibility == 0 && subtitleText?.visibility == 0
        val sizeConfig = measureResult
        if (isTitleVisible && sizeConfig != null) {
            // Splits the remaining width between title and subtitle
            val maxTextWidth = sizeConfig.availableWidth - textMargins.suffixTotalWidth - sizeConfig.expandedIconWidth - textMargins.countTextTotalWidth - textMargins.countIconTotalWidth
            if ((textMargins.titleTotalWidth + textMargins.subtitleTotalWidth) > maxTextWidth) {
                // Here is a worked example. The budget is 1032 − 120 − 96 − 60 − 40 = 716, and the
                // half is 358. A subtitle of 290 (300 with margins) fits the half and the 500
                // title does not, so the subtitle is capped at min(290, 358) = 290. The title then
                // gets 716 − 290 − 10 − 8 = 408.
                val targetTotalWidth = maxTextWidth / 2
                // In every other case the title is capped first, at no more than half, and the
                // subtitle takes what is left.
                val broadestTarget = if (textMargins.subtitleTotalWidth <= targetTotalWidth && targetTotalWidth < textMargins.titleTotalWidth) subtitleText else titleText
                val minEasyPixels = Math.min(if (broadestTarget == subtitleText) textMargins.subtitleWidth else textMargins.titleWidth, targetTotalWidth)
                // A negative cap is skipped, and that view keeps its uncapped width.
                if (minEasyPixels >= 0) {
                    ColorParser3.setMaxWidth(broadestTarget, minEasyPixels)
                    if (broadestTarget == titleText) {
                        textMargins = textMargins.copy(titleWidth = minEasyPixels, titleTotalWidth = minEasyPixels + ColorParser3.horizontalMargin(broadestTarget))
                    } else if (broadestTarget == subtitleText) {
                        textMargins = textMargins.copy(subtitleWidth = minEasyPixels, subtitleTotalWidth = minEasyPixels + ColorParser3.horizontalMargin(broadestTarget))
                    }
                }
                val otherTarget = if (broadestTarget == subtitleText) titleText else subtitleText
                val freedWidth = maxTextWidth - minEasyPixels - ColorParser3.horizontalMargin(broadestTarget) - ColorParser3.horizontalMargin(otherTarget)
                if (freedWidth >= 0) {
                    ColorParser3.setMaxWidth(otherTarget, freedWidth)
                    if (otherTarget == titleText) {
                        textMargins = textMargins.copy(titleWidth = freedWidth, titleTotalWidth = freedWidth + ColorParser3.horizontalMargin(otherTarget))
                    } else if (otherTarget == subtitleText) {
                        textMargins = textMargins.copy(subtitleWidth = freedWidth, subtitleTotalWidth = freedWidth + ColorParser3.horizontalMargin(otherTarget))
                    }
                }
            }
        }
        textLayout = textMargins

        // Sets the sub-tag line width. When the expanded icon, the sub-tag and the arrow overflow,
        // the tag is capped at min(available − icon − arrow, tag total) minus its margins. For
        // example, 1032 − 96 − 40 = 896, and min(896, 950) − 8 = 888. Otherwise it keeps its
        // natural width.
        iconLayout = if (measureResult == null) {
            commentContainer?.let { ViewUtils.setGroupVisibility(8, it) }
            TagLineWidthSnapshot(0, 0)
        } else if (measureResult!!.expandedIconWidth + measureResult!!.subTagTotalWidth + measureResult!!.arrowTotalWidth > measureResult!!.availableWidth) {
            val validWidth = measureResult!!.availableWidth - measureResult!!.expandedIconWidth - measureResult!!.arrowTotalWidth
            val preferredWidth = Math.min(validWidth, measureResult!!.subTagTotalWidth) - ColorParser3.horizontalMargin(subTagText)
            ColorParser3.setMaxWidth(subTagText, preferredWidth)
            TagLineWidthSnapshot(preferredWidth, preferredWidth)
        } else {
            TagLineWidthSnapshot(measureResult!!.subTagWidth, measureResult!!.subTagWidth)
        }
        // Arguments in order: the natural title, subtitle and sub-tag widths, then the fitted
        // title and subtitle widths, then the sub-tag line width.
        reportLayoutWidths(
            measureResult?.titleWidth.orZero(),
            measureResult?.subtitleWidth.orZero(),
            measureResult?.subTagWidth.orZero(),
            textLayout?.titleWidth.orZero(),
            textLayout?.subtitleWidth.orZero(),
            iconLayout!!.lineWidth,
        )
        TaskTracer.endTrace(traceSpan, traceCellTag, null, null)
        // The background is applied only when the page is not loading and a background color is
        // held.
        if (!pageContext.isLoading() && !FcpBackgroundColorHolder.isEmpty()) {
            AnchorBackgroundHelper.applyBackground(contentContainer)
        }
    }

    /**
     * Fast repeat calls are dropped by the click throttle. It builds the click params, reports the
     * click and then navigates through the delegate. The interaction mode is reset to NORMAL
     * afterwards, even when no page context is bound.
     */
    override fun requestAnchorData(params: ParamsBuilder, onComplete: (Boolean) -> Unit) {
        if (ViewClickThrottle.isFastClick(this)) return
        musicPageContext?.let { page ->
            val eventType = page.getMusicUrl().takeIf { StringChecks.isNotEmpty(it) } ?: "video_anchor"
            val aweme = page.getAweme()
            val enterFrom = page.getSessionId()
            val hasSubTags = hasCommentSubTags()
            val extraInfo = buildTrackInfo() ?: ""
            val combinedParams = ParamsBuilder()
            // expand_duration and expand_type are sent only when the comment container is visible
            // and has sub-tags.
            if (hasCommentSubTags()) {
                if (firstInteractTime != -1L && bindTime != 0L) {
                    combinedParams.putLong(firstInteractTime, "expand_duration")
                }
                if (StringChecks.isNotEmpty(expandType)) {
                    combinedParams.putString("expand_type", expandType)
                }
            }
            MobParamsHelper.appendParam(combinedParams, "anchor_interact_method", if (isSlide) "slide" else "click")
            val interactionParams = interactionHelper.buildInteractionParams(poiData)
            combinedParams.putAllMap(interactionParams)

            val poiInfoParams = BtmTokenHelper.buildBtmParams(interactionHelper.interactionMode.btm, PageFinder.via(this))
            combinedParams.putAllMap(poiInfoParams.filterValues { it != null }.mapValues { it.value.toString() })

            this.reportAnchorClick(aweme, eventType, enterFrom, null, false, hasSubTags, extraInfo, combinedParams, AwS584S0100000_22(this, 844))
            val anchorNavigateTarget = page.getAweme().poiDataStruct?.getAnchorNavigateTarget(false)
            val hostActivity = page.getActivity()
            val currentAweme = page.getAweme()
            val currentEnterFrom = page.getSessionId()
            val currentHasSubTags = hasCommentSubTags()

            val trackInfo = buildTrackInfo()
            // Interaction params are merged into the track info JSON. Null becomes "" and an empty
            // string passes through. A value that fails to parse falls back to the unmerged track
            // info. For example, "not json" is returned unchanged.
            val safeExtraInfo: String = if (trackInfo == null) {
                ""
            } else if (trackInfo.isEmpty()) {
                trackInfo
            } else {
                runCatching {
                    val extraInfoJson = JSONObject(trackInfo)
                    for ((key, value) in interactionHelper.buildInteractionParams(poiData)) {
                        extraInfoJson.put(key, value)
                    }
                    ViewUtils.jsonToString(extraInfoJson)
                }.getOrDefault(trackInfo) ?: ""
            }
            this.navigateToPoi(hostActivity, this, currentAweme, eventType, currentEnterFrom, null, currentHasSubTags, null, safeExtraInfo, if (isSlide) "slide" else "click", false, anchorNavigateTarget ?: AnchorTrackParams.DEFAULT, interactionHelper.interactionMode.btm, AwS584S0100000_22(this, 845))
        }
        this.interactionHelper.interactionMode = InteractionMode.NORMAL
    }

    /**
     * Returns the video anchor's trackInfo unchanged unless three things hold: the frequency-map
     * config is non-empty, a track map exists, and the shown tags differ from the full sub-tag
     * list. In that case poi_info is replaced by the comma-joined track-map values of the shown
     * tags' types. For example, a shown tag of type 3 with map {"3": "x"} gives poi_info "x". An
     * empty shown list against a null full list gives poi_info "".
     */
    fun buildTrackInfo(): String? {
        val videoAnchor = poiData?.videoAnchor
        var extraInfo: String? = videoAnchor?.trackInfo
        val poiAnchorTrackMapUrlModel = PoiCoreConfig.config
        val poiAnchorSubTagFrequencyMapUrlModel = poiAnchorTrackMapUrlModel.poiAnchorSubTagFrequencyMap
        if (poiAnchorSubTagFrequencyMapUrlModel != null && !poiAnchorSubTagFrequencyMapUrlModel.isEmpty()) {
            val poiAnchorSubTagFrequencyMapUrlModel2 = poiAnchorTrackMapUrlModel.poiAnchorTrackMap ?: return extraInfo
            val poiDataStruct = poiData
            if (subTagList != poiDataStruct?.videoAnchor?.subTags) {
                val trackValues = mutableListOf<String>()
                for (subTagItem in subTagList) {
                    poiAnchorSubTagFrequencyMapUrlModel2[subTagItem.type.toString()]?.let { trackValues.add(it) }
                }
                val subTagFrequencyRank = trackValues.joinToString(",")
                val resultSubTag = runCatching {
                    val extraInfoJson = if (extraInfo.isNullOrEmpty()) JSONObject() else JSONObject(extraInfo)
                    extraInfoJson.remove("poi_info")
                    extraInfoJson.put("poi_info", subTagFrequencyRank)
                    ViewUtils.jsonToString(extraInfoJson)
                }.getOrNull()
                extraInfo = resultSubTag
            }
        }
        return extraInfo
    }

    /**
     * True only when the comment container is VISIBLE and the comment anchor's sub-tags pass
     * ScreenWidthUtils.hasSubTags.
     */
    fun hasCommentSubTags(): Boolean {
        commentContainer?.let {
            if (it.visibility == 0) {
                val pageContext = musicPageContext
                val aweme = pageContext?.getAweme()
                val subTags = aweme?.poiDataStruct?.commentAnchor?.subTags
                return ScreenWidthUtils.hasSubTags(subTags)
            }
        }
        return false
    }

    /**
     * Re-measures the text row. For the title, subtitle, count icon and count text it returns each
     * width and width plus margins. For the suffix it returns only width plus margins.
     */
    fun measureTextLayout(): PoiOffsetConfig {
        val titleTopMargin = ColorParser3.measureWidth(titleText)
        val titleBottomMargin = ColorParser3.measureWidth(titleText)
        val titleTotalBottomMargin = titleBottomMargin + ColorParser3.horizontalMargin(titleText)
        val subtitleTopMargin = ColorParser3.measureWidth(subtitleText)
        val subtitleBottomMargin = ColorParser3.measureWidth(subtitleText)
        val subtitleTotalBottomMargin = subtitleBottomMargin + ColorParser3.horizontalMargin(subtitleText)
        val suffixTopMargin = ColorParser3.measureWidth(titleSuffixText)
        val suffixBottomMargin = ColorParser3.horizontalMargin(titleSuffixText) + suffixTopMargin
        val countIconTopMargin = ColorParser3.measureWidth(countIcon)
        val countIconBottomMargin = ColorParser3.measureWidth(countIcon)
        val countIconTotalBottomMargin = countIconBottomMargin + ColorParser3.horizontalMargin(countIcon)
        val countTextTopMargin = ColorParser3.measureWidth(countText)
        val countTextBottomMargin = ColorParser3.measureWidth(countText)
        val countTextTotalBottomMargin = countTextBottomMargin + ColorParser3.horizontalMargin(countText)
        return PoiOffsetConfig(
            titleTopMargin,
            titleTotalBottomMargin,
            subtitleTopMargin,
            subtitleTotalBottomMargin,
            suffixBottomMargin,
            countIconTopMargin,
            countIconTotalBottomMargin,
            countTextTopMargin,
            countTextTotalBottomMargin,
        )
    }

    /**
     * Several guards come first. Nothing happens for a product anchor with two or more products,
     * when the comment container is visible, when the sub-tag is hidden, or while an expansion is
     * running. Otherwise three animators run together: one int animation from 20 to 32 dp over 300
     * ms, another from 17 to 31 dp, and a 200 ms fade-in of the comment container.
     */
    fun playExpandAnimation() {
        val pageContext = musicPageContext
        val aweme = pageContext?.getAweme()
        val isProduct: Boolean = aweme?.poiDataStruct?.isProductAnchor() == true
        val hasMultipleProducts: Boolean = run {
            val productIds = aweme?.poiDataStruct?.productIds
            if (productIds != null) {
                productIds.size >= 2
            } else {
                false
            }
        }
        if (isProduct && hasMultipleProducts) return
        val commentVisible: Boolean = this.commentContainer?.visibility == 0
        if (commentVisible) return
        if (subTagText?.visibility == 0) {
            val isAnimating: Boolean = this.animatorSet?.isRunning == true
            if (isAnimating) return
            this.animatorSet?.cancel()
            // Pivot values are in pixels, so this places the pivot at the container's left edge, 1
            // px from the top.
            iconContainer?.pivotX = 0.0f
            iconContainer?.pivotY = 1.0f
            val containerAnimator = ValueAnimator.ofInt(DimensionUtils.roundToPx(DpConverter.dpToPx(20)), DimensionUtils.roundToPx(DpConverter.dpToPx(32)))
            containerAnimator.duration = 300
            containerAnimator.interpolator = LinearInterpolator()
            containerAnimator.addListener(ALAdapterS11S0100000_13(this, 80))
            containerAnimator.addUpdateListener(AUListenerS248S0100000_13(this, 160))
            val textAnimator = ValueAnimator.ofInt(DimensionUtils.roundToPx(DpConverter.dpToPx(17)), DimensionUtils.roundToPx(DpConverter.dpToPx(31)))
            textAnimator.duration = 300
            textAnimator.interpolator = AnchorExpandInterpolator()
            textAnimator.addListener(ALAdapterS11S0100000_13(this, 79))
            textAnimator.addUpdateListener(AUListenerS248S0100000_13(this, 159))
            val commentAlphaAnimator = ObjectAnimator.ofFloat(commentContainer, "alpha", 0.0f, 1.0f)
            commentAlphaAnimator.duration = 200
            commentAlphaAnimator.interpolator = LinearInterpolator()
            val set = AnimatorSet()
            set.playTogether(containerAnimator, textAnimator, commentAlphaAnimator)
            set.addListener(ALAdapterS18S0100000_22(this, 5))
            set.start()
            animatorSet = set
        }
    }

    override fun getAnchorMode() = delegate.getAnchorMode()

    /**
     * The delegate receives every argument unchanged, including the completion callback.
     */
    override fun navigateToPoi(context: Context?, view: View?, aweme: Aweme, eventType: String, enterFrom: String, params: ParamsBuilder?, hasCommentSubTags: Boolean, logPb: String?, extra: String, clickMethod: String, isLive: Boolean, anchorTrackParams: AnchorTrackParams, btm: String?, onComplete: (ParamsBuilder) -> Unit) {
        delegate.navigateToPoi(context, view, aweme, eventType, enterFrom, params, hasCommentSubTags, logPb, extra, clickMethod, isLive, anchorTrackParams, btm, onComplete)
    }

    override fun getLocalizedText(type: Int) = delegate.getLocalizedText(type)

    override fun preloadFcpData2(owner: AbilityOwner, protocol: FcpStandardPreloadProtocol) {
        delegate.preloadFcpData2(owner, protocol)
    }

    override fun openPoiDetail(aweme: Aweme, eventType: String, enterFrom: String, isLive: Boolean, extra: String, params: ParamsBuilder, finder: PageFinder, onComplete: (ParamsBuilder) -> Unit) {
        delegate.openPoiDetail(aweme, eventType, enterFrom, isLive, extra, params, finder, onComplete)
    }

    override fun getPreloadTasks(aweme: Aweme, modelLoader: String) = delegate.getPreloadTasks(aweme, modelLoader)

    override fun reportLayoutWidths(imageWidth: Int, imageHeight: Int, textWidth: Int, textHeight: Int, maxIconWidth: Int, contentWidth: Int) {
        delegate.reportLayoutWidths(imageWidth, imageHeight, textWidth, textHeight, maxIconWidth, contentWidth)
    }

    override fun prefetchPoiData(aweme: Aweme) {
        delegate.prefetchPoiData(aweme)
    }

    override fun sendTitleEvent(aweme: Aweme, eventType: String, enterFrom: String, isLive: Boolean) {
        delegate.sendTitleEvent(aweme, eventType, enterFrom, isLive)
    }

    override fun onAnchorRelease() {
        delegate.onAnchorRelease()
    }

    /**
     * Expands only for a MUTATION that marks the currently bound video as a favourite.
     */
    override fun onFavoriteChanged(aid: String, isFavorite: Boolean, action: FavoriteAction) {
        if (isFavorite && action == FavoriteAction.MUTATION && aid == musicPageContext?.getAweme()?.aid) {
            expandType = "fav_video"
            if (firstInteractTime == -1L) firstInteractTime = System.currentTimeMillis() - bindTime
            playExpandAnimation()
        }
    }

    override fun getAnchorMobConfiguration(): AnchorMobConfig = anchorMobConfig

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listens for video events and, when favourite-state tracking is enabled, for
        // collection-state changes. Both are undone on detach.
        EventBusHelper.register(this)
        if (FavoriteStateAgentHolder.isEnabled()) {
            pluggableSpi(IAwemeCollectionStateNotifier::class.java)?.addSubscriber(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
        // Cancels the running animation and the show coroutine so neither outlives the window.
        animatorSet?.cancel()
        job?.cancel(null)
        if (FavoriteStateAgentHolder.isEnabled()) {
            pluggableSpi(IAwemeCollectionStateNotifier::class.java)?.removeSubscriber(this)
        }
    }

    @EventSubscriber
    fun onVideoEvent(event: VideoEvent?) {
        val eventData = event?.data
        val aweme = eventData as? Aweme
        // A type 13 event, which carries the liked video's aid, counts as a like only for the
        // currently bound video and with user_digged == 1. The return keeps the same event from
        // also being checked as a favourite.
        if (event != null && event.type == 13 && eventData != null && eventData == musicPageContext?.getAweme()?.aid) {
            if (event.extras?.getInt("user_digged") == 1) {
                expandType = "like_video"
                if (firstInteractTime == -1L) firstInteractTime = System.currentTimeMillis() - bindTime
                playExpandAnimation()
                return
            }
        }
        // A type 54 event expands only when its data is an Aweme with collectStatus 1 and the
        // bound video's aid.
        if (event?.type == 54 && aweme != null && aweme.collectStatus == 1 && aweme.aid == musicPageContext?.getAweme()?.aid) {
            expandType = "fav_video"
            if (firstInteractTime == -1L) firstInteractTime = System.currentTimeMillis() - bindTime
            playExpandAnimation()
        }
    }

    override fun onStateChanged(key: String, value: Any?, action: FavoriteAction) {
        // key is passed on as the aid. value must be a Boolean, because any other type or null
        // makes the cast throw.
        onFavoriteChanged(key, value as Boolean, action)
    }

    override fun reportAnchorClick(aweme: Aweme, eventType: String, enterFrom: String, logPb: String?, isLive: Boolean, hasCommentSubTags: Boolean, extra: String, params: ParamsBuilder, onComplete: (ParamsBuilder) -> Unit) {
        delegate.reportAnchorClick(aweme, eventType, enterFrom, logPb, isLive, hasCommentSubTags, extra, params, onComplete)
    }
}
