/*
 * Builds an anchor strip pinned to the bottom of its parent. It inflates a layout into itself and
 * caches each child view the first time it is read. Callers fill in the title, prefix, suffix
 * title, count suffix and privilege badges, and each of these setters only ever makes views
 * visible. During measure and layout it caps the widths of the title and promotion row: it starts
 * from the anchor's maximum width, subtracts paddings, the icon and margins, and clamps the result
 * at zero. The title width goes to a helper through an inner view holder. A service lookup,
 * switched by a setting, styles the background both at construction and in unifyBackground. Each
 * touch records which side of the divider it landed on before normal handling runs.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.os.SystemClock
import android.text.Spannable
import android.text.method.ArrowKeyMovementMethod
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.dependency.commonfeed.CommonFeedDependService
import com.ss.android.ugc.aweme.ecommerce.model.AnchorPrivilegeItem
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.commonfeed.ICommonFeedDependService
import com.ss.android.ugc.tiktok.lite.R
import unnamed.AccessorySizeTweak
import unnamed.AnchorStyleGate
import unnamed.ExperimentGate

/**
 * Only built from code: the base view always receives null attributes, so no XML attributes reach
 * it.
 */
class EcommerceAnchorView(context: Context) : AnchorBaseView(context, null) {

    var imageCoverUrlLoaded: Boolean? = false

    /**
     * Backing fields for the child-view properties below. Each starts null and is filled by its
     * property getter on first read, or replaced by that property's setter.
     */
    private var mAnchorPromotionFlow: ConstraintLayout? = null
    private var mSufTitle: TuxTextView? = null
    private var mSufTitleDiv: TuxTextView? = null
    private var mAnchorTitleDiv: TuxTextView? = null
    private var mAnchorBubbleImg: SmartImageView? = null
    private var mImgContainer: FrameLayout? = null
    private var mPrePriv: AnchorPrivilegeView? = null
    private var mPrePrivNormal: AnchorPrivilegeView? = null
    private var mPrivDiv: View? = null
    private var mTitle: TuxTextView? = null
    private var mPrefix: TuxTextView? = null
    private var mDivider: View? = null
    private var mAnchorImg: TuxIconView? = null
    private var mAnchorImgNew: SmartImageView? = null
    private var mLayoutDesc: LinearLayout? = null
    private var mLayoutLabel: ConstraintLayout? = null
    private var mSuffix: TuxTextView? = null
    private var mMoreIcon: TuxIconView? = null
    private var mAnchorContent: ConstraintLayout? = null

