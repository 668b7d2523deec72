/*
 * Binds AnchorRenderData into a card inflated from R.layout.b5l: title, icon, subtitle, CTA text,
 * two click targets and a button or tag style chosen by type. bind compares each field with the
 * previous data and touches only the views whose value changed, then takes one of three paths. It
 * applies the final state directly and posts an action. It restores the old visibility and posts
 * an action built from the old data. Or it runs a 320 ms width transition between the old and new
 * CTA sizes. The measure methods write the cached pixel fields, and restoreLayout, the animators
 * and applyLayoutParams read them back. pendingAction and animatorSet each hold at most one item,
 * and postAction and reset cancel both before anything new starts.
 */
package app.ui

import app.callbacks.AnimatorAdapter
import app.callbacks.DeferredRunnable
import app.callbacks.ValueUpdateListener
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS405S0200000_11
import kotlin.jvm.internal.AwS426S0200000_32
import kotlin.jvm.internal.AwS538S0100000_11

/**
 * 锚点卡片视图：展示图标、标题、副标题和 CTA。
 *
 * 数据变化时：
 * - 副标题或 CTA 新出现：先还原旧的显隐状态，再延迟处理
 * - CTA 文案变化：执行宽度过渡动画
 */
class AnchorCardView4(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    // ==================== Data ====================

    var renderData: AnchorRenderData? = null

    /**
     * The lazy is built from AwS538S0100000_11 with the context and 1495; the getter below is the
     * only reader inside this class.
     */
    val maxAnchorWidthLazy = LazyFactory.create(AwS538S0100000_11(context, 1495))
    /**
     * Casts the lazy value to Number and truncates it to Int. It caps anchorWidth in both measure
     * methods, and half of it becomes the CTA text max width in reset.
     */
    private val maxAnchorWidth: Int get() = (maxAnchorWidthLazy.value as Number).toInt()

    // ==================== Layout pixel sizes ====================

    /** 标题视图 LayoutParams 像素宽度 */
    var titleWidth = 0

    /** 副标题视图的缓存像素高度 */
    var subtitleHeight = 0

    /** 内容区域缓存像素宽度 */
    var cachedWidth = 0

    /** 内容区域缓存像素高度 */
    var cachedHeight = 0

    /** 最终绑定后的锚点外框总宽度 */
    var anchorWidth = 0

    /** 内容区域像素高度 */
    var cachedContentHeight = 0

    /** 内容超出最大宽度的像素差值 */
    var overflowWidth = 0

    // ==================== Flags ====================

    /** 是否包含副标题 */
    var hasSubtitle = false

    /** 是否包含 CTA 按钮 */
    var hasCta = false

    // ==================== State ====================

    /**
     * 副标题出现标志。
     * true: 旧数据无副标题而新数据有副标题
     */
    var animateSubtitle = false

    /**
     * CTA 出现标志。
     * true: 旧数据无 CTA 文案而新数据有 CTA 文案
     */
    var animateCta = false

    /**
     * Holds the single running set started by playAnimations so that postAction and reset can
     * cancel it; it is null when nothing is running.
     */
    var animatorSet: AnimatorSet? = null

    /**
     * Holds the last runnable queued by postAction so that a later postAction or reset can remove
     * it from the view's queue before it runs.
     */
    var pendingAction: DeferredRunnable? = null

    /**
     * Inflates into this view with attach set to true, so the findViewById property initializers
     * below it can find their children; this block must stay above them.
     */
    init {
        ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.b5l, this, true)
    }

    // ==================== Child Views ====================

    val contentLayout: ConstraintLayout = findViewById(R.id.aq4)

    val iconView: SmartImageView = findViewById(R.id.jiw)

    val leadingContainer: FrameLayout = findViewById(R.id.jig)

    val titleView: TextView = findViewById(R.id.x_o)

    val trailingLayout: LinearLayout = findViewById(R.id.wvc)

    val subtitleView: TextView = findViewById(R.id.vze)

    val ctaTextView: TextView = findViewById(R.id.ez0)

    val ctaLayout: FrameLayout = findViewById(R.id.ez1)

    val ctaBackground: FrameLayout = findViewById(R.id.eyz)

    /**
     * baseArea takes the CTA click listener and is resized by bindBaseArea and bindDynamicArea.
     */
    val baseArea: View = findViewById(R.id.eiw)

    /**
     * dynamicArea takes the subtitle click listener and is shown or hidden with the CTA in
     * applyLayoutParams.
     */
    val dynamicArea: View = findViewById(R.id.eyy)

    // ==================== Public API ====================

    /**
     * 绑定锚点数据。
     * - 副标题或 CTA 新出现：先还原旧数据下的显隐状态，再延迟处理
     * - CTA 文案变化：执行标题与 CTA 宽度过渡动画
     */
    fun bind(data: AnchorRenderData) {
        // Captured before renderData is overwritten; every change check and the choice of
        // animation below compare against it.
        val oldData = renderData

        // With no previous data, reset clears texts, cached sizes, pending work and animations.
        // Every comparison below is then made against null, so each non-null field is applied,
        // while a null title or subtitle keeps the empty text that reset set.
        if (oldData == null) {
            reset()
        }

        // Shows the card and passes the old and new visibility to AttachInfoRecomputeHelper, in
        // the same way that reset does when it hides the card.
        val previousVisibility = getVisibility()
        setVisibility(VISIBLE)
        AttachInfoRecomputeHelper.animateVisibility(previousVisibility, VISIBLE, this)

        renderData = data
        // Recomputed here so that the appearance checks further down compare the new data against
        // the old data's strings.
        hasSubtitle = !data.subtitle.isNullOrEmpty()
        hasCta = !data.ctaText.isNullOrEmpty()

        if (data.title != oldData?.title) {
            // A null title is written as an empty string.
            setTitle(data.title ?: "")
        }
        if (data.icon != oldData?.icon) {
            setIcon(data.icon)
        }
        if (data.subtitle != oldData?.subtitle) {
            setSubtitle(data.subtitle ?: "")
        }
        // Rebinds when either the URL or the shared onClick differs, so a change to onClick alone
        // also rebuilds the subtitle listener below.
        if (data.ctaUrl != oldData?.ctaUrl || data.onClick != oldData?.onClick) {
            ViewUtils.attachClickListener(
                CtaClickListener2(
                    this,
                    data.onClick,
                    data.ctaUrl,
                    data.ctaTouchListener
                ),
                baseArea
            )
        }
        // setCtaText may also shrink the font to 10sp, so it must run whenever the text changes.
        if (data.ctaText != oldData?.ctaText) {
            setCtaText(data.ctaText ?: "")
        }
        if (data.subtitleUrl != oldData?.subtitleUrl || data.onClick != oldData?.onClick) {
            ViewUtils.attachClickListener(
                SubtitleClickListener(this, data.onClick, data.subtitleUrl),
                dynamicArea
            )
        }
        // type 变化时刷新样式，标签类型使用标签样式，其余按按钮样式处理。
        val dataType = data.type
        val oldType = oldData?.type
        // The comparison uses identity. On a first bind with a non-null type the old value is
        // null, so a style is always applied; a null type on the first bind skips styling
        // entirely.
        if (dataType !== oldType) {
            when (data.type) {
                AnchorType.BUTTON -> {
                    applyButtonStyle()
                }

                AnchorType.TAG -> {
                    // The tag style pads the background only at the start and sets no vertical
                    // padding, whereas applyButtonStyle pads all four sides.
                    val horizontalPadding = DimensionUtils.toPx(DpConverter.toDp(6f))
                    ctaBackground.setPaddingRelative(horizontalPadding, 0, 0, 0)
                    ctaBackground.setBackgroundResource(R.drawable.aj1)
                    val paddingEndPx = DimensionUtils.toPx(DpConverter.toDp(6f))
                    ctaLayout.setPaddingRelative(horizontalPadding, 0, paddingEndPx, 0)
                    val tagConstraintSetBuilder = ConstraintSetBuilder()
                    tagConstraintSetBuilder.clone(contentLayout)
                    tagConstraintSetBuilder.clear(ctaLayout.getId(), 3)
                    tagConstraintSetBuilder.clear(ctaLayout.getId(), 4)
                    // Connects ctaLayout's sides 3 and 4 to the same sides of trailingLayout,
                    // where the button style connects them to id 0, and it joins the subtitle's
                    // side 7 to id 0 rather than to ctaLayout.
                    tagConstraintSetBuilder.connect(ctaLayout.getId(), 3, trailingLayout.getId(), 3)
                    tagConstraintSetBuilder.connect(ctaLayout.getId(), 4, trailingLayout.getId(), 4)
                    tagConstraintSetBuilder.clear(subtitleView.getId(), 7)
                    tagConstraintSetBuilder.connect(subtitleView.getId(), 7, 0, 7)
                    tagConstraintSetBuilder.applyTo(contentLayout)
                }

                else -> {
                    applyButtonStyle()
                }
            }
            // After a style change the subtitle's end constraint has just moved, so a width of 0
            // lets ConstraintLayout size it from its constraints.
            val subtitleParams = subtitleView.getLayoutParams()
            subtitleParams.width = 0
            ViewUtils.commitLayoutParams(subtitleView, subtitleParams)
        }

        // ========== 判断是否需要动画，如需要则启动动画 ==========

        if (oldData == null) {
            // This is the first-bind path: the final visibility is set at once, and the posted
            // action is built from the new data with 15, the same call as the no-animation branch
            // at the end.
            AwS538S0100000_11(data, 68)
            updateContentVisibility(data)
            postAction(AwS426S0200000_32(this, data, 15))
            return
        }

        AwS405S0200000_11(oldData, data, 10)

        // 根据新旧数据判断副标题、CTA 是否新出现
        val prevHasSubtitle = !oldData.subtitle.isNullOrEmpty()
        val hasSubtitleChanged = prevHasSubtitle != hasSubtitle
        animateSubtitle = hasSubtitleChanged && hasSubtitle

        val prevHasCta = !oldData.ctaText.isNullOrEmpty()
        val hasCtaChanged = prevHasCta != hasCta
        animateCta = hasCtaChanged && hasCta

        // ========== 选择动画模式 ==========
        // needSizeChangeAnim: 副标题或 CTA 新出现
        // needTextChangeAnim: 新旧 CTA 文案均非空且不同，使用宽度过渡动画
        val textChanged = prevHasCta && hasCta && oldData.ctaText != data.ctaText
        val needSizeChangeAnim = animateSubtitle || animateCta
        val needTextChangeAnim = !needSizeChangeAnim && textChanged && !animateCta && hasCta
        AnchorCtaBindLogBlock(needSizeChangeAnim, needTextChangeAnim)

        if (needSizeChangeAnim) {
            // ===== 区块新出现：先还原旧数据下的显隐状态 =====

            val oldSubtitleText = oldData.subtitle
            // The old state is put back first: the subtitle is shown at wrap height only when both
            // the old and new data have one. Otherwise it is GONE with alpha 0, which also hides a
            // subtitle that is being removed.
            if (hasSubtitle && !oldSubtitleText.isNullOrEmpty()) {
                val subtitleParams = subtitleView.getLayoutParams()
                subtitleParams.height = -2
                ViewUtils.commitLayoutParams(subtitleView, subtitleParams)
                ViewUtils.setViewVisibility(subtitleView, VISIBLE)
                ViewUtils.setViewAlpha(1f, subtitleView)
            } else {
                ViewUtils.setViewVisibility(subtitleView, GONE)
                val hiddenSubtitleParams = subtitleView.getLayoutParams()
                hiddenSubtitleParams.height = -2
                ViewUtils.commitLayoutParams(subtitleView, hiddenSubtitleParams)
                ViewUtils.setViewAlpha(0f, subtitleView)
            }
            val oldCtaText = oldData.ctaText
            // The same rule applies to the CTA. It keeps wrap width only when both old and new
            // text exist, and otherwise it is collapsed to width 0, made GONE and given alpha 0.
            if (hasCta && !oldCtaText.isNullOrEmpty()) {
                val ctaParams = ctaLayout.getLayoutParams()
                ctaParams.width = -2
                ViewUtils.commitCtaLayoutParams(ctaLayout, ctaParams)
                ViewUtils.setViewVisibilityChecked(VISIBLE, ctaLayout)
                ViewUtils.setViewVisibilityChecked(VISIBLE, ctaBackground)
                ViewUtils.setViewVisibility(ctaTextView, VISIBLE)
                ViewUtils.setAlphaOf(ctaLayout, 1f)
            } else {
                val hiddenCtaParams = ctaLayout.getLayoutParams()
                hiddenCtaParams.width = 0
                ViewUtils.commitCtaLayoutParams(ctaLayout, hiddenCtaParams)
                ViewUtils.setViewVisibilityChecked(GONE, ctaLayout)
                ViewUtils.setViewVisibilityChecked(GONE, ctaBackground)
                ViewUtils.setViewVisibility(ctaTextView, GONE)
                ViewUtils.setAlphaOf(ctaLayout, 0f)
            }
            // The deferred action receives oldData and 86, unlike the first-bind path, which
            // passes the new data. postAction also cancels any running animation first.
            postAction(AwS426S0200000_32(this, oldData, 86))
        } else if (needTextChangeAnim) {
            // ===== CTA 文案切换：宽度过渡动画 =====
            val currentData = renderData
            if (currentData != null && hasCta) {
                // This holds the anchorWidth from the previous bind, so a value of 0 means the
                // card was never measured and the transition is skipped.
                cachedWidth = anchorWidth
                // 仅在已有布局尺寸时执行过渡动画
                val oldCtaLayoutWidth = ctaLayout.width
                // Both sizes must be positive, because the start values come from the last layout
                // pass; when they are missing, the state is applied directly without posting
                // anything.
                if (cachedWidth > 0 && oldCtaLayoutWidth > 0) {
                    // 记录 CTA 当前的测量宽度
                    val oldCtaWidth: Int =
                        ctaLayout.getMeasuredWidth()
                    // The starting size is the content's current measured size, and it replaces
                    // the anchorWidth copy that was used only for the check above.
                    cachedWidth = contentLayout.getMeasuredWidth()
                    cachedHeight = contentLayout.getMeasuredHeight()
                    // The order matters. applyCtaVisibility makes the new sections visible,
                    // measureCtaLayout writes the target anchorWidth and measures the CTA, and
                    // restoreLayout then pins the content back to the starting cachedWidth and
                    // cachedHeight so the animation begins from the old size.
                    applyCtaVisibility()
                    measureCtaLayout()
                    restoreLayout(oldData)
                    // measureCtaLayout measured ctaLayout with the new text but put its
                    // LayoutParams width back to the old value, so this measured width is the
                    // animation target.
                    val newCtaWidth: Int =
                        ctaLayout.getMeasuredWidth()
                    val interpolator: Interpolator = AnchorInterpolators.standard

                    // Both animators run for 320 ms with the same interpolator inside one
                    // AnimatorSet, so the content width and the CTA width finish together. The
                    // extra width passed to the CTA animator is 0.
                    playAnimations(
                        CollectionUtils.listOf(
                            arrayOf<Animator>(
                                createTitleWidthAnimator(
                                    interpolator
                                ),
                                createCtaWidthAnimator(
                                    oldCtaWidth,
                                    newCtaWidth,
                                    0,
                                    interpolator
                                )
                            )
                        )
                    )
                    return
                }
                updateContentVisibility(currentData)
                return
            }
        } else {
            // Nothing newly appears and the CTA text is not swapped, so the final state is applied
            // directly, as on the first bind.
            updateContentVisibility(data)
            // This is the same deferred action that the first bind posts.
            postAction(AwS426S0200000_32(this, data, 15))
        }
    }

    /**
     * 清理动画资源并将视图重置为隐藏状态
     */
    fun reset() {
        val data = renderData
        // The listener is read before renderData is cleared; after that there would be no
        // reference left to call onRelease on.
        data?.listener?.onRelease(baseArea, dynamicArea)

        renderData = null

        val runnable = pendingAction
        if (runnable != null) {
            // Removes the queued runnable so that a deferred action from the previous data cannot
            // run against the cleared view.
            HandlerHook.viewRemoveCallbacks(this, runnable)
        }
        pendingAction = null

        val animSet = animatorSet
        animSet?.cancel()
        animatorSet = null

        titleView.setText("")
        subtitleView.setText("")
        ctaTextView.setText("")
        // Undoes what setCtaText may have changed: the size goes back to 12sp, the ellipsis is
        // removed, and the width is capped at half of maxAnchorWidth. For example, a max of 300 px
        // gives the CTA text a max width of 150 px.
        ctaTextView.setMaxWidth(maxAnchorWidth / 2)
        ctaTextView.setTextSize(12f)
        ctaTextView.setEllipsize(null)

        // All the cached sizes go back to 0. The text-change path in bind checks anchorWidth > 0,
        // so after a reset it falls back to applying the state directly.
        hasSubtitle = false
        hasCta = false
        animateSubtitle = false
        animateCta = false
        titleWidth = 0
        subtitleHeight = 0
        cachedWidth = 0
        cachedHeight = 0
        anchorWidth = 0
        cachedContentHeight = 0
        overflowWidth = 0
        requestLayout()
        ViewAttachTracker.untrack(this)
        // The card is hidden with alpha 0 and GONE. bind sets it VISIBLE again but does not
        // restore the alpha itself.
        alpha = 0f
        val previousVisibility = getVisibility()
        setVisibility(GONE)
        AttachInfoRecomputeHelper.animateVisibility(previousVisibility, GONE, this)
    }

    /**
     * 文本绑定：设置标题文本。
     */
    private fun setTitle(title: CharSequence) {
        titleView.setText(title)
    }

    /**
     * 根据数据更新 hasSubtitle/hasCta 标志，并设置对应的 GONE/VISIBLE 与布局参数。
     */
    fun updateContentVisibility(data: AnchorRenderData) {
        // The flags are derived again from the data that is passed in, so this method can run on
        // its own with any data.
        hasSubtitle = !data.subtitle.isNullOrEmpty()
        hasCta = !data.ctaText.isNullOrEmpty()

        // A subtitle that is present gets wrap height; an absent one is GONE with height 0.
        if (hasSubtitle) {
            val layoutParams2 = subtitleView.getLayoutParams()
            layoutParams2.height = -2
            ViewUtils.commitLayoutParams(subtitleView, layoutParams2)
            ViewUtils.setViewVisibility(subtitleView, VISIBLE)
        } else {
            val layoutParams2 = subtitleView.getLayoutParams()
            layoutParams2.height = 0
            ViewUtils.commitLayoutParams(subtitleView, layoutParams2)
            ViewUtils.setViewVisibility(subtitleView, GONE)
        }
        // The CTA container, its background and its text view are switched together, and an absent
        // CTA also gets width 0.
        if (hasCta) {
            val layoutParams2 = ctaLayout.getLayoutParams()
            layoutParams2.width = -2
            ViewUtils.commitCtaLayoutParams(ctaLayout, layoutParams2)
            ViewUtils.setViewVisibilityChecked(VISIBLE, ctaLayout)
            ViewUtils.setViewVisibilityChecked(VISIBLE, ctaBackground)
            ViewUtils.setViewVisibility(ctaTextView, VISIBLE)
        } else {
            val layoutParams2 = ctaLayout.getLayoutParams()
            layoutParams2.width = 0
            ViewUtils.commitCtaLayoutParams(ctaLayout, layoutParams2)
            ViewUtils.setViewVisibilityChecked(GONE, ctaLayout)
            ViewUtils.setViewVisibilityChecked(GONE, ctaBackground)
            ViewUtils.setViewVisibility(ctaTextView, GONE)
        }
        // The content and title widths go back to wrap content, which drops any fixed width set
        // earlier by measureContent or applyLayoutParams.
        val contentParams = contentLayout.getLayoutParams()
        contentParams.width = -2
        contentParams.height = -2
        ViewUtils.commitContentLayoutParams(contentLayout, contentParams)
        val titleParams = titleView.getLayoutParams()
        titleParams.width = -2
        ViewUtils.commitLayoutParams(titleView, titleParams)
    }

    /**
     * 内容测量：测量内容自然宽度，按最大宽度裁剪标题宽度并预设内容区域宽度，随后延迟执行后续操作。
     */
    fun measureContent(oldData: AnchorRenderData?) {
        // 1. 在 CTA 隐藏的状态下以不限宽度/高度方式测量内容布局
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Measuring unspecified in both directions gives the content's natural size, without any
        // limit from the parent.
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // The CTA is hidden only for this measure pass and then shown again, so the content's
        // measured width excludes it and the CTA width is added on its own below.
        ViewUtils.setViewVisibilityChecked(GONE, ctaLayout)
        contentLayout.measure(widthMeasureSpec, heightMeasureSpec)
        ViewUtils.setViewVisibilityChecked(VISIBLE, ctaLayout)
        titleWidth = titleView.getMeasuredWidth()

        // 2. 计算锚点外框总宽度
        val ctaStartPadding =
            ctaLayout.getPaddingStart()
        val ctaEndPadding =
            ctaLayout.getPaddingEnd()
        val ctaText = ctaTextView.getText()
        // CTA 无文字时不计入其宽度
        val cachedChildWidth = if (ctaText == null || ctaText.length == 0) 0 else ctaLayout.getMeasuredWidth()
        val adaptiveWidth =
            contentLayout.getMeasuredWidth() + cachedChildWidth + (if (hasCta) 0 else ctaLayout.getPaddingStart())
        // For example, content of 200 px, a CTA of 80 px and a max of 250 give an adaptive width
        // of 280, so anchorWidth is 250 and overflowWidth is 30. A title measured at 150 px is
        // then cut to 120 px, and only the title gives up width.
        anchorWidth = adaptiveWidth.coerceAtMost(maxAnchorWidth)
        overflowWidth = (adaptiveWidth - this.maxAnchorWidth).coerceAtLeast(0)

        val titleParams = titleView.getLayoutParams()
        titleParams.width = titleWidth - overflowWidth
        ViewUtils.commitLayoutParams(titleView, titleParams)
        titleWidth = titleParams.width

        // 3. 预设内容区域的 LayoutParams.width 为 anchorWidth
        val anchorParams = contentLayout.getLayoutParams()
        anchorParams.width = anchorWidth
        ViewUtils.commitContentLayoutParams(contentLayout, anchorParams)

        // The follow-up action carries oldData and 14. It replaces any earlier pending action and
        // cancels any running animation.
        postAction(AwS426S0200000_32(this, oldData, 14))
    }

    /**
     * 根据起止宽度创建 ValueAnimator，设置动画时长、插值器和更新监听器。
     *
     * @param from        起始值
     * @param to          目标值
     * @param paddingWidth 附加宽度值，原样传给更新监听器
     * @param interpolator 时间插值器
     * @return 配置好的 ValueAnimator
     */
    fun createCtaWidthAnimator(
        from: Int,
        to: Int,
        paddingWidth: Int,
        interpolator: TimeInterpolator
    ): Animator {
        // The sum of the CTA's start and end padding is passed to WidthAnimationUpdater together
        // with the start and end values and the extra width.
        val horizontalPadding = ctaLayout.getPaddingStart() + ctaLayout.getPaddingEnd()

        // The value runs as an int from from to to over 320 ms, the same duration as
        // createTitleWidthAnimator, so the two stay in step in one set.
        val animator = ValueAnimator.ofInt(from, to)
        animator.setDuration(320)
        animator.setInterpolator(interpolator)
        animator.addUpdateListener(
            WidthAnimationUpdater(
                this,
                from,
                to,
                horizontalPadding,
                paddingWidth
            )
        )
        return animator
    }

    /**
     * 创建内容宽度从缓存宽度过渡到锚点宽度的动画
     */
    fun createTitleWidthAnimator(interpolator: TimeInterpolator): Animator {
        // The animation runs from the content width cached before remeasuring to the new
        // anchorWidth. Both must be set first, which bind does through measureCtaLayout.
        val animator = ValueAnimator.ofInt(cachedWidth, anchorWidth)
        animator.setDuration(320)
        animator.setInterpolator(interpolator)
        animator.addUpdateListener(ValueUpdateListener(this, 2))
        return animator
    }

    /**
     * 重新测量内容与 CTA 宽度，计算锚点宽度、内容高度和副标题高度。
     */
    fun measureCtaLayout() {
        // 1. 记录 CTA 当前的测量宽度
        val ctaPaddingStart = ctaLayout.getPaddingStart()
        val ctaPaddingEnd = ctaLayout.getPaddingEnd()
        // The current measured width is kept so that it can be written back as the LayoutParams
        // width after the CTA is remeasured with its new text.
        val ctaOldWidth = ctaLayout.getMeasuredWidth()
        // 2. 临时隐藏 CTA 区域后测量内容布局
        val ctaWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val ctaOldHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // The container, background and text are all made GONE for the content measure, so
        // contentLayout's measured width excludes the CTA; a value of 0 then makes all three
        // VISIBLE again.
        ViewUtils.setViewVisibilityChecked(GONE, ctaLayout)
        ViewUtils.setViewVisibilityChecked(GONE, ctaBackground)
        ViewUtils.setViewVisibility(ctaTextView, GONE)
        contentLayout.measure(ctaWidthMeasureSpec, ctaOldHeight)
        ViewUtils.setViewVisibilityChecked(0, ctaLayout)
        ViewUtils.setViewVisibilityChecked(0, ctaBackground)
        ViewUtils.setViewVisibility(ctaTextView, 0)
        // 3. 测量 CTA 容器宽度
        val ctaMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val ctaNewHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // The CTA is measured on its own, unspecified in both directions, so its measured width is
        // its natural width with the new text.
        ctaLayout.measure(ctaMeasureSpec, ctaNewHeight)
        // The same cap as in measureContent is applied. For example, a CTA of 90 px, content of
        // 190 px and a max of 260 give a width of 280, so anchorWidth is 260 and overflowWidth is
        // 20.
        val width =
            ctaLayout.getMeasuredWidth() + contentLayout.getMeasuredWidth() + (if (hasCta) 0 else ctaLayout.getPaddingStart())
        anchorWidth = width.coerceAtMost(maxAnchorWidth)
        overflowWidth = (width - maxAnchorWidth).coerceAtLeast(0)
        val ctaParams = ctaLayout.getLayoutParams()
        // The CTA keeps its old width in the layout; the width animator moves it from there to the
        // new measured width.
        ctaParams.width = ctaOldWidth
        ViewUtils.commitCtaLayoutParams(ctaLayout, ctaParams)
        // Both heights come from the content measure with the CTA hidden. The subtitle height is 0
        // when there is no subtitle, and applyLayoutParams then falls back to wrap content.
        cachedContentHeight = contentLayout.getMeasuredHeight()
        subtitleHeight = if (hasSubtitle) subtitleView.getMeasuredHeight() else 0
    }

    /**
     * 创建并启动动画集合，并记录到 animatorSet。
     */
    fun playAnimations(animators: List<Animator>) {
        // A new set is created on every call and stored in animatorSet, replacing the previous
        // reference. postAction and reset cancel whichever set is stored there.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        animatorSet.setStartDelay(0)

        this.animatorSet = animatorSet
        // A new BooleanHolder is created for each set and given to the AnimatorAdapter listener,
        // so no holder is shared between runs.
        val flag = BooleanHolder()
        animatorSet.addListener(AnimatorAdapter(this, flag, 4))
        animatorSet.start()
    }

    /**
     * 根据 hasSubtitle/hasCta 设置最终的 GONE/VISIBLE 和透明度。
     */
    fun applyCtaVisibility() {
        // Only the shown state is fully set here. A missing subtitle is made GONE, but its height
        // and alpha are left as they were.
        if (hasSubtitle) {
            ViewUtils.setViewVisibility(subtitleView, VISIBLE)
            val layoutParams2 = subtitleView.getLayoutParams()
            layoutParams2.height = -2
            ViewUtils.commitLayoutParams(subtitleView, layoutParams2)
            ViewUtils.setViewAlpha(1f, subtitleView)
        } else {
            ViewUtils.setViewVisibility(subtitleView, GONE)
        }
        // The CTA container, background and text are switched together, and the alpha matches the
        // visibility.
        if (hasCta) {
            ViewUtils.setViewVisibilityChecked(VISIBLE, ctaLayout)
            ViewUtils.setViewVisibilityChecked(VISIBLE, ctaBackground)
            ViewUtils.setViewVisibility(ctaTextView, VISIBLE)
            ViewUtils.setAlphaOf(ctaLayout, 1f)
        } else {
            ViewUtils.setViewVisibilityChecked(GONE, ctaLayout)
            ViewUtils.setViewVisibilityChecked(GONE, ctaBackground)
            ViewUtils.setViewVisibility(ctaTextView, GONE)
            ViewUtils.setAlphaOf(ctaLayout, 0f)
        }
    }

    /**
     * 应用按钮样式：CTA 背景、内边距及约束。
     */
    fun applyButtonStyle() {
        // The background gets 6 px-converted units of horizontal padding and 2 of vertical
        // padding, and ctaLayout gets 6 at its start and end.
        val paddingH = DimensionUtils.toPx(DpConverter.toDp(6f))
        val paddingV = DimensionUtils.toPx(DpConverter.toDp(2))
        ctaBackground.setPaddingRelative(paddingH, paddingV, paddingH, paddingV)
        ctaBackground.setBackgroundResource(R.drawable.aiz)
        val paddingEnd = DimensionUtils.toPx(DpConverter.toDp(6f))
        ctaLayout.setPaddingRelative(paddingH, 0, paddingEnd, 0)
        val relayoutConstraintSetBuilder = ConstraintSetBuilder()
        relayoutConstraintSetBuilder.clone(contentLayout)
        // Connects ctaLayout's sides 3 and 4 to id 0 and joins the subtitle's side 7 to
        // ctaLayout's side 6. The tag style uses trailingLayout and id 0 for these.
        relayoutConstraintSetBuilder.clear(ctaLayout.getId(), 3)
        relayoutConstraintSetBuilder.clear(ctaLayout.getId(), 4)
        relayoutConstraintSetBuilder.connect(ctaLayout.getId(), 3, 0, 3)
        relayoutConstraintSetBuilder.connect(ctaLayout.getId(), 4, 0, 4)
        relayoutConstraintSetBuilder.clear(subtitleView.getId(), 7)
        relayoutConstraintSetBuilder.connect(subtitleView.getId(), 7, ctaLayout.getId(), 6)
        relayoutConstraintSetBuilder.applyTo(contentLayout)
    }

    // ==================== 内部方法 ====================

    /**
     * 旧数据中没有的副标题/CTA 从零尺寸、透明状态开始显示，并将内容区域恢复为缓存尺寸。
     */
    fun restoreLayout(oldData: AnchorRenderData?) {
        // 旧数据无副标题时，副标题从高度 0、透明开始
        val subtitleText = oldData?.subtitle
        // A subtitle that did not exist in the old data, or any subtitle when oldData is null,
        // starts at height 0 but VISIBLE with alpha 0, so it takes no space while the content is
        // still pinned to its old size.
        if (hasSubtitle && (oldData == null || subtitleText == null || subtitleText.length == 0)) {
            val layoutParams2 = subtitleView.getLayoutParams()
            layoutParams2.height = 0
            ViewUtils.commitLayoutParams(subtitleView, layoutParams2)
            ViewUtils.setViewVisibility(subtitleView, VISIBLE)
            ViewUtils.setViewAlpha(0f, subtitleView)
        }
        // 旧数据无 CTA 文案时，CTA 从宽度 0、透明开始
        val ctaText = oldData?.ctaText
        // A CTA that did not exist in the old data starts at width 0 and alpha 0 but VISIBLE,
        // ready to be widened and faded in.
        if (hasCta && (oldData == null || ctaText == null || ctaText.length == 0)) {
            val ctaParams = ctaLayout.getLayoutParams()
            ctaParams.width = 0
            ViewUtils.commitCtaLayoutParams(ctaLayout, ctaParams)
            ViewUtils.setAlphaOf(ctaLayout, 0f)
            ViewUtils.setViewVisibilityChecked(VISIBLE, ctaLayout)
            ViewUtils.setViewVisibilityChecked(VISIBLE, ctaBackground)
            ViewUtils.setViewVisibility(ctaTextView, VISIBLE)
        }
        // The content is pinned to cachedWidth and cachedHeight. In the text-change path of bind
        // these hold the content's measured size from before the remeasure.
        val anchorParams = contentLayout.getLayoutParams()
        anchorParams.width = cachedWidth
        anchorParams.height = cachedHeight
        ViewUtils.commitContentLayoutParams(contentLayout, anchorParams)
    }

    /**
     * 取消待执行的操作和正在运行的动画，并通过 post 执行新的操作。
     */
    fun postAction(action: () -> Unit) {
        // The removal goes through HandlerHook rather than calling the view directly, in the same
        // way as in reset.
        val runnable = pendingAction
        if (runnable != null) {
            HandlerHook.viewRemoveCallbacks(this, runnable)
        }
        pendingAction = null

        // Posting a new action also cancels any running animation, so a rebind during a width
        // transition stops it where it is.
        val currentAnimator = animatorSet
        currentAnimator?.cancel()
        animatorSet = null

        // The action is wrapped in a DeferredRunnable with this view and 27, and it is kept in
        // pendingAction before posting so that it can be removed later.
        val newAction = DeferredRunnable(action, this, 27)
        pendingAction = newAction
        HandlerHook.viewPost(this, newAction)
    }

    /**
     * 更新 CTA 文本；文案超过一行时缩小字号并在末尾截断。
     */
    private fun setCtaText(text: CharSequence) {
        ctaTextView.setText(text)
        val textView = ctaTextView
        val charSequence = text.toString()
        val paint = textView.getPaint()
        // With the max width that reset sets, the layout width is that max minus the horizontal
        // padding. For example, 150 - 8 - 8 gives 134 px. Without a max width, the current view
        // width is used.
        val width = if (textView.getMaxWidth() > 0) {
            // 有最大宽度时按最大宽度计算
            textView.getMaxWidth() - textView.getPaddingStart() - textView.getPaddingEnd()
        } else {
            // 无最大宽度时按 View 实际宽度计算
            textView.getWidth() - textView.getPaddingStart() - textView.getPaddingEnd()
        }
        // The text is laid out off-screen with the view's paint, spacing and font padding and no
        // line limit, only to count the lines it would need.
        val builder = StaticLayout.Builder.obtain(charSequence, 0, charSequence.length, paint, width)
        val staticLayout = builder
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
            .setIncludePad(textView.getIncludeFontPadding())
            .setMaxLines(Int.MAX_VALUE)
            .build()
        // 超过 1 行说明文本换行，缩小文字大小到 10sp
        val lineCount = staticLayout.getLineCount()
        // The size only goes down here: a later single-line text clears the ellipsis but keeps
        // 10sp until reset sets 12sp again.
        if (lineCount > 1) {
            ctaTextView.setTextSize(10f)
            ctaTextView.setEllipsize(TextUtils.TruncateAt.END)
        } else {
            ctaTextView.setEllipsize(null)
        }
    }

    /**
     * 文本绑定：设置副标题文本。
     */
    private fun setSubtitle(subtitle: CharSequence) {
        subtitleView.setText(subtitle)
    }

    /**
     * 文本绑定：使用 SmartImageView 加载图标。
     */
    private fun setIcon(avatar: UrlModel?) {
        // A null icon leaves whatever image the view already shows.
        if (avatar == null) {
            return
        }
        val modelRequestBuilder =
            ImageRequestFactory4.createRequest(UrlModelConverter.toImageUrlModel(avatar))
        modelRequestBuilder.target = iconView
        ViewUtils.loadImage(modelRequestBuilder)
    }

    /**
     * 将基础区域宽度设为前后两区测量宽度之和，并通知监听器。
     */
    fun bindDynamicArea(baseArea: View, dynamicArea: View) {
        // For example, a leading container of 40 px and a trailing layout of 160 px make the base
        // area 200 px wide. The measured widths must be current when this runs.
        val expectedWidth: Int =
            leadingContainer.getMeasuredWidth() + trailingLayout.getMeasuredWidth()
        val baseParams = baseArea.getLayoutParams()
        baseParams.width = expectedWidth
        ViewUtils.commitBaseLayoutParams(baseArea, baseParams)

        // The listener is notified after the new width is committed; when there is no data it is
        // not notified.
        val listener = renderData?.listener
        listener?.onUpdate(baseArea, dynamicArea)
    }

    /**
     * 将基础区域宽度设为前后两区测量宽度之和减去 6dp，并通知监听器。
     */
    fun bindBaseArea(baseArea: View, dynamicArea: View) {
        // This is the same sum as in bindDynamicArea minus 6 converted units. For example, 40 +
        // 160 gives 200 px, less the converted 6.
        val expectedEndX: Int =
            leadingContainer.getMeasuredWidth() + trailingLayout.getMeasuredWidth() - DimensionUtils.toPx(DpConverter.toDp(6))
        val baseParams = baseArea.getLayoutParams()
        baseParams.width = expectedEndX
        ViewUtils.commitBaseLayoutParams(baseArea, baseParams)

        val data = renderData
        val listener = data?.listener
        listener?.onUpdate(baseArea, dynamicArea)
    }

    /**
     * 按当前标志和缓存尺寸提交各区块最终的可见性、透明度与布局参数。
     */
    fun applyLayoutParams() {
        // The type is read once here; when renderData is null, a shown CTA falls through to
        // bindDynamicArea.
        val data = renderData

        // 1. 副标题可见性和高度参数提交
        if (hasSubtitle) {
            ViewUtils.setViewVisibility(subtitleView, VISIBLE)
            ViewUtils.setViewAlpha(1f, subtitleView)
            val layoutParams2 = subtitleView.getLayoutParams()
            // The height measured by measureCtaLayout is used when it is positive; otherwise the
            // subtitle wraps its content.
            layoutParams2.height = if (subtitleHeight > 0) subtitleHeight else -2
            ViewUtils.commitLayoutParams(subtitleView, layoutParams2)
        } else {
            ViewUtils.setViewVisibility(subtitleView, GONE)
            ViewUtils.setViewAlpha(0f, subtitleView)
        }

        // 2. CTA 可见性和布局参数提交
        if (hasCta) {
            ViewUtils.setAlphaOf(ctaLayout, 1f)
            ViewUtils.setViewVisibilityChecked(VISIBLE, ctaLayout)
            val ctaParams =
                ctaLayout
                    .getLayoutParams()
            ctaParams.width = -2 // WRAP_CONTENT
            ViewUtils.commitCtaLayoutParams(ctaLayout, ctaParams)

            ViewUtils.setViewVisibilityPlain(VISIBLE, dynamicArea)

            // Only the BUTTON type uses the base area width reduced by 6 units. TAG, other types
            // and a card without a CTA use the full sum.
            if (data?.type === AnchorType.BUTTON) {
                bindBaseArea(baseArea, dynamicArea)
            } else {
                bindDynamicArea(baseArea, dynamicArea)
            }
        } else {
            ViewUtils.setViewVisibilityChecked(GONE, ctaLayout)
            ViewUtils.setAlphaOf(ctaLayout, 0f)

            ViewUtils.setViewVisibilityPlain(GONE, dynamicArea)
            bindDynamicArea(baseArea, dynamicArea)
        }

        // 3. CTA 文字视图包裹测量宽度
        val textParams =
            ctaTextView
                .getLayoutParams()
        textParams.width = -2 // WRAP_CONTENT
        ViewUtils.commitLayoutParams(ctaTextView, textParams)

        // 4. 内容区域最终宽度高度提交
        val contentParams = contentLayout.getLayoutParams()
        // A cached value of 0, as after reset or before any measure, keeps the current
        // LayoutParams value instead of writing 0.
        contentParams.width = if (anchorWidth > 0) anchorWidth else contentParams.width
        contentParams.height = if (cachedContentHeight > 0) cachedContentHeight else contentParams.height
        ViewUtils.commitContentLayoutParams(contentLayout, contentParams)

        // 5. 更新标题基准宽度
        val titleParams = titleView.getLayoutParams()
        // The title's LayoutParams width is copied back as it stands, so after
        // updateContentVisibility it reads -2, which is wrap content, rather than a pixel width.
        titleWidth = titleParams.width
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
