/*
 * Builds a bottom-aligned anchor card that inflates its layout into itself, looks up each child
 * view once and caches it, and switches among three call-to-action layouts. setCtaInfo picks the
 * state. State 2 shows a separate buy-text block beside the description. State 1 shows an inline
 * buy button that createWidthAnimator reveals by widening the content. Any other state shows no
 * call to action. updateLayoutByState rewrites constraint parameters only when they differ and, in
 * state 1, measures the button into buyButtonWidth. onMeasure and onLayout then derive the title's
 * maximum width from the screen width, and startAnimation, which needs setCtaInfo to have run
 * first, reads state and buyButtonWidth to decide what to animate.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.dependency.anchor.AnchorDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.commonfeed.CommonFeedDependService
import com.ss.android.ugc.aweme.ecommerce.model.AnchorPrivilegeItem
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.anchor.IAnchorDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.commonfeed.ICommonFeedDependService
import com.ss.android.ugc.aweme.feed.model.ECCtaInfo
import com.ss.android.ugc.aweme.feed.model.ECRGBAColor
import com.ss.android.ugc.tiktok.lite.R
import unnamed.AnchorPreloadGate
import unnamed.ExperimentGate
import unnamed.ProductImageGate

class AnchorCardView3(
    context: Context,
) : AnchorBaseView(context, null) {
    /**
     * The running widening animator, kept so that reset or a new createWidthAnimator call can
     * cancel it; its listeners clear it only while it still refers to that same animation.
     */
    private var widthAnimator: ValueAnimator? = null

    /**
     * Cancelled by reset while ProductImageGate is enabled.
     */
    private var imgAnimator: Animator? = null

    /**
     * Set on ACTION_DOWN when the press lands in the call-to-action zone and cleared on ACTION_UP
     * or ACTION_CANCEL; other classes can read it but cannot change it.
     */
    var clickedCtaZone: Boolean = false
        private set

    /**
     * Holds 0, ITEM_COUNT_1 or ITEM_COUNT_2 and is written only by setCtaInfo. Any other requested
     * value, or empty CTA text, becomes 0, which hides every call-to-action view.
     */
    private var state: Int = 0

    /**
     * Measured width of the inline button in state 1, and 0 otherwise and after reset. onMeasure
     * subtracts it from the title budget, and createWidthAnimator adds it to the content width,
     * measuring the button itself when this is 0.
     */
    private var buyButtonWidth: Int = 0
    /**
     * The title's maxWidth, captured the first time updateLayoutByState runs, before state 1 can
     * shrink it; restoreTitleMaxWidth returns the title to this value.
     */
    private var originalTitleMaxWidth: Int? = null
    /**
     * The last info passed to setCtaInfo; it supplies the button or buy text and the optional
     * colours, and a null value gives empty text and default colours.
     */
    private var ctaInfo: ECCtaInfo? = null
    /**
     * True from the moment createWidthAnimator commits to a widening until the animation ends or
     * is cancelled. It is also cleared by reset, by the state 1 layout, and when the target width
     * is no larger than the current one.
     */
    private var animating: Boolean = false

    /**
     * Created on the first onMeasure with ExperimentGate enabled and reused after that; it
     * receives the title width budget on every such measure.
     */
    private var measureHelper: AnchorTitleWidthHelper? = null

    private var imageCoverUrlLoaded: Boolean? = false

    /**
     * Normalised by setPrefixSuffixPriority so that null counts as true; onMeasure passes it to
     * the width helper.
     */
    private var prefixSuffixPriority: Boolean? = true

    /**
     * Built on first use, which is in onMeasure, long after init has inflated the layout, so that
     * every findViewById here resolves against the inflated children.
     */
    private val anchorViewHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AnchorViewHolder3(
            anchor = this,
            imgCoverView = findViewById(R.id.aqx),
            imgCoverContainer = findViewById(R.id.ar5),
            imgView = findViewById(R.id.ar3),
            imgContainer = findViewById(R.id.ar4),
            titleView = findViewById(R.id.au6),
            suffixView = findViewById(R.id.atj),
        )
    }
    /**
     * Each ...FromXml property below follows the same pattern: the first read looks the child up
     * by id and caches it, later reads return the cache, and the setter replaces the cached view,
     * so all later reads in this class use the assigned view instead.
     */
    private var contentViewCache: ConstraintLayout? = null
    var anchorContentFromXml: ConstraintLayout
        get() = contentViewCache ?: findViewById<ConstraintLayout>(R.id.aqm).also { contentViewCache = it }
        set(value) {
            contentViewCache = value
        }
    private var descViewCache: LinearLayout? = null
    var anchorDescFromXml: LinearLayout
        get() = descViewCache ?: findViewById<LinearLayout>(R.id.aqn).also { descViewCache = it }
        set(value) {
            descViewCache = value
        }
    private var extensionContainerViewCache: ConstraintLayout? = null
    var anchorExtensionContainerFromXml: ConstraintLayout
        get() = extensionContainerViewCache ?: findViewById<ConstraintLayout>(R.id.aqq).also { extensionContainerViewCache = it }
        set(value) {
            extensionContainerViewCache = value
        }
    private var buyButtonViewCache: AnchorBuyButton? = null
    var anchorBuyButtonFromXml: AnchorBuyButton
        get() = buyButtonViewCache ?: findViewById<AnchorBuyButton>(R.id.aqg).also { buyButtonViewCache = it }
        set(value) {
            buyButtonViewCache = value
        }
    private var buyTextContainerViewCache: ConstraintLayout? = null
    var anchorBuyTextContainerFromXml: ConstraintLayout
        get() = buyTextContainerViewCache ?: findViewById<ConstraintLayout>(R.id.aqi).also { buyTextContainerViewCache = it }
        set(value) {
            buyTextContainerViewCache = value
        }
    private var buyTextDivViewCache: View? = null
    var anchorBuyTextDivFromXml: View
        get() = buyTextDivViewCache ?: findViewById<View>(R.id.aqj).also { buyTextDivViewCache = it }
        set(value) {
            buyTextDivViewCache = value
        }
    private var buyTextViewCache: TuxTextView? = null
    var anchorBuyTextFromXml: TuxTextView
        get() = buyTextViewCache ?: findViewById<TuxTextView>(R.id.aqh).also { buyTextViewCache = it }
        set(value) {
            buyTextViewCache = value
        }
    private var bubbleImgViewCache: SmartImageView? = null
    var anchorBubbleImgFromXml: SmartImageView
        get() = bubbleImgViewCache ?: findViewById<SmartImageView>(R.id.aqc).also { bubbleImgViewCache = it }
        set(value) {
            bubbleImgViewCache = value
        }
    private var imgViewCache: TuxIconView? = null
    var anchorImgFromXml: TuxIconView
        get() = imgViewCache ?: findViewById<TuxIconView>(R.id.ar3).also { imgViewCache = it }
        set(value) {
            imgViewCache = value
        }
    private var imgContainerViewCache: FrameLayout? = null
    var anchorImgContainerFromXml: FrameLayout
        get() = imgContainerViewCache ?: findViewById<FrameLayout>(R.id.ar4).also { imgContainerViewCache = it }
        set(value) {
            imgContainerViewCache = value
        }
    private var productImgViewCache: SmartImageView? = null
    var anchorProductImgFromXml: SmartImageView
        get() = productImgViewCache ?: findViewById<SmartImageView>(R.id.asw).also { productImgViewCache = it }
        set(value) {
            productImgViewCache = value
        }
    private var titleViewCache: TuxTextView? = null
    var anchorTitleFromXml: TuxTextView
        get() = titleViewCache ?: findViewById<TuxTextView>(R.id.au6).also { titleViewCache = it }
        set(value) {
            titleViewCache = value
        }
    private var titleDivViewCache: TuxTextView? = null
    var anchorTitleDivFromXml: TuxTextView
        get() = titleDivViewCache ?: findViewById<TuxTextView>(R.id.au7).also { titleDivViewCache = it }
        set(value) {
            titleDivViewCache = value
        }
    private var sufTitleDivViewCache: TuxTextView? = null
    var anchorSufTitleDivFromXml: TuxTextView
        get() = sufTitleDivViewCache ?: findViewById<TuxTextView>(R.id.ati).also { sufTitleDivViewCache = it }
        set(value) {
            sufTitleDivViewCache = value
        }
    private var sufTitleViewCache: TuxTextView? = null
    var anchorSufTitleFromXml: TuxTextView
        get() = sufTitleViewCache ?: findViewById<TuxTextView>(R.id.ath).also { sufTitleViewCache = it }
        set(value) {
            sufTitleViewCache = value
        }
    private var preTitleViewCache: TuxTextView? = null
    var anchorPreTitleFromXml: TuxTextView
        get() = preTitleViewCache ?: findViewById<TuxTextView>(R.id.ask).also { preTitleViewCache = it }
        set(value) {
            preTitleViewCache = value
        }
    private var iconMoreViewCache: TuxIconView? = null
    var anchorIconMoreFromXml: TuxIconView
        get() = iconMoreViewCache ?: findViewById<TuxIconView>(R.id.ar2).also { iconMoreViewCache = it }
        set(value) {
            iconMoreViewCache = value
        }
    private var privilegeFirstViewCache: AnchorPrivilegeView? = null
    var anchorPrivilegeFirstFromXml: AnchorPrivilegeView
        get() = privilegeFirstViewCache ?: findViewById<AnchorPrivilegeView>(R.id.asr).also { privilegeFirstViewCache = it }
        set(value) {
            privilegeFirstViewCache = value
        }
    private var privilegeSecondViewCache: AnchorPrivilegeView? = null
    var anchorPrivilegeSecondFromXml: AnchorPrivilegeView
        get() = privilegeSecondViewCache ?: findViewById<AnchorPrivilegeView>(R.id.ass).also { privilegeSecondViewCache = it }
        set(value) {
            privilegeSecondViewCache = value
        }
    private var privilegeDivViewCache: View? = null
    var anchorPrivilegeDivFromXml: View
        get() = privilegeDivViewCache ?: findViewById<View>(R.id.asq).also { privilegeDivViewCache = it }
        set(value) {
            privilegeDivViewCache = value
        }
    private var suffixViewCache: TuxTextView? = null
    var anchorSuffixFromXml: TuxTextView
        get() = suffixViewCache ?: findViewById<TuxTextView>(R.id.atj).also { suffixViewCache = it }
        set(value) {
            suffixViewCache = value
        }
    private var promotionFlowViewCache: ConstraintLayout? = null
    var anchorPromotionFlowFromXml: ConstraintLayout
        get() = promotionFlowViewCache ?: findViewById<ConstraintLayout>(R.id.asz).also { promotionFlowViewCache = it }
        set(value) {
            promotionFlowViewCache = value
        }
    /**
     * Updated by setPrivilegeItems only with non-blank text, so a null or blank value keeps
     * whatever was stored before.
     */
    var promotionStyleInfo: String? = null

    /**
     * The overrides and internal accessors below expose cached children under the names the base
     * class and helpers expect.
     */
    override val bubbleIconView: SmartImageView
        get() = anchorBubbleImgFromXml

    override val iconView: TuxIconView
        get() = anchorImgFromXml

    internal val buyButton: AnchorBuyButton
        get() = anchorBuyButtonFromXml

    internal val imgCoverIconView: SmartImageView
        get() = anchorProductImgFromXml

    /**
     * Reads live visibility; setPreTitle makes the prefix visible when it is given non-empty text.
     */
    internal fun getIsPrefixShown(): Boolean = anchorPreTitleFromXml.visibility == View.VISIBLE

    internal fun getIsSuftitleShown(): Boolean = anchorSufTitleFromXml.visibility == View.VISIBLE

    // First: whether the title is ellipsized; second: number of visible title characters.
    internal val titleShowStateInfo: Pair<Boolean, Int>
        get() {
            // lineCount is 0 before the title has been laid out, so an unmeasured title reports
            // not ellipsized with 0 visible characters.
            val lineCount = anchorTitleFromXml.lineCount
            if (lineCount <= 0) {
                return Pair(false, 0)
            }
            // The layout can be null even with lines counted; in that case the whole text length
            // is reported as visible.
            val layout = anchorTitleFromXml.layout
            if (layout != null) {
                // Only the last line is checked for ellipsis. For example, a 30-character title
                // with 8 ellipsized characters yields (true, 22).
                val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
                if (ellipsisCount > 0) {
                    return Pair(true, anchorTitleFromXml.text.length - ellipsisCount)
                }
            }
            return Pair(false, anchorTitleFromXml.text.length)
        }

    init {
        // The dependency service comes either from MonsterPluginSwitch's plugin factory, with the
        // lookup timed and reported together with whether an instance was returned, or from the
        // service registry. The same choice is repeated below for each service this view needs.
        val anchorDependencyService = if (MonsterPluginSwitch.isEnabled()) {
            ECommerceService.Companion.initialize()
            val startTimeMs = SystemClock.elapsedRealtime()
            val instance = AnchorDependencyService.createIAnchorDependencyServicebyMonsterPlugin(false)
            EcomSaasReporter.reportTiming(
                startTimeMs,
                1,
                IAnchorDependencyService::class.java.name,
                instance?.let { it::class.java.name },
                instance != null,
            )
            instance
        } else {
            ECommerceService.Companion.initialize()
            ECommerceService.registry.getService(IAnchorDependencyService::class.java)
        }
        // The preloader path is used only when the service enables it and an activity can be found
        // from the context; otherwise the layout is inflated directly and attached to this view.
        // Every cached lookup below depends on this inflation happening first.
        if (anchorDependencyService.anchorInflaterOptEnable() && TuxDialogHelper.findActivity(context) != null) {
            ViewPreloader.inflateLayout(R.layout.ahm, TuxDialogHelper.findActivity(context), this, true)
        } else {
            View.inflate(context, R.layout.ahm, this)
        }
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Wrap-content size with bottom gravity keeps the card at the bottom of a FrameLayout
        // parent.
        layoutParams.gravity = Gravity.BOTTOM
        AnchorViewTracker.register(this)
        setLayoutParams(layoutParams)
        val commonFeedDependService = if (MonsterPluginSwitch.isEnabled()) {
            ECommerceService.Companion.initialize()
            val startTimeMs = SystemClock.elapsedRealtime()
            val instance = CommonFeedDependService.createICommonFeedDependServicebyMonsterPlugin(false)
            EcomSaasReporter.reportTiming(
                startTimeMs,
                1,
                ICommonFeedDependService::class.java.name,
                instance?.let { it::class.java.name },
                instance != null,
            )
            instance
        } else {
            ECommerceService.Companion.initialize()
            ECommerceService.registry.getService(ICommonFeedDependService::class.java)
        }
        // Gives the content container a background with radius 4 through the feed service.
        commonFeedDependService.tryAnchorChangeBackgroundWithRadiusV2(
            findViewById(
                R.id.aqm,
            ),
            4,
        )
        val recycleDependencyService = if (MonsterPluginSwitch.isEnabled()) {
            ECommerceService.Companion.initialize()
            val startTimeMs = SystemClock.elapsedRealtime()
            val instance = AnchorDependencyService.createIAnchorDependencyServicebyMonsterPlugin(false)
            EcomSaasReporter.reportTiming(
                startTimeMs,
                1,
                IAnchorDependencyService::class.java.name,
                instance?.let { it::class.java.name },
                instance != null,
            )
            instance
        } else {
            ECommerceService.Companion.initialize()
            ECommerceService.registry.getService(IAnchorDependencyService::class.java)
        }
        // Passes the inflated content and its layout id to the recycle hook with a callback that
        // does nothing.
        recycleDependencyService.tryAnchorInflaterOptRecycleEnable(
            anchorContentFromXml,
            R.layout.ahm,
            { _, _ ->
            },
        )
        if (AnchorPreloadGate.isEnabled()) {
            // With AnchorPreloadGate enabled, the content can never be wider than the screen.
            anchorContentFromXml.maxWidth = AnchorBizUtils.getScreenWidth(getContext())
        }
    }

    /**
     * Binds each non-null item to its own slot, and a null item leaves its slot as it was. The
     * divider is shown only when both items are present.
     */
    override fun setPrivilegeItems(
        first: AnchorPrivilegeItem?,
        second: AnchorPrivilegeItem?,
        promotionStyleInfo: String?,
    ) {
        first?.let {
            anchorPrivilegeFirstFromXml.bindItem(it, false, null, null)
        }
        second?.let {
            anchorPrivilegeSecondFromXml.bindItem(it, false, null, null)
            if (first != null) {
                anchorPrivilegeDivFromXml.setVisibility(View.VISIBLE)
            }
        }
        if (promotionStyleInfo != null && promotionStyleInfo.isNotBlank()) {
            this.promotionStyleInfo = promotionStyleInfo
        }
    }

    /**
     * Always shows the description block. A null title keeps the current title text, and the
     * prefix is then handled by setPreTitle.
     */
    override fun setTitles(
        title: CharSequence?,
        preTitle: CharSequence?,
    ) {
        anchorDescFromXml.setVisibility(View.VISIBLE)
        title?.let {
            anchorTitleFromXml.setText(it)
        }
        setPreTitle(preTitle)
    }

    override fun setPreTitle(preTitle: CharSequence?) {
        // Null or empty prefixes return early without hiding a prefix that is already shown.
        if (preTitle.isNullOrEmpty()) {
            return
        }
        anchorPreTitleFromXml.setText(preTitle)
        // With AnchorPreloadGate off, a layout pass is requested on a later turn of the message
        // loop, after the new text is set.
        if (!AnchorPreloadGate.isEnabled()) {
            post {
                requestLayout()
            }
        }
        anchorPreTitleFromXml.setVisibility(View.VISIBLE)
        anchorTitleDivFromXml.setVisibility(View.VISIBLE)
    }

    /**
     * Only an explicit false turns the priority off; true and null both store true.
     */
    fun setPrefixSuffixPriority(priority: Boolean?) {
        prefixSuffixPriority = priority != false
    }

    fun setImageCoverUrlLoaded(loaded: Boolean?) {
        imageCoverUrlLoaded = loaded
    }

    fun setSufTitle(sufTitle: CharSequence?) {
        // The suffix title appears only when ExperimentGate is enabled and the text is non-empty;
        // otherwise the views stay as they were.
        if (sufTitle.isNullOrEmpty() || !ExperimentGate.isEnabled()) {
            return
        }
        anchorSufTitleFromXml.setText(sufTitle)
        anchorSufTitleFromXml.setVisibility(View.VISIBLE)
        anchorSufTitleDivFromXml.setVisibility(View.VISIBLE)
    }

    override fun setSuffix(anchorCount: Int) {
        // Counts of 0 or 1 leave the suffix and the more icon unchanged. A count of 3 produces the
        // text " (3)" from a pooled builder.
        if (anchorCount > 1) {
            anchorSuffixFromXml.setText(
                StringBuilderPool.release(StringBuilderPool.acquire().append(" (").append(anchorCount).append(')')),
            )
            anchorSuffixFromXml.setVisibility(View.VISIBLE)
            anchorIconMoreFromXml.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Returns the card to its pre-animation form for the current state, which this method keeps.
     */
    fun reset() {
        animating = false
        buyButtonWidth = 0
        // Cancelling a started animator runs its cancel listener while widthAnimator still points
        // at it, so width, flag and field are cleared there too. The next lines cover an animator
        // that never started.
        widthAnimator?.cancel()
        widthAnimator = null
        val content = anchorContentFromXml
        // The layout parameters are reassigned only when the width is not already WRAP_CONTENT, so
        // no layout request is made when nothing changed.
        if (content.layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            content.layoutParams = content.layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // With ProductImageGate enabled, the icon goes back to 20dp square and full opacity, and
        // the product image is hidden.
        if (ProductImageGate.isEnabled()) {
            imgAnimator?.cancel()
            anchorImgFromXml.layoutParams = anchorImgFromXml.layoutParams.apply {
                width = 20.dpToPx()
                height = 20.dpToPx()
            }
            anchorImgFromXml.alpha = 1f
            anchorProductImgFromXml.hideView()
        }
        anchorPromotionFlowFromXml.hideView()
        anchorDescFromXml.setVisibility(View.VISIBLE)
        // Re-applies the current state. In state 1 this re-measures the button, because
        // buyButtonWidth was just set to 0.
        updateLayoutByState()
    }

    fun startAnimation() {
        // Without privilege text, only state 1 animates, and it starts at once. With privilege
        // text, the animation waits for the promotion flow and then runs only if the state is 1 at
        // that moment.
        var needPrivilege = true
        val hasPriItem =
            anchorPrivilegeFirstFromXml.privilegeText.hasText() || anchorPrivilegeSecondFromXml.privilegeText.hasText()
        if (!hasPriItem) {
            needPrivilege = false
            if (state != ITEM_COUNT_1) {
                return
            }
        }
        // Sets the view's pivot to its bottom-left corner.
        pivotX = 0.0f
        pivotY = height.toFloat()
        if (!needPrivilege && state == ITEM_COUNT_1) {
            val animatorSet = AnimatorSet()
            // listOfNotNull drops the width animator when a widening is already running or the
            // content would not grow, so the fade can still run alone.
            val animators = listOfNotNull(createWidthAnimator(), createButtonFadeAnimator())
            animatorSet.playTogether(*animators.toTypedArray())
            // Starting on a later message-loop turn lets pending layout changes apply before the
            // first frame.
            post {
                animatorSet.start()
            }
            return
        }

        val promotionFlow = anchorPromotionFlowFromXml
        // Runs once the promotion flow has been laid out.
        promotionFlow.awaitPreDrawDetach {
            if (state == ITEM_COUNT_1) {
                AnimatorSet().apply {
                    playTogether(*listOfNotNull(createWidthAnimator(), createButtonFadeAnimator()).toTypedArray())
                    start()
                }
            }
        }
    }

    fun updateLayoutByState() {
        val content = anchorContentFromXml
        val desc = anchorDescFromXml
        val extensionContainer = anchorExtensionContainerFromXml
        val buyWithSuffixView = anchorBuyButtonFromXml
        val buyTextContainer = anchorBuyTextContainerFromXml
        val buyTextDivV = anchorBuyTextDivFromXml
        val buyTextV = anchorBuyTextFromXml
        val titleV = anchorTitleFromXml
        val promotionFlow = anchorPromotionFlowFromXml
        // Captured once, so later state changes always restore to the width the title had before
        // any state 1 shrink.
        if (originalTitleMaxWidth == null) {
            originalTitleMaxWidth = titleV.maxWidth
        }

        when (state) {
            // State 2 places the buy text block beside the description and hides the inline
            // button.
            ITEM_COUNT_2 -> {
                buyButtonWidth = 0
                restoreTitleMaxWidth(titleV)
                val extensionParams = extensionContainer.layoutParams as? ConstraintLayoutParams
                val descParams = desc.layoutParams as? ConstraintLayoutParams
                // Both sets of parameters must be ConstraintLayout parameters; otherwise the
                // constraint changes are skipped and only the margins and visibilities below
                // apply.
                if (extensionParams != null && descParams != null) {
                    val flowParams = promotionFlow.layoutParams as? ConstraintLayoutParams
                    val descId = desc.id
                    var extensionChanged = false
                    var descChanged = false
                    var flowChanged = false
                    // The extension container is centred vertically on the description and starts
                    // at its end. The value -1 matches ConstraintLayout's unset value.
                    if (
                        extensionParams.topToTop != descId ||
                        extensionParams.bottomToBottom != descId ||
                        extensionParams.verticalBias != 0.5f ||
                        extensionParams.topToBottom != CONSTRAINT_NONE ||
                        extensionParams.bottomToTop != CONSTRAINT_NONE ||
                        extensionParams.startToEnd != descId
                    ) {
                        extensionParams.topToBottom = CONSTRAINT_NONE
                        extensionParams.bottomToTop = CONSTRAINT_NONE
                        extensionParams.topToTop = descId
                        extensionParams.bottomToBottom = descId
                        extensionParams.verticalBias = 0.5f
                        extensionParams.startToEnd = descId
                        extensionChanged = true
                    }
                    // PACKED is 2, ConstraintLayout's packed chain style, so the description and
                    // extension sit together.
                    if (descParams.horizontalChainStyle != PACKED) {
                        descParams.horizontalChainStyle = PACKED
                        descChanged = true
                    }
                    // The promotion flow's end is moved from the extension container to the
                    // parent, because 0 is ConstraintLayout's parent id. Its maximum width and end
                    // margin are removed.
                    if (flowParams != null && (
                            flowParams.endToStart == extensionContainer.id ||
                                flowParams.matchConstraintMaxWidth != 0 ||
                                flowParams.marginEnd != 0
                            )
                    ) {
                        flowParams.endToStart = CONSTRAINT_NONE
                        flowParams.endToEnd = CONSTRAINT_PARENT_TOP
                        flowParams.matchConstraintMaxWidth = 0
                        flowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        flowParams.marginEnd = 0
                        flowChanged = true
                    }
                    // Parameters are written back only when they changed, since assigning layout
                    // parameters requests a new layout.
                    if (extensionChanged) {
                        extensionContainer.layoutParams = extensionParams
                    }
                    if (descChanged) {
                        desc.layoutParams = descParams
                    }
                    if (flowChanged) {
                        promotionFlow.layoutParams = flowParams
                    }
                }
                desc.setDescMarginEnd(0)
                extensionContainer.resetExtensionMarginEnd()
                buyTextContainer.setVisibility(View.VISIBLE)
                // The buy text block is centred vertically in the parent at a fixed height of
                // 20dp.
                val buyTextContainerParams = buyTextContainer.layoutParams as? ConstraintLayoutParams
                if (buyTextContainerParams != null) {
                    val textContainerHeight = 20.dpToPx()
                    if (
                        buyTextContainerParams.topToTop != CONSTRAINT_PARENT_TOP ||
                        buyTextContainerParams.bottomToBottom != CONSTRAINT_PARENT_BOTTOM ||
                        buyTextContainerParams.verticalBias != 0.5f ||
                        buyTextContainerParams.topToBottom != CONSTRAINT_NONE ||
                        buyTextContainerParams.bottomToTop != CONSTRAINT_NONE ||
                        buyTextContainerParams.height != textContainerHeight
                    ) {
                        buyTextContainerParams.topToBottom = CONSTRAINT_NONE
                        buyTextContainerParams.bottomToTop = CONSTRAINT_NONE
                        buyTextContainerParams.topToTop = CONSTRAINT_PARENT_TOP
                        buyTextContainerParams.bottomToBottom = CONSTRAINT_PARENT_BOTTOM
                        buyTextContainerParams.verticalBias = 0.5f
                        buyTextContainerParams.height = textContainerHeight
                        buyTextContainer.layoutParams = buyTextContainerParams
                    }
                }
                extensionContainer.setVisibility(View.VISIBLE)
                buyWithSuffixView.hideView()
                buyTextDivV.setVisibility(View.VISIBLE)
                buyTextV.setVisibility(View.VISIBLE)
                // Missing info or missing text shows an empty string rather than leaving the old
                // text.
                buyTextV.setText(ctaInfo?.text ?: "")
                // The text is white unless the info provides a complete colour; toArgbColor
                // returns null when any channel is missing.
                val ctaTextColor = ctaInfo?.standAloneTextColor?.toArgbColor()
                if (ctaTextColor != null) {
                    buyTextV.setTextColor(ctaTextColor)
                } else {
                    buyTextV.setTextColor(Color.WHITE)
                }
            }
            // State 1 prepares the inline button but keeps it hidden; createWidthAnimator makes it
            // visible and fades it in.
            ITEM_COUNT_1 -> {
                // Undoes the state 2 constraints and leaves 6dp between the description and the
                // button.
                extensionContainer.resetDescConstraints(desc)
                desc.setDescMarginEnd(6.dpToPx())
                extensionContainer.resetExtensionMarginEnd()
                animating = false
                buyButtonWidth = 0
                restoreTitleMaxWidth(titleV)
                buyTextContainer.hideView()
                extensionContainer.hideView()
                buyWithSuffixView.alpha = 1f
                buyWithSuffixView.hideView()
                buyTextDivV.hideView()
                buyTextV.hideView()
                buyWithSuffixView.setText(ctaInfo?.text ?: "")
                buyWithSuffixView.styleBuyButton()
                // The button is made INVISIBLE and opaque only for this measurement, and its
                // earlier visibility and alpha are put back right after.
                val originalVisibility = buyWithSuffixView.visibility
                val originalAlpha2 = buyWithSuffixView.alpha
                if (originalVisibility == View.GONE) {
                    buyWithSuffixView.visibility = View.INVISIBLE
                }
                buyWithSuffixView.alpha = 1f
                // An unspecified width with an exact 20dp height measures the button's natural
                // single-line width.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED,
                )
                val heightSpec = View.MeasureSpec.makeMeasureSpec(
                    20.dpToPx(),
                    View.MeasureSpec.EXACTLY,
                )
                buyWithSuffixView.measure(widthSpec, heightSpec)
                val measuredButtonWidth = buyWithSuffixView.measuredWidth
                buyWithSuffixView.alpha = originalAlpha2
                buyWithSuffixView.visibility = originalVisibility
                buyButtonWidth = measuredButtonWidth
                if (!ExperimentGate.isEnabled()) {
                    // Without ExperimentGate, the title gives up the button's width, clamped at 0.
                    // An original max width of 600 with an 80px button gives 520, and a 700px
                    // button gives 0. With the gate on, onMeasure budgets the width instead.
                    val targetTextViewMaxWidth = (originalTitleMaxWidth ?: titleV.maxWidth).minus(measuredButtonWidth).let {
                        if (it < 0) 0 else it
                    }
                    titleV.maxWidth = targetTextViewMaxWidth
                }
                val cornerRadius = 2.dpToPxF()
                val backgroundColor = ctaInfo?.buttonBackgroundColor?.toArgbColor()
                val textColor = ctaInfo?.buttonTextColor?.toArgbColor()
                // Theme attributes give the default colours, and if they are missing the fallbacks
                // are translucent white (alpha 33) and white.
                var defaultBgColor = ThemeAttrResolver2.resolveColorAttr(R.attr.yt, getContext()) ?: Color.argb(33, 255, 255, 255)
                var defaultTextColor = ThemeAttrResolver2.resolveColorAttr(R.attr.ys, getContext()) ?: Color.WHITE
                // The custom colours apply only as a pair; a background colour without a text
                // colour, or the reverse, is ignored.
                if (backgroundColor != null && textColor != null) {
                    defaultBgColor = backgroundColor
                    defaultTextColor = textColor
                }
                // A rectangle with 2dp rounded corners filled with the chosen background colour.
                val gradientDrawable: Drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    this.cornerRadius = cornerRadius
                    setColor(defaultBgColor)
                }
                buyWithSuffixView.background = gradientDrawable
                val buttonBackground = buyWithSuffixView.background
                // The background was just set to a GradientDrawable, so the pressed foreground
                // always gets the same 2dp radius.
                if (buttonBackground is GradientDrawable) {
                    buttonBackground.cornerRadius = cornerRadius
                    buyWithSuffixView.setPressedForeground(cornerRadius)
                }
                buyWithSuffixView.setTextColor(defaultTextColor)
                buyWithSuffixView.gravity = Gravity.CENTER
                buyWithSuffixView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
            }
            else -> {
                buyButtonWidth = 0
                extensionContainer.resetDescConstraints(desc)
                desc.setDescMarginEnd(0)
                extensionContainer.resetExtensionMarginEnd()
                restoreTitleMaxWidth(titleV)
                buyTextContainer.hideView()
                extensionContainer.hideView()
                buyWithSuffixView.alpha = 1f
                buyWithSuffixView.hideView()
                buyTextDivV.hideView()
                buyTextV.hideView()
            }
        }
        requestLayout()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // These corrections run only with ExperimentGate off. With it on, onMeasure budgets the
        // title through the width helper.
        if (!ExperimentGate.isEnabled()) {
            if (AnchorPreloadGate.isEnabled()) {
                // The title width is the screen width minus the row's fixed parts. For example,
                // 1080 − (48 content padding + 60 icon + 12 description margin) − (0 title padding
                // + 200 prefix + 20 divider + 8 + 8 end margins) gives 724. Negative results
                // become 0.
                val screenWidth = AnchorBizUtils.getScreenWidth(getContext())
                val contentPadding = (anchorContentFromXml?.paddingStart ?: 0) + (anchorContentFromXml?.paddingEnd ?: 0)
                val imgWidth = anchorImgFromXml?.let { iv -> iv.measuredWidth } ?: 0
                val descMargin = anchorDescFromXml?.layoutParams?.let { it as? ViewGroup.MarginLayoutParams }?.marginStart ?: 0
                val padding = (anchorTitleFromXml?.paddingStart ?: 0) + (anchorTitleFromXml?.paddingEnd ?: 0)
                val preTitleWidth = anchorPreTitleFromXml?.let { iv -> iv.measuredWidth } ?: 0
                val preTitleMargins = (anchorPreTitleFromXml?.paddingStart ?: 0) + (anchorPreTitleFromXml?.paddingEnd ?: 0)
                val preTitleDivWidth = anchorTitleDivFromXml?.let { iv -> iv.measuredWidth } ?: 0
                val preTitleDivMargins = (anchorTitleDivFromXml?.paddingStart ?: 0) + (anchorTitleDivFromXml?.paddingEnd ?: 0)
                val preTitleMarginEnd = anchorPreTitleFromXml?.layoutParams?.let { it as? ViewGroup.MarginLayoutParams }?.marginEnd ?: 0
                val preTitleDivMarginEnd = anchorTitleDivFromXml?.layoutParams?.let { it as? ViewGroup.MarginLayoutParams }?.marginEnd ?: 0
                val calculatedWidth = screenWidth -
                    (contentPadding + imgWidth + descMargin) -
                    (padding + preTitleWidth + preTitleMargins + preTitleDivWidth + preTitleDivMargins + preTitleMarginEnd + preTitleDivMarginEnd)
                val targetTextMaxWidth = if (calculatedWidth < 0) 0 else calculatedWidth
                // The title is updated and a new layout requested only when the width differs, so
                // the second pass finds it unchanged and the cycle stops. With AnchorPreloadGate
                // on, this replaces whatever maxWidth updateLayoutByState set.
                val titleWidthChanged = (anchorTitleFromXml?.maxWidth != targetTextMaxWidth)
                if (titleWidthChanged) {
                    anchorTitleFromXml?.maxWidth = targetTextMaxWidth
                    anchorTitleFromXml?.requestLayout()
                }
            }
            // The boolean setting defaults to true when absent. It caps the promotion flow at the
            // screen width minus content padding, icon and flow start margin, for example 1080 −
            // (48 + 60 + 12) = 960.
            if (SettingsManager.getInstance().getBooleanValue("ec_sv_should_use_aligned_anchor_second_line_width", true)) {
                val screenWidth = AnchorBizUtils.getScreenWidth(getContext())
                val contentPadding = (anchorContentFromXml?.paddingStart ?: 0) + (anchorContentFromXml?.paddingEnd ?: 0)
                val imgWidth = anchorImgFromXml?.let { iv -> iv.measuredWidth } ?: 0
                val flowMargin = anchorPromotionFlowFromXml?.layoutParams?.let { it as? ViewGroup.MarginLayoutParams }?.marginStart ?: 0
                val calculatedWidth = screenWidth - (contentPadding + imgWidth + flowMargin)
                val targetFlowMaxWidth = if (calculatedWidth < 0) 0 else calculatedWidth
                if (anchorPromotionFlowFromXml?.maxWidth != targetFlowMaxWidth) {
                    anchorPromotionFlowFromXml?.maxWidth = targetFlowMaxWidth
                    anchorPromotionFlowFromXml?.requestLayout()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With ExperimentGate off, measuring is left entirely to the base class.
        if (!ExperimentGate.isEnabled()) {
            return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        val content = anchorContentFromXml
        // The icon width comes from the previous measure pass, so it is 0 until this view has been
        // measured once.
        val iconHolder: View? = if (ProductImageGate.isEnabled()) {
            anchorImgContainerFromXml
        } else {
            anchorImgFromXml
        }
        val iconWidth = iconHolder?.measuredWidth ?: 0
        val desc = anchorDescFromXml
        val screenWidth = AnchorBizUtils.getScreenWidth(getContext())
        // The budget is the screen width minus content padding, icon and the description's start
        // and end margins, for example 1080 − (48 + 60) − 12 − 6 = 954.
        val targetTitleWidth = screenWidth - (content.paddingStart + content.paddingEnd + iconWidth) - (desc.layoutParams?.let { it as? ViewGroup.MarginLayoutParams }?.marginStart ?: 0) -
            (desc.layoutParams?.let { it as? ViewGroup.MarginLayoutParams }?.marginEnd ?: 0)

        if (measureHelper == null) {
            measureHelper = AnchorTitleWidthHelper(anchorViewHolder)
        }

        val budgetWidth = buyButtonWidth
        // The button width is taken off only in state 1 while no widening is running. With an 80px
        // button the example above becomes 874; during the widening the full 954 is kept.
        val finalWidth = if (state == ITEM_COUNT_1 && !animating && budgetWidth > 0) {
            targetTitleWidth - budgetWidth
        } else {
            targetTitleWidth
        }
        val width = finalWidth.coerceAtLeast(0)
        measureHelper?.updateMaxWidth(width, prefixSuffixPriority != false)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN decides the flag; move events keep it, and up or cancel clear it after
        // the base class has handled them.
        val isActionDown = event != null && event.action == MotionEvent.ACTION_DOWN
        if (isActionDown && state > 0) {
            // States above 0 hit-test a zone view. State 1 uses the extension container. State 2
            // uses the buy text block, or the extension container when that block is not shown.
            clickedCtaZone = when (state) {
                ITEM_COUNT_1 -> {
                    val zoneView = anchorExtensionContainerFromXml
                    if (zoneView.isShown) {
                        val loc = IntArray(2)
                        zoneView.getLocationInWindow(loc)
                        if (RtlUtils3.isRtl()) {
                            // Under right-to-left layout, a press at or left of the zone's right
                            // edge counts.
                            event!!.rawX <= (loc[0] + zoneView.width)
                        } else {
                            // In left-to-right layout, any press at or right of the zone's left
                            // edge counts. A zone starting at 700 accepts a rawX of 720 and
                            // rejects 650.
                            event!!.rawX >= loc[0]
                        }
                    } else {
                        false
                    }
                }

                ITEM_COUNT_2 -> {
                    var zoneView = anchorBuyTextContainerFromXml
                    if (!zoneView.isShown) {
                        zoneView = anchorExtensionContainerFromXml
                    }
                    if (zoneView.isShown) {
                        val loc = IntArray(2)
                        zoneView.getLocationInWindow(loc)
                        if (RtlUtils3.isRtl()) {
                            event!!.rawX <= (loc[0] + zoneView.width)
                        } else {
                            event!!.rawX >= loc[0]
                        }
                    } else {
                        false
                    }
                }

                else -> false
            }
        } else if (isActionDown) {
            clickedCtaZone = false
        }
        // The flag is copied as a tag onto every ancestor before the base class handles the event,
        // on every event and not only on down.
        var parentView = parent as? View
        while (parentView != null) {
            parentView.setTag(R.id.e_x, clickedCtaZone)
            parentView = parentView.parent as? View
        }
        val result = super.onTouchEvent(event)
        // After the gesture ends, the flag and every ancestor tag are reset to false, so the next
        // gesture starts clean.
        if (event != null && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
            clickedCtaZone = false
            parentView = parent as? View
            while (parentView != null) {
                parentView.setTag(R.id.e_x, false)
                parentView = parentView.parent as? View
            }
        }
        return result
    }

    /**
     * Stores the info, keeps the state only if it is 1 or 2 and the info has non-empty text, and
     * then rebuilds the layout. For example, (1, info with empty text) gives 0, and (3, any info)
     * gives 0.
     */
    fun setCtaInfo(state: Int, info: ECCtaInfo?) {
        ctaInfo = info
        this.state = state.takeIf {
            it == ITEM_COUNT_1 || it == ITEM_COUNT_2
        }?.takeIf {
            !info?.text.isNullOrEmpty()
        } ?: 0
        anchorDescFromXml.setVisibility(View.VISIBLE)
        updateLayoutByState()
    }

    /**
     * Before the first updateLayoutByState the target is null, and the title is left as it is.
     */
    private fun restoreTitleMaxWidth(titleTextView: TuxTextView) {
        val target = originalTitleMaxWidth
        if (target != null && titleTextView.maxWidth != target) {
            titleTextView.maxWidth = target
        }
    }

    /**
     * Called on the extension container. It centres that container vertically in its parent,
     * detaches its start from the description, and sets the description's chain to spread (0 in
     * ConstraintLayout). This undoes the constraints from state 2.
     */
    private fun ConstraintLayout.resetDescConstraints(desc: LinearLayout) {
        val contentParams = layoutParams as? ConstraintLayoutParams ?: return
        val descParams = desc.layoutParams as? ConstraintLayoutParams ?: return
        var contentChanged = false
        var descChanged = false
        if (
            contentParams.topToTop != CONSTRAINT_PARENT_TOP ||
            contentParams.bottomToBottom != CONSTRAINT_PARENT_BOTTOM ||
            contentParams.verticalBias != 0.5f ||
            contentParams.topToBottom != CONSTRAINT_NONE ||
            contentParams.bottomToTop != CONSTRAINT_NONE ||
            contentParams.startToEnd != CONSTRAINT_NONE
        ) {
            contentParams.topToBottom = CONSTRAINT_NONE
            contentParams.bottomToTop = CONSTRAINT_NONE
            contentParams.topToTop = CONSTRAINT_PARENT_TOP
            contentParams.bottomToBottom = CONSTRAINT_PARENT_BOTTOM
            contentParams.verticalBias = 0.5f
            contentParams.startToEnd = CONSTRAINT_NONE
            contentChanged = true
        }
        if (descParams.horizontalChainStyle != CHAIN_SPREAD) {
            descParams.horizontalChainStyle = CHAIN_SPREAD
            descChanged = true
        }
        if (contentChanged) {
            layoutParams = contentParams
        }
        if (descChanged) {
            desc.layoutParams = descParams
        }
    }

    /**
     * Writes the margin back only when it differs, which avoids an extra layout request.
     */
    private fun LinearLayout.setDescMarginEnd(marginEnd: Int) {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (params.marginEnd != marginEnd) {
            params.marginEnd = marginEnd
            layoutParams = params
        }
    }

    /**
     * Clears the end margin, and writes the parameters back only when the margin was not already
     * 0.
     */
    private fun ConstraintLayout.resetExtensionMarginEnd() {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (params.marginEnd != 0) {
            params.marginEnd = 0
            layoutParams = params
        }
    }

    /**
     * Fades the inline button in over 300ms after a 50ms delay, starting from the alpha of 0 that
     * createWidthAnimator gives the button.
     */
    fun createButtonFadeAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(anchorBuyButtonFromXml, "alpha", 0.0f, 1.0f).apply {
            startDelay = 50
            duration = 300
            interpolator = DecelerateInterpolator()
        }
    }

    /**
     * Builds the animation that widens the content to make room for the buy button. It returns
     * null while a widening is already in progress, so a second call cannot stack another
     * animator. The animating flag is set before the content is changed, and onMeasure reads it
     * to stop subtracting the button width from the title budget during the grow.
     */
    fun createWidthAnimator(): Animator? {
        if (animating) {
            return null
        }

        // The old animator is cancelled before the flag is set, so its listeners cannot clear the
        // flag for this new widening.
        widthAnimator?.cancel()
        widthAnimator = null
        animating = true

        val content = anchorContentFromXml

        // The content gets a 6dp end padding, and its other paddings are kept.
        if (content.paddingEnd != 6.dpToPx()) {
            content.setPaddingRelative(
                content.paddingStart,
                content.paddingTop,
                6.dpToPx(),
                content.paddingBottom,
            )
        }
        // Uses the laid-out width if there is one; otherwise it measures the content unconstrained
        // to estimate its current width.
        val oldWidth = if (content.width > 0) {
            content.width
        } else {
            content.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            content.measuredWidth
        }
        // Pins the width before the button becomes visible, so that WRAP_CONTENT does not jump to
        // the full width before the animation starts.
        content.layoutParams = content.layoutParams.apply {
            width = oldWidth
        }

        val extensionContainer = anchorExtensionContainerFromXml
        val extensionContainerCtl = extensionContainer.layoutParams as? ConstraintLayoutParams
        // The extension container is centred vertically in the parent, and its parameters are
        // written back only when the constraints differ.
        if (extensionContainerCtl != null) {
            val needUpdate = (
                extensionContainerCtl.topToTop != CONSTRAINT_PARENT_TOP ||
                    extensionContainerCtl.bottomToBottom != CONSTRAINT_PARENT_BOTTOM
                )
            if (needUpdate) {
                extensionContainerCtl.topToTop = CONSTRAINT_PARENT_TOP
                extensionContainerCtl.bottomToBottom = CONSTRAINT_PARENT_BOTTOM
                extensionContainer.layoutParams = extensionContainerCtl
            }
        }
        val buyWithSuffixView = anchorBuyButtonFromXml

        buyWithSuffixView.styleBuyButton()

        extensionContainer.setVisibility(View.VISIBLE)
        buyWithSuffixView.setVisibility(View.VISIBLE)
        extensionContainer.bringToFront()

        // The button takes space right away but stays transparent until the fade animator brings
        // alpha to 1.
        buyWithSuffixView.alpha = 0f

        // When state 1 already measured the button, the target is the old width plus that width,
        // for example 500 + 80 = 580. Otherwise the button is measured here and the result stored.
        val targetWidth = if (buyButtonWidth > 0) {
            oldWidth + buyButtonWidth
        } else {
            val originalVisibility = buyWithSuffixView.visibility
            val originalAlpha = buyWithSuffixView.alpha

            if (originalVisibility == View.GONE) {
                buyWithSuffixView.visibility = View.INVISIBLE
            }
            buyWithSuffixView.alpha = 1f

            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val fixedHeight = 20.dpToPx()
            val heightSpec = View.MeasureSpec.makeMeasureSpec(fixedHeight, View.MeasureSpec.EXACTLY)
            buyWithSuffixView.measure(widthSpec, heightSpec)

            val measuredTargetWidth = oldWidth + buyWithSuffixView.measuredWidth
            // The difference is just the button's measured width; it is stored so that onMeasure
            // can subtract it later.
            val intermediateButtonWidth = measuredTargetWidth - oldWidth

            buyWithSuffixView.alpha = originalAlpha
            buyWithSuffixView.visibility = originalVisibility

            buyButtonWidth = intermediateButtonWidth

            measuredTargetWidth
        }

        // If the content would not grow, the width goes back to WRAP_CONTENT, the flag is released
        // and null is returned, so callers run only the fade.
        if (targetWidth <= oldWidth) {
            content.layoutParams =
                content.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            widthAnimator = null
            animating = false
            return null
        }

        // Animates the width from the old width to the target over 300ms with deceleration, for
        // example 500 → 580.
        val animator = ValueAnimator.ofInt(oldWidth, targetWidth).apply {
            startDelay = 0
            duration = 300
            interpolator = DecelerateInterpolator()

            // Every frame assigns the new width through the layout parameters, which requests a
            // layout for each step.
            addUpdateListener { animation ->
                val newWidth = animation.animatedValue as Int
                content.layoutParams =
                    content.layoutParams.apply {
                        width = newWidth
                    }
            }

            addListener(
                object : AnimatorListenerAdapter() {
                    // At the end the width goes back to WRAP_CONTENT so the content follows its
                    // children again. The flag is released only if this is still the current
                    // animator, so a stale animator cannot clear a newer one's state.
                    override fun onAnimationEnd(animation: Animator) {
                        content.layoutParams =
                            content.layoutParams.apply {
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        if (widthAnimator === animation) {
                            widthAnimator = null
                            animating = false
                        }
                    }

                    // Cancelling restores WRAP_CONTENT in the same way, so reset or a new widening
                    // never leaves the width pinned.
                    override fun onAnimationCancel(animation: Animator) {
                        content.layoutParams =
                            content.layoutParams.apply {
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        if (widthAnimator === animation) {
                            widthAnimator = null
                            animating = false
                        }
                    }
                },
            )
        }

        widthAnimator = animator
        return animator
    }

    /**
     * Resolves the feed service in the same way as init and asks it to apply the unified
     * background to the content container.
     */
    fun unifyBackground() {
        val service = if (MonsterPluginSwitch.isEnabled()) {
            ECommerceService.Companion.initialize()
            val startTimeMs = SystemClock.elapsedRealtime()
            val instance = CommonFeedDependService.createICommonFeedDependServicebyMonsterPlugin(false)
            EcomSaasReporter.reportTiming(
                startTimeMs,
                1,
                ICommonFeedDependService::class.java.name,
                instance?.let { it::class.java.name },
                instance != null,
            )
            instance
        } else {
            ECommerceService.Companion.initialize()
            ECommerceService.registry.getService(ICommonFeedDependService::class.java)
        }
        service.tryUnifyECommerceAnchorBackground(anchorContentFromXml)
    }

    /**
     * The constraint values match ConstraintLayout's own: 0 is the parent id, so
     * CONSTRAINT_PARENT_TOP and CONSTRAINT_PARENT_BOTTOM are the same, -1 is unset, 0 is spread
     * and 2 is packed.
     */
    private companion object {
        const val ITEM_COUNT_1 = 1
        const val ITEM_COUNT_2 = 2
        const val CONSTRAINT_PARENT_TOP = 0
        const val CONSTRAINT_PARENT_BOTTOM = 0
        const val CONSTRAINT_NONE = -1
        const val CHAIN_SPREAD = 0
        const val PACKED = 2

        @JvmStatic
        private fun AnchorBuyButton.styleBuyButton() {
            setTuxFont(72)
            setFontSizeSp(12.0f)
            minWidth = 0
            minimumWidth = 0
            minHeight = 0
            minimumHeight = 0
            setPaddingRelative(6.dpToPx(), 0, 6.dpToPx(), 0)
            includeFontPadding = false
            setSingleLine(true)
        }

        @JvmStatic
        @ColorInt
        private fun ECRGBAColor.toArgbColor(): Int? {
            val redInt = r?.toInt() ?: return null
            val greenInt = g?.toInt() ?: return null
            val blueInt = b?.toInt() ?: return null
            val alphaFloat = a ?: return null
            val normalizedR = redInt.coerceIn(0, 255)
            val normalizedG = greenInt.coerceIn(0, 255)
            val normalizedB = blueInt.coerceIn(0, 255)
            val normalizedA = if (alphaFloat > 1.0f) {
                alphaFloat.coerceIn(0.0f, 255.0f) / 255.0f
            } else {
                alphaFloat.coerceIn(0.0f, 1.0f)
            }
            val alphaInt = (normalizedA * 255).toInt()
            return Color.argb(alphaInt, normalizedR, normalizedG, normalizedB)
        }
    }
}