    init {
        // Inflates into this view itself, so every later findViewById in the property getters
        // searches this layout; this must run before any of them.
        FrameLayout.inflate(context, R.layout.aho, this)
        // The setup helper is called on this view before these wrap-content parameters are
        // assigned to it.
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
            ViewSetupUtils.setup(this@EcommerceAnchorView)
            this@EcommerceAnchorView.layoutParams = this
        }
        // With the setting on, the service is created directly and its creation start time, class
        // name and success are reported; otherwise it is fetched from the service registry. If
        // either path yields null, or an object of another type, the as? and ?. chain skips the
        // background call.
        val commonFeedDependService = if (Settings.getPlaceHolderEcomServiceMixEnable()) {
            ServiceManager.get()
            val startTime = SystemClock.elapsedRealtime()
            val iCommonFeedDependService =
                CommonFeedDependService.createICommonFeedDependServicebyMonsterPlugin(
                    false
                )
            Reporter.reportLoad(
                startTime,
                1,
                ICommonFeedDependService::class.java.name,
                iCommonFeedDependService?.javaClass?.name,
                iCommonFeedDependService != null
            )
            iCommonFeedDependService
        } else ServiceManager.get()
            .getService(ICommonFeedDependService::class.java)
        (commonFeedDependService as? ICommonFeedDependService)
            ?.tryAnchorChangeBackgroundWithRadiusV2(findViewById<View>(R.id.aqm), 4)
        // With the size tweak on, the content container is capped at the anchor's maximum width
        // from the start; onLayout later derives the title's cap from this same value.
        if (AccessorySizeTweak.isEnabled()) {
            anchorContentFromXml.maxWidth = AnchorBizUtils.getAnchorMaxWidth(context)
        }
    }

    /**
     * Passed to the title width helper on every gated measure. It defaults to true and only
     * becomes false when setPrefixSuffixPriority receives exactly false.
     */
    private var isFitHighPriorityPrefix: Boolean = true

    // Whether the last touch landed before the divider in layout direction
    @JvmField
    var touchVisibility = false
    /**
     * Set by updatePrivileges only to non-blank values, but promotionStyleInfo's setter can store
     * anything, including null; getPromotionInfo returns it as is.
     */
    private var mPromotionStyle: String? = null
    /**
     * Canceled by resetAnchorStyle when the image container gate is on; as a public field it can
     * be assigned from outside this class.
     */
    @JvmField
    var animator: Animator? = null
    /**
     * Created on the first measure that passes the experiment gate, then reused for every later
     * measure.
     */
    private var titleWidthHelper: AnchorTitleWidthHelper? = null

    /**
     * The holder's getters go through the lazy properties, so the width helper sees any view
     * swapped in by a property setter.
     */
    private val anchorViewHolder: AnchorViewHolder3 by lazy { AnchorViewHolderImpl() }


    /**
     * Binds each non-null item to its own badge. The divider between the badges is shown only when
     * both items are non-null. A null item neither hides its badge nor hides the divider, so state
     * from an earlier call remains.
     */
    override fun updatePrivileges(
        first: AnchorPrivilegeItem?,
        second: AnchorPrivilegeItem?,
        style: String?
    ) {
        first?.apply {
            anchorPrivilegeFirstFromXml.bind(this, false, null, null)
        }

        second?.apply {
            anchorPrivilegeSecondFromXml.bind(this, false, null, null)
            if (first != null) VisibilityUtils.setVisibility(View.VISIBLE, anchorPrivilegeDivFromXml)
        }
        if (!style.isNullOrBlank()) {
            mPromotionStyle = style
        }
    }

    /**
     * A null title keeps the current text. The prefix is always forwarded to setPreTitle, which
     * itself ignores null or empty values.
     */
    override fun updateTitle(title: CharSequence?, prefix: CharSequence?) {
        title?.apply {
            anchorTitleFromXml.text = this
        }
        setPreTitle(prefix)
    }

    /**
     * Every property below follows one pattern: return the cached view, or find it by id and cache
     * it on first read. A setter replaces the cache, so later reads and the view holder return the
     * new view.
     */
    var anchorBubbleImgFromXml: SmartImageView
        get() = mAnchorBubbleImg ?: findViewById<SmartImageView>(R.id.aqc).also { mAnchorBubbleImg = it }
        set(value) {
            mAnchorBubbleImg = value
        }
    var anchorContentFromXml: ConstraintLayout
        get() = mAnchorContent ?: findViewById<ConstraintLayout>(R.id.aqm).also { mAnchorContent = it }
        set(value) {
            mAnchorContent = value
        }
    var anchorBackContent: ConstraintLayout
        get() = mLayoutLabel ?: findViewById<ConstraintLayout>(R.id.aq8).also { mLayoutLabel = it }
        set(value) {
            mLayoutLabel = value
        }
    var anchorPromotionFlowFromXml: ConstraintLayout
        get() = mAnchorPromotionFlow ?: findViewById<ConstraintLayout>(R.id.asz).also { mAnchorPromotionFlow = it }
        set(value) {
            mAnchorPromotionFlow = value
        }
    var anchorSufTitleDivFromXml: TuxTextView
        get() = mSufTitleDiv ?: findViewById<TuxTextView>(R.id.ati).also { mSufTitleDiv = it }
        set(value) {
            mSufTitleDiv = value
        }
    var anchorImgFromXml: TuxIconView
        get() = mAnchorImg ?: findViewById<TuxIconView>(R.id.ar3).also { mAnchorImg = it }
        set(value) {
            mAnchorImg = value
        }
    var anchorSufTitleFromXml: TuxTextView
        get() = mSufTitle ?: findViewById<TuxTextView>(R.id.ath).also { mSufTitle = it }
        set(value) {
            mSufTitle = value
        }
    var anchorProductImgFromXml: SmartImageView
        get() = mAnchorImgNew ?: findViewById<SmartImageView>(R.id.asw).also { mAnchorImgNew = it }
        set(value) {
            mAnchorImgNew = value
        }
    var anchorPrivilegeDivFromXml: View
        get() = mPrivDiv ?: findViewById<View>(R.id.asq).also { mPrivDiv = it }
        set(value) {
            mPrivDiv = value
        }
    var anchorPrivilegeFirstFromXml: AnchorPrivilegeView
        get() = mPrePriv ?: findViewById<AnchorPrivilegeView>(R.id.asr).also { mPrePriv = it }
        set(value) {
            mPrePriv = value
        }
    var anchorTitleFromXml: TuxTextView
        get() = mTitle ?: findViewById<TuxTextView>(R.id.au6).also { mTitle = it }
        set(value) {
            mTitle = value
        }
    var anchorSuffixFromXml: TuxTextView
        get() = mSuffix ?: findViewById<TuxTextView>(R.id.atj).also { mSuffix = it }
        set(value) {
            mSuffix = value
        }
    var anchorPrivilegeSecondFromXml: AnchorPrivilegeView
        get() = mPrePrivNormal ?: findViewById<AnchorPrivilegeView>(R.id.ass).also { mPrePrivNormal = it }
        set(value) {
            mPrePrivNormal = value
        }
    var anchorImgContainerFromXml: FrameLayout
        get() = mImgContainer ?: findViewById<FrameLayout>(R.id.ar4).also { mImgContainer = it }
        set(value) {
            mImgContainer = value
        }
    var anchorPreTitleFromXml: TuxTextView
        get() = mPrefix ?: findViewById<TuxTextView>(R.id.ask).also { mPrefix = it }
        set(value) {
            mPrefix = value
        }
    var anchorDividerFromXml: View
        get() = mDivider ?: findViewById<View>(R.id.aqp).also { mDivider = it }
        set(value) {
            mDivider = value
        }
    var anchorIconMoreFromXml: TuxIconView
        get() = mMoreIcon ?: findViewById<TuxIconView>(R.id.ar2).also { mMoreIcon = it }
        set(value) {
            mMoreIcon = value
        }
    var anchorDescFromXml: LinearLayout
        get() = mLayoutDesc ?: findViewById<LinearLayout>(R.id.aqn).also { mLayoutDesc = it }
        set(value) {
            mLayoutDesc = value
        }
    var anchorTitleDivFromXml: TuxTextView
        get() = mAnchorTitleDiv ?: findViewById<TuxTextView>(R.id.au7).also { mAnchorTitleDiv = it }
        set(value) {
            mAnchorTitleDiv = value
        }

    /**
     * Shares its field with getPromotionInfo and updatePrivileges, but unlike updatePrivileges it
     * also accepts null or blank values.
     */
    var promotionStyleInfo: String?
        get() = mPromotionStyle
        set(value) {
            mPromotionStyle = value
        }

    override fun getBubbleIconView(): SmartImageView {
        return anchorBubbleImgFromXml
    }

    override fun getIconView(): TuxIconView {
        return anchorImgFromXml
    }

    internal fun getImgCoverIconView(): SmartImageView {
        return anchorProductImgFromXml
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
     */
    internal fun getIsPrefixShown(): Boolean {
        return anchorPreTitleFromXml.visibility == View.VISIBLE
    }

    internal fun getIsSuftitleShown(): Boolean {
        return anchorSufTitleFromXml.visibility == View.VISIBLE
    }

    override fun getPromotionInfo(): String? {
        return mPromotionStyle
    }

    // Whether the title is ellipsized, and how many characters are shown
    internal fun getTitleShowStateInfo(): Pair<Boolean, Int> {
        // Only the last line's ellipsis count is read. Example: a 30-character title with 8
        // characters ellipsized on its last line returns (true, 22).
        val lineCount = anchorTitleFromXml.lineCount
        // With no lines, for instance before the first layout, the result is (false, 0).
        if (lineCount <= 0) {
            return Pair(false, 0)
        }
        // If the layout is null despite a positive line count, the full text length is reported as
        // not ellipsized.
        val ellipsisCount =
            anchorTitleFromXml.layout?.getEllipsisCount(lineCount - 1) ?: return Pair(
                false,
                anchorTitleFromXml.text.length
            )
        if (ellipsisCount <= 0) {
            return Pair(false, anchorTitleFromXml.text.length)
        }
        return Pair(true, anchorTitleFromXml.text.length - ellipsisCount)
    }

    fun setSufTitle(sufxTitle: CharSequence?) {
        // Null or empty input leaves the text and visibility as they were; otherwise both the
        // suffix title and its divider are shown.
        sufxTitle?.takeIf { it.isNotEmpty() }?.let {
            anchorSufTitleFromXml.text = it
            VisibilityUtils.setVisibility(View.VISIBLE, anchorSufTitleFromXml)
            VisibilityUtils.setVisibility(View.VISIBLE, anchorSufTitleDivFromXml)
        }
    }

    fun setPrefixSuffixPriority(priority: Boolean?) {
        // Null is treated as true: null gives true, true gives true, and only false gives false.
        isFitHighPriorityPrefix = priority != false
    }

    fun unifyBackground() {
        // Resolves the service the same way the constructor does, including the timing report on
        // the direct-creation path. If no matching service is found, the content container is left
        // unchanged.
        val commonFeedDependService = if (Settings.getPlaceHolderEcomServiceMixEnable()) {
            ServiceManager.get()
            val startTime = SystemClock.elapsedRealtime()
            val iCommonFeedDependService =
                CommonFeedDependService.createICommonFeedDependServicebyMonsterPlugin(
                    false
                )
            Reporter.reportLoad(
                startTime,
                1,
                ICommonFeedDependService::class.java.name,
                iCommonFeedDependService?.javaClass?.name,
                iCommonFeedDependService != null
            )
            iCommonFeedDependService
        } else ServiceManager.get()
            .getService(ICommonFeedDependService::class.java)
        (commonFeedDependService as? ICommonFeedDependService)
            ?.tryUnifyECommerceAnchorBackground(anchorContentFromXml)
    }

    fun resetAnchorStyle() {
        // With the gate on, any assigned animator is canceled before the icon is restored to 20 dp
        // square and full alpha, and the product image is hidden. The promotion row is hidden and
        // the description row shown on every call.
        if (AnchorStyleGate.isImgContainerEnabled()) {
            animator?.cancel()
            anchorImgFromXml.layoutParams = anchorImgFromXml.layoutParams.apply {
                width = dpToPx(20)
                height = dpToPx(20)
            }
            anchorImgFromXml.setAlpha(1f)
            anchorProductImgFromXml.hide()
        }
        anchorPromotionFlowFromXml.hide()
        VisibilityUtils.setVisibility(View.VISIBLE, anchorDescFromXml)
    }

    // 跑马灯
    private inner class PrefixRunnable :
        Runnable {
        /**
         * Posted from setPreTitle. It returns early only for INVISIBLE, so a GONE prefix is still
         * configured. Bold, focus and selection are applied on every run. The repeat limit and
         * movement method are installed only on the first run for a view, because the limit stays
         * -1 after that.
         */
        override fun run() {
            if (anchorPreTitleFromXml.visibility == View.INVISIBLE) {
                return
            }
            anchorPreTitleFromXml.paint.isFakeBoldText = true
            // 避免不能触发跑马灯，需要让其获得焦点；
            anchorPreTitleFromXml.isFocusable = true
            anchorPreTitleFromXml.isFocusableInTouchMode = true
            anchorPreTitleFromXml.requestFocus()
            anchorPreTitleFromXml.isSelected = true
            // -1 is TextView's "repeat forever" marquee limit and is left alone. Any other limit
            // is set to -1.
            if (anchorPreTitleFromXml.marqueeRepeatLimit != -1) {
                anchorPreTitleFromXml.marqueeRepeatLimit = -1
                // The empty onTakeFocus replaces ArrowKeyMovementMethod's own handling when focus
                // arrives.
                anchorPreTitleFromXml.movementMethod = object : ArrowKeyMovementMethod() {
                    override fun onTakeFocus(
                        widget: TextView,
                        text: Spannable,
                        direction: Int
                    ) { // 获取到焦点停留不走；
                    }

                    override fun canSelectArbitrarily(): Boolean {
                        return true
                    }
                }
            }
        }
    }

    override fun setSuffix(suffix: Int) {
        // Only counts above 1 are shown: 3 displays "3" with the divider and more-icon, while 0 or
        // 1 change nothing, so any earlier suffix stays visible.
        if (suffix > 1) {
            anchorSuffixFromXml.text = suffix.toString()
            VisibilityUtils.setVisibility(View.VISIBLE, anchorDividerFromXml)
            VisibilityUtils.setVisibility(View.VISIBLE, anchorSuffixFromXml)
            VisibilityUtils.setVisibility(View.VISIBLE, anchorIconMoreFromXml)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Runs after the base layout so the children's measured widths are current. A changed cap
        // requests another layout pass; on that pass the cap already matches, so no further
        // request follows.
        super.onLayout(changed, left, top, right, bottom)
        if (AccessorySizeTweak.isEnabled()) {
            val maxWidth = AnchorBizUtils.getAnchorMaxWidth(context)
            val contentStart =
                anchorContentFromXml.paddingStart + anchorContentFromXml.paddingEnd + anchorImgFromXml.measuredWidth
            val descMarginStart =
                (anchorDescFromXml.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
            val suffixWidth = anchorBackContent.measuredWidth
            val titleWidth =
                anchorTitleFromXml.paddingStart + anchorTitleFromXml.paddingEnd + anchorPreTitleFromXml.measuredWidth + anchorPreTitleFromXml.paddingStart + anchorPreTitleFromXml.paddingEnd + anchorTitleDivFromXml.measuredWidth + anchorTitleDivFromXml.paddingStart + anchorTitleDivFromXml.paddingEnd + ((anchorPreTitleFromXml.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) + ((anchorTitleDivFromXml.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)

            // Example: a maximum of 300, content start 40, description margin 8, back content 50
            // and title extras 60 give 300 - 98 - 60 = 142 as the title cap; a negative result
            // becomes 0.
            val updateLayoutWidth = (maxWidth - (contentStart + descMarginStart + suffixWidth)) - titleWidth
            val targetMaxWidth = if (updateLayoutWidth < 0) 0 else updateLayoutWidth
            if (anchorTitleFromXml.maxWidth != targetMaxWidth) {
                anchorTitleFromXml.maxWidth = targetMaxWidth
                anchorTitleFromXml.requestLayout()
            }
        }

        // The setting defaults to true, so the promotion row is capped unless the setting is
        // explicitly turned off.
        val shouldUseAligned = SettingsManager.getInstance().getBooleanValue(
            "ec_sv_should_use_aligned_anchor_second_line_width",
            true
        )
        if (shouldUseAligned) {
            val maxWidth = AnchorBizUtils.getAnchorMaxWidth(context)
            val contentStart =
                anchorContentFromXml.paddingStart + anchorContentFromXml.paddingEnd + anchorImgFromXml.measuredWidth
            val promotionLayoutMarginStart =
                (anchorPromotionFlowFromXml.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
            // Example: a maximum of 300 minus content start 40 and margin 8 caps the promotion row
            // at 252; a negative result becomes 0.
            val updateLayoutWidth = (maxWidth - (contentStart + promotionLayoutMarginStart))
            val targetMaxWidth = if (updateLayoutWidth < 0) 0 else updateLayoutWidth
            anchorPromotionFlowFromXml.let {
                if (it.maxWidth != targetMaxWidth) {
                    it.maxWidth = targetMaxWidth
                    it.requestLayout()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With the experiment inactive, measuring is left entirely to the base class. Otherwise
        // the helper is updated first, so its changes are in place before the base measure runs in
        // this same pass.
        if (!ExperimentGate.isActive()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Uses the image container's width when that gate is on and the icon's width otherwise.
        // These are measured widths from the previous pass, which are 0 before the first one.
        val widthContent =
            anchorContentFromXml.paddingStart + anchorContentFromXml.paddingEnd + if (AnchorStyleGate.isImgContainerEnabled()) anchorImgContainerFromXml.measuredWidth else anchorImgFromXml.measuredWidth
        val maxWidth = AnchorBizUtils.getAnchorMaxWidth(context)
        // Example: a maximum of 300, paddings of 8 each and an image of 24 wide, plus a
        // description margin of 8, give 300 - 48 = 252 for the helper.
        val scrollW =
            maxWidth - (widthContent + ((anchorDescFromXml.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0))
        if (titleWidthHelper == null) {
            titleWidthHelper =
                AnchorTitleWidthHelper(anchorViewHolder)
        }
        titleWidthHelper?.updateWidth(if (scrollW < 0) 0 else scrollW, isFitHighPriorityPrefix)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Without an attached, visible divider, a touch counts as before the divider. A null event
        // uses Float.MAX_VALUE, which counts as before the divider only in right-to-left layouts.
        // In every case the event then goes to the base handling, and its result is returned.
        if (anchorDividerFromXml.isAttachedToWindow && anchorDividerFromXml.visibility == View.VISIBLE) {
            val locations = IntArray(2)
            anchorDividerFromXml.getLocationInWindow(locations)
            val rawX = event?.rawX ?: Float.MAX_VALUE
            touchVisibility = if (isRtl()) {
                rawX >= locations[0]
            } else {
                rawX <= locations[0]
            }
            return super.onTouchEvent(event)
        } else {
            touchVisibility = true
            return super.onTouchEvent(event)
        }
    }

    override fun setPreTitle(prefix: CharSequence?) {
        // A null or empty prefix changes nothing. When the size tweak is off, the marquee setup is
        // handed to HandlerHook.viewPost for this view; with the tweak on, no marquee setup is
        // scheduled here.
        prefix?.takeIf { it.isNotEmpty() }?.let {
            anchorPreTitleFromXml.text = it
            if (!AccessorySizeTweak.isEnabled()) {
                HandlerHook.viewPost(this@EcommerceAnchorView, PrefixRunnable())
            }
            VisibilityUtils.setVisibility(View.VISIBLE, anchorPreTitleFromXml)
            VisibilityUtils.setVisibility(View.VISIBLE, anchorTitleDivFromXml)
        }
    }

    /**
     * Maps the holder interface onto this view's cached children. The description text slot has no
     * view here and returns null; every other getter reads through the lazy properties.
     */
    inner class AnchorViewHolderImpl : AnchorViewHolder3 {
        override fun getAnchorContainer(): ConstraintLayout? = anchorContentFromXml

        override fun getIvAnchor(): TuxIconView? = anchorImgFromXml

        override fun getPrePrivilege1(): AnchorPrivilegeView? = anchorPrivilegeFirstFromXml

        override fun getPrePrivilege2(): AnchorPrivilegeView? = anchorPrivilegeSecondFromXml

        override fun getPrivilegeCommonDiv(): View? = anchorPrivilegeDivFromXml

        override fun getTxtAnchorContent(): TuxTextView? = anchorTitleFromXml

        override fun getTxtAnchorDesc(): TuxTextView? = null

        override fun getTxtAnchorSuffix(): TuxTextView? = anchorSuffixFromXml

        override fun getTxtAnchorPrefix(): TuxTextView? = anchorPreTitleFromXml

        override fun getTxtTitleDiv(): TuxTextView? = anchorTitleDivFromXml

        override fun getDescContainer(): LinearLayout? = anchorDescFromXml

        override fun getAnchorPromotionFlow(): ConstraintLayout? = anchorPromotionFlowFromXml

        override fun getTxtAnchorSufTitle(): TuxTextView? = anchorSufTitleFromXml

        override fun getTxtSufTitleDiv(): TuxTextView? = anchorSufTitleDivFromXml

        override fun getProductIcon(): SmartImageView? = anchorProductImgFromXml

        override fun getAnchorIconMore(): TuxIconView? = anchorIconMoreFromXml

        override fun getAnchorDivider(): View? = anchorDividerFromXml

    }
}
