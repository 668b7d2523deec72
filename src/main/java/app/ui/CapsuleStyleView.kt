/*
 * Measures and places three children (the action label, a divider and a TextLayoutView content) in
 * one row, shrinking and truncating the content so that the capsule fits. Sizing limits come from
 * LiveCapsuleStyleConfigSetting when the view is built, and bindData replaces them with the data's
 * own style config. The main path runs in onMeasure. It measures the action at the largest text
 * size and builds the content layout. When the action is too wide or there are too many lines, it
 * remeasures at the smallest size. If the content still has more than contentMaxLine lines, it
 * either binary-searches a display name length or ellipsizes. The width of each layout is whatever
 * the previous steps leave free. onLayout then places the children in child order, centred
 * vertically and mirrored in RTL. Measuring does real work only after bindData has stored a
 * CapsuleMessagePresenter.
 */
package app.ui

import android.content.Context
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleConfigSetting
import com.ss.android.ugc.tiktok.lite.R

class CapsuleStyleView(context: Context, set: AttributeSet) : ViewGroup(context, set, 0),
  CapsuleActionView {
  /**
   * Called on every measure that has a presenter: (true, 0) when the content fits within the
   * shrink line threshold, otherwise (false, capsuleRadius) with the radius in pixels.
   */
  var capsuleRadiusObserver: ((Boolean, Float) -> Unit)? = null
  var presenter: CapsuleMessagePresenter? = null
  /**
   * Lookups resolve on first access, which must come after the layout is inflated in init.
   */
  private val actionHolder = lazy { this.findViewById<TextView?>(R.id.bm8) }
  private val contentHolder = lazy { this.findViewById<TextLayoutView?>(R.id.ihh) }
  private val dividerHolder = lazy { this.findViewById<View?>(R.id.ubn) }
  private val textColorHolder = lazy { context.getResources().getColor(R.color.a2y) }
  private val action: TextView
    get() = actionHolder.value as TextView
  private val content: TextLayoutView
    get() = contentHolder.value as TextLayoutView
  private val divider: View
    get() = dividerHolder.value as View
  private val textColor: Int
    get() = (textColorHolder.value as Number).toInt()
  /**
   * Maps a text size, clamped to 10..14, to the value passed as textHeight to createLayout; for
   * example, maxTextSize 16 clamps to 14 and gives 52, and minTextSize 9 clamps to 10 and gives
   * 92.
   */
  val textSizeToHeight: Map<Int, Int> = mapOf(
    14 to 52,
    13 to 62,
    12 to 72,
    11 to 82,
    10 to 92,
  )
  /**
   * Config values copied in init and again in bindData; actionMaxWidth,
   * shrinkTextSizeActionWidthThreshold and capsuleRadius are converted from dp to pixels with the
   * current display metrics.
   */
  private var maxTextSize = 0
  private var minTextSize = 0
  private var contentMaxLine = 0
  private var shrinkTextSizeLineThreshold = 0
  private var actionMaxWidth = 0
  private var shrinkTextSizeActionWidthThreshold = 0
  private var displayNameMinCharCount = 0
  private var displayNameTruncateType = 0
  private var ellipsisCharCount = 0
  private var capsuleRadius = 0.0f
  private var balancer = 0.0f
  private var trimSpace = false
  /**
   * Builds a content layout with the given width mode, line limit and ellipsis, in the resolved
   * text colour, using the balancer and trimSpace from the current config.
   */
  fun createLayout(
    width: Int,
    mode: Int,
    text: CharSequence,
    textHeight: Int,
    maxLines: Int,
    ellipsize: TextUtils.TruncateAt?,
  ): Layout {
    val builder = TextLayoutBuilder()
    // A negative width, which can come from availableTextWidth when the other children take all
    // the space, is clamped to 0.
    val newWidth = if (width < 0) 0 else width
    builder.layoutParams.width = newWidth
    builder.layoutParams.mode = mode
    builder.layoutParams.maxWidth = if (width < 0) 0 else width
    builder.text(text)
    builder.maxLines(maxLines)
    builder.textColor(textColor)
    builder.layoutParams.alignment = Layout.Alignment.ALIGN_NORMAL
    builder.layoutParams.ellipsize = ellipsize
    builder.textSize(textHeight)
    return builder.build(balancer, trimSpace)
  }
  /**
   * Space left for the content's text: the measure-spec width minus the measured action and
   * divider widths, the content's horizontal padding, and the left and right margins of all three
   * children. For example, 300 − 60 − 2 − 8 padding − 12 margins = 218. The result can be
   * negative.
   */
  fun availableTextWidth(
    maxWidth: Int,
    actionLp: ViewGroup.MarginLayoutParams?,
    dividerLp: ViewGroup.MarginLayoutParams?,
    contentLp: ViewGroup.MarginLayoutParams?,
  ): Int = maxWidth -
    action.getMeasuredWidth() -
    divider.getMeasuredWidth() -
    content.getPaddingLeft() -
    content.getPaddingRight() -
    (actionLp?.leftMargin ?: 0) -
    (actionLp?.rightMargin ?: 0) -
    (dividerLp?.leftMargin ?: 0) -
    (dividerLp?.rightMargin ?: 0) -
    (contentLp?.leftMargin ?: 0) -
    (contentLp?.rightMargin ?: 0)

  /**
   * The content text is not set here; onMeasure builds it from the presenter through
   * updateContent, so requestLayout is what makes the new data show.
   */
  override fun bindData(data: CapsuleData) {
    maxTextSize = data.getStyleConfig().maxTextSize
    minTextSize = data.getStyleConfig().minTextSize
    contentMaxLine = data.getStyleConfig().contentMaxLine
    shrinkTextSizeLineThreshold = data.getStyleConfig().shrinkTextSizeLineThreshold
    actionMaxWidth = TypedValue.applyDimension(
      1,
      data.getStyleConfig().actionMaxWidth.toFloat(),
      context.getResources().getDisplayMetrics(),
    ).toInt()
    shrinkTextSizeActionWidthThreshold = TypedValue.applyDimension(
      1,
      data.getStyleConfig().shrinkTextSizeActionWidthThreshold.toFloat(),
      context.getResources().getDisplayMetrics(),
    ).toInt()
    displayNameMinCharCount = data.getStyleConfig().displayNameMinCharCount
    displayNameTruncateType = data.getStyleConfig().displayNameTruncateType
    ellipsisCharCount = data.getStyleConfig().ellipsisCharCount
    capsuleRadius = TypedValue.applyDimension(
      1,
      data.getStyleConfig().capsuleRadius.toFloat(),
      context.getResources().getDisplayMetrics(),
    )
    balancer = data.getStyleConfig().balancer
    trimSpace = data.getStyleConfig().trimSpace
    action.setText(data.getActionText())
    presenter = data as? CapsuleMessagePresenter
    requestLayout()
  }

  override fun getActionView(): View = action
  override fun getContentView(): View = content
  /**
   * Only MarginLayoutParams are accepted, so ViewGroup converts other params through
   * generateLayoutParams(p) and the margin casts in measure and layout succeed for added children.
   */
  override fun checkLayoutParams(lp: ViewGroup.LayoutParams?): Boolean {
    if (lp is ViewGroup.MarginLayoutParams) {
      return true
    }
    return false
  }

  /**
   * Defaults to wrap_content in both directions.
   */
  override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams = ViewGroup.MarginLayoutParams(
    -2,
    -2,
  )

  override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = ViewGroup.MarginLayoutParams(
    getContext(),
    attrs,
  )

  init {
    val setting = LiveCapsuleStyleConfigSetting
    maxTextSize = setting.getValue().capsuleStyleItemConfig.maxTextSize
    minTextSize = setting.getValue().capsuleStyleItemConfig.minTextSize
    contentMaxLine = setting.getValue().capsuleStyleItemConfig.contentMaxLine
    shrinkTextSizeLineThreshold = setting.getValue().capsuleStyleItemConfig.shrinkTextSizeLineThreshold
    actionMaxWidth = TypedValue.applyDimension(
      1,
      setting.getValue().capsuleStyleItemConfig.actionMaxWidth.toFloat(),
      context.getResources().getDisplayMetrics(),
    ).toInt()
    shrinkTextSizeActionWidthThreshold = TypedValue.applyDimension(
      1,
      setting.getValue().capsuleStyleItemConfig.shrinkTextSizeActionWidthThreshold.toFloat(),
      context.getResources().getDisplayMetrics(),
    ).toInt()
    displayNameMinCharCount = setting.getValue().capsuleStyleItemConfig.displayNameMinCharCount
    displayNameTruncateType = setting.getValue().capsuleStyleItemConfig.displayNameTruncateType
    ellipsisCharCount = setting.getValue().capsuleStyleItemConfig.ellipsisCharCount
    capsuleRadius = TypedValue.applyDimension(
      1,
      setting.getValue().capsuleStyleItemConfig.capsuleRadius.toFloat(),
      context.getResources().getDisplayMetrics(),
    )
    balancer = setting.getValue().capsuleStyleItemConfig.balancer
    trimSpace = setting.getValue().capsuleStyleItemConfig.trimSpace
    InflateUtils.inflate(
      R.layout.goo,
      this,
      true,
    )
    // Runs after inflation because it resolves the lazy action view.
    TextStyleHelper.applyTypeface(500, action)
  }

  override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams = ViewGroup.MarginLayoutParams(
    p,
  )

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    var isRtl =
      if (getLayoutDirection() == 1)
        true
      else false
    // In RTL the cursor moves from the right edge to the left, otherwise from the left edge to the right.
    var childStart: Int
    if (isRtl) {
      childStart = getWidth() - getPaddingRight()
    } else {
      childStart = getPaddingLeft()
    }
    // Children are placed in index order, so the inflated child order decides the visual order of
    // action, divider and content.
    val childCount = getChildCount()
    for (index in 0 until childCount) {
      val child = getChildAt(index)
      // GONE children take no space.
      if (child.getVisibility() == 8) continue
      val lp = child.getLayoutParams() as? ViewGroup.MarginLayoutParams
      // Centres each child in the full height; padding and vertical margins are not part of this.
      // For example, height 40 and child 20 give top 10.
      val top = (getHeight() - child.getMeasuredHeight()) / 2
      if (isRtl) {
        // In RTL the right margin is skipped first, then the child is placed, then the left margin
        // is skipped before the next child.
        val left = childStart - (child.getMeasuredWidth() + (lp?.rightMargin ?: 0))
        child.layout(left, top, child.getMeasuredWidth() + left, child.getMeasuredHeight() + top)
        childStart = left - (lp?.leftMargin ?: 0)
      } else {
        val left = childStart + (lp?.leftMargin ?: 0)
        child.layout(left, top, child.getMeasuredWidth() + left, child.getMeasuredHeight() + top)
        childStart = left + (child.getMeasuredWidth() + (lp?.rightMargin ?: 0))
      }
    }
  }

  /**
   * Without a presenter, measuring falls back to the plain ViewGroup behaviour and no report is
   * sent.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val currentPresenter = presenter
    if (currentPresenter == null) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      return
    }
    val widthMode: Int = View.MeasureSpec.getMode(widthMeasureSpec)
    // Unmatched keys cannot occur after clamping, so the fallbacks 52 and 92 simply mirror the
    // ends of the map.
    val maxHeight =
      textSizeToHeight.get(
        MathUtils4.clamp(
          maxTextSize,
          10,
          14,
        ),
      ) ?: 52
    val shrinkHeight =
      textSizeToHeight.get(
        MathUtils4.clamp(
          minTextSize,
          10,
          14,
        ),
      ) ?: 92
    action.setTextSize(
      1,
      maxTextSize.toFloat(),
    )
    // The action is capped at actionMaxWidth and ellipsized, so its measured width never exceeds
    // that cap.
    action.setMaxWidth(actionMaxWidth)
    action.setEllipsize(TextUtils.TruncateAt.END)
    measureChildWithMargins(action, widthMeasureSpec, 0, heightMeasureSpec, 0)
    val actionLp = action.getLayoutParams() as? ViewGroup.MarginLayoutParams
    // The width the action and its margins already use is passed as used width, so the divider is
    // measured in the remaining space.
    measureChildWithMargins(
      divider,
      widthMeasureSpec,
      action.getMeasuredWidth() + (
        actionLp?.leftMargin
          ?: 0
        ) + (actionLp?.rightMargin ?: 0),
      heightMeasureSpec,
      0,
    )
    val dividerLp = divider.getLayoutParams() as? ViewGroup.MarginLayoutParams
    val contentLp = content.getLayoutParams() as? ViewGroup.MarginLayoutParams
    MathUtils4.clamp(
      maxTextSize,
      10,
      14,
    )
    val fallbackInt = currentPresenter.fallbackInt
    // First attempt: full content at the largest size with unlimited lines; its line count decides
    // whether to shrink.
    content.textLayout = createLayout(
      availableTextWidth(
        View.MeasureSpec.getSize(widthMeasureSpec),
        actionLp,
        dividerLp,
        contentLp,
      ),
      widthMode,
      currentPresenter.updateContent(Int.MAX_VALUE),
      maxHeight,
      Int.MAX_VALUE,
      null,
    )
    val lineCount: Int? = content.textLayout?.lineCount
    val minTextSizeInRange = MathUtils4.clamp(minTextSize, 10, 14)
    var truncatedLength: Int
    var resultLayoutChanged: Boolean
    // For example, with a threshold of 2 and content that wraps to 3 lines, the action is
    // remeasured at minTextSize and the content is rebuilt at the shrink size in the width that
    // remains.
    if (action.measuredWidth > shrinkTextSizeActionWidthThreshold || (
          lineCount
            ?: 0
          ) > shrinkTextSizeLineThreshold
    ) {
      action.setTextSize(1, minTextSize.toFloat())
      measureChildWithMargins(
        action,
        widthMeasureSpec,
        0,
        heightMeasureSpec,
        0,
      )
      val shrinkAvailableWidth = availableTextWidth(
        View.MeasureSpec.getSize(widthMeasureSpec),
        actionLp,
        dividerLp,
        contentLp,
      )
      content.textLayout = createLayout(
        shrinkAvailableWidth,
        widthMode,
        currentPresenter.updateContent(Int.MAX_VALUE),
        shrinkHeight,
        Int.MAX_VALUE,
        null,
      )
      // Still more than contentMaxLine lines at the shrink size: type 2 shortens the display name;
      // any other type ellipsizes the full text at contentMaxLine lines.
      if ((content.textLayout?.lineCount ?: 0) > contentMaxLine) {
        if (displayNameTruncateType == 2) {
          var high = fallbackInt
          truncatedLength = displayNameMinCharCount
          // Searching is only worth it when the upper bound exceeds the minimum length plus the
          // ellipsis length; otherwise the full text is ellipsized below.
          if (high > ellipsisCharCount + truncatedLength) {
            // Binary search for the longest display name that still fits in contentMaxLine lines.
            var low = truncatedLength
            // For example, with low 4 and high 20, middle is 12; if 12 fits, low becomes 13 and 12
            // is kept, otherwise high becomes 11. truncatedLength ends as the longest length
            // tested that fits, or displayNameMinCharCount if none fit.
            while (low <= high) {
              val middle = (low + high) / 2
              content.textLayout = createLayout(
                shrinkAvailableWidth,
                widthMode,
                currentPresenter.updateContent(middle),
                shrinkHeight,
                Int.MAX_VALUE,
                null,
              )
              if ((content.textLayout?.lineCount ?: 0) <= contentMaxLine) {
                low = middle + 1
                truncatedLength = middle
                continue
              }
              high = middle - 1
            }
            // The loop leaves the layout of the last length tried, which may not fit; in that case
            // the kept length is rebuilt with a hard line cap and END ellipsis.
            if ((content.textLayout?.lineCount ?: 0) > contentMaxLine) {
              content.textLayout = createLayout(
                shrinkAvailableWidth,
                widthMode,
                currentPresenter.updateContent(truncatedLength),
                shrinkHeight,
                contentMaxLine,
                TextUtils.TruncateAt.END,
              )
              resultLayoutChanged = true
            } else {
              resultLayoutChanged = false
            }
          } else {
            content.textLayout = createLayout(
              shrinkAvailableWidth,
              widthMode,
              currentPresenter.updateContent(Int.MAX_VALUE),
              shrinkHeight,
              contentMaxLine,
              TextUtils.TruncateAt.END,
            )
            truncatedLength = fallbackInt
            resultLayoutChanged = true
          }
        } else {
          content.textLayout = createLayout(
            shrinkAvailableWidth,
            widthMode,
            currentPresenter.updateContent(Int.MAX_VALUE),
            shrinkHeight,
            contentMaxLine,
            TextUtils.TruncateAt.END,
          )
          truncatedLength = fallbackInt
          resultLayoutChanged = true
        }
      } else {
        resultLayoutChanged = false
        truncatedLength = fallbackInt
      }
    } else {
      resultLayoutChanged = false
      truncatedLength = fallbackInt
    }
    // Content is measured last, with the action, divider and their margins counted as used width,
    // after its textLayout has been set.
    measureChildWithMargins(
      content,
      widthMeasureSpec,
      action.getMeasuredWidth() + divider.getMeasuredWidth() + (actionLp?.leftMargin ?: 0) + (actionLp?.rightMargin ?: 0) + (
        dividerLp?.leftMargin
          ?: 0
        ) + (dividerLp?.rightMargin ?: 0),
      heightMeasureSpec,
      0,
    )
    // Width is the sum of the three children with their margins plus padding, and height is the
    // tallest child with margins plus padding.
    this.setMeasuredDimension(
      widthWithMargins(content, contentLp) + widthWithMargins(divider, dividerLp) + widthWithMargins(
        action,
        actionLp,
      ) + paddingLeft + paddingRight,
      Math.max(
        heightWithMargins(content, contentLp),
        Math.max(
          heightWithMargins(divider, dividerLp),
          heightWithMargins(
            action,
            actionLp,
          ),
        ),
      )
        + paddingTop + paddingBottom,
    )
    val contentLayout = content.textLayout
    if ((contentLayout?.lineCount ?: 0) <= shrinkTextSizeLineThreshold) {
      capsuleRadiusObserver?.invoke(true, 0.0f)
    } else {
      capsuleRadiusObserver?.invoke(false, capsuleRadius)
    }
    // Reports the clamped minimum text size whether or not the shrink path ran, together with
    // fallbackInt, the chosen length and whether the result layout was rebuilt with a line cap.
    CapsuleReporter.report(
      true,
      presenter,
      this.getMeasuredWidth(),
      this.getMeasuredHeight(),
      minTextSizeInRange,
      fallbackInt,
      truncatedLength,
      content.textLayout,
      action,
      resultLayoutChanged,
    )
  }

  companion object {
    /**
     * Measured height plus top and bottom margins; a null lp counts as zero margins.
     */
    fun heightWithMargins(view: View, lp: ViewGroup.MarginLayoutParams?): Int = view.getMeasuredHeight() + (
      lp?.topMargin
        ?: 0
      ) + (lp?.bottomMargin ?: 0)

    /**
     * Measured width plus left and right margins; a null lp counts as zero margins.
     */
    fun widthWithMargins(view: View, lp: ViewGroup.MarginLayoutParams?): Int = view.getMeasuredWidth() + (
      lp?.leftMargin
        ?: 0
      ) + (lp?.rightMargin ?: 0)
  }
}
