/*
 * Lays out a violation tip inside an inflated container, in one of two layouts. In the default
 * layout, populate shows the tip as two ellipsized lines, with a separate learn-more link below
 * it. In the condensed layout, applyCondensedLayout tries to append the link inline after the tip,
 * cutting characters off the second line to make room. The state field records which layout was
 * applied last, so a repeated call to the same apply method does nothing until the other one runs.
 * measure fills the container with the default content and sizes it against the screen. The
 * companion object also builds a standalone description row with a dot.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.click2.ViolationClickListener
import app.ui.listener.IndexedClickListener
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.tns.AnsaPromptModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS399S0200000_5

/**
 * InterventionTipViewManager - 违规提示视图：填充正常布局与折叠布局，并测量尺寸
 */
class InterventionTipViewManager(val prompt: AnsaPromptModel) : TipViewController {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Builds a row with a small dot and a description. Both use the colour from a theme
         * attribute, which falls back to 0 when the attribute does not resolve.
         */
        @JvmStatic
        fun createView(
            context: Context,
            description: CharSequence,
            showBottomMargin: Boolean
        ): View {
            val colorTert = ThemeAttrResolver.resolveAttr(R.attr.a0t, context) ?: 0

            val view = View.inflate(context, R.layout.dc, null)
            val dot = view.findViewById<ImageView>(R.id.cm7)
            val dotBuilder = GradientDrawableBuilder()
            dotBuilder.color = colorTert
            dotBuilder.strokeWidth = 2.dp()
            dotBuilder.width = PixelUtils.round(4.dp())
            dotBuilder.height = PixelUtils.round(4.dp())
            dot.setImageDrawable(dotBuilder.build(context))
            dot.visibility = View.VISIBLE

            val textView = view.findViewById<TuxTextView>(R.id.cm8)
            textView.setTuxFont(41)
            textView.setTextColor(colorTert)
            textView.text = description
            textView.textDirection = View.TEXT_DIRECTION_LOCALE
            // This movement method lets any clickable spans inside the description respond to
            // taps.
            textView.movementMethod = ClickableSpanMovementMethod.instance

            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT. When showBottomMargin is
            // true, the bottom margin is 0 dp; when it is false, the margin is 16 dp.
            val layoutParams = LinearLayout.LayoutParams(-1, -2)
            if (showBottomMargin) {
                layoutParams.bottomMargin = PixelUtils.round(0.dp())
            } else {
                layoutParams.bottomMargin = PixelUtils.round(16.dp())
            }
            view.layoutParams = layoutParams
            return view
        }

        /**
         * Measures at exactly the screen width minus the horizontal margins, with the height
         * capped at the screen height, then adds the margins back. For example, a 1080 px screen
         * with 16 + 16 margins measures at 1048 px and returns a width of 1080. The result is (0,
         * 0) when the layout params are not MarginLayoutParams, which includes null.
         */
        @JvmStatic
        fun measureView(view: View): Pair<Int, Int> {
            System.currentTimeMillis()
            val screenWidth = ViewVisibility.getScreenWidth(view.context)
            val screenHeight = ViewVisibility.getScreenHeight(view.context)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val lp: ViewGroup.MarginLayoutParams = layoutParams
                if (lp != null) {
                    val pWMS = View.MeasureSpec.makeMeasureSpec(screenWidth - (lp.leftMargin + lp.rightMargin), View.MeasureSpec.EXACTLY)
                    val pHMS = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST)
                    view.measure(pWMS, pHMS)
                    return Pair(view.measuredWidth + lp.leftMargin + lp.rightMargin, view.measuredHeight + lp.bottomMargin + lp.topMargin)
                }
            }
            return Pair(0, 0)
        }
    }

    /**
     * Starts as NONE, so the first call to either apply method always does its work.
     */
    var state = TipLayoutState.NONE

    override fun applyFixedLayout(container: View) {
        if (state === TipLayoutState.NORMAL) {
            return
        }
        populate(container)
        container.visibility = View.VISIBLE
        state = TipLayoutState.NORMAL
    }


    /**
     * Fills the default content first, so the size reflects the default layout. It changes neither
     * state nor visibility.
     */
    override fun measure(container: View): Pair<Int, Int> {
        populate(container)
        return measureView(container)
    }

    /**
     * A ViewStub removes itself from its parent when inflated, so a null parent means it was
     * already inflated. The method then returns null, and also returns null when the inflated view
     * is not a ViewGroup.
     */
    override fun inflateView(stub: ViewStub): View? {
        if (stub.parent != null) {
            stub.layoutResource = R.layout.bde
            val view = stub.inflate()
            if (view is ViewGroup) {
                return view
            }
        }
        return null
    }

    override fun applyCondensedLayout(container: View) {
        if (state === TipLayoutState.CONDENSED) {
            return
        }

        val context = container.context
        val divider = container.findViewById<View>(R.id.video_creation_intervention_divider)
        val body = container.findViewById<View>(R.id.video_creation_intervention_tip_container)
        val tipLabel = container.findViewById<TuxTextView>(R.id.video_creation_intervention_tip)
        val learnMore = container.findViewById<TuxTextView>(R.id.video_creation_intervention_learn_more_url)
        val dismiss = container.findViewById<TuxIconView>(R.id.video_creation_intervention_dismiss)

        val bgBuilder = GradientDrawableBuilder()
        bgBuilder.strokeColorResourceResolver = R.attr.yx
        bgBuilder.strokeWidth = context.resources.getDimension(R.dimen.au)
        body.background = bgBuilder.build(context)

        divider.visibility = View.VISIBLE

        // Removing the line limit and the ellipsis lets the layout wrap the whole tip, so
        // lineCount and the line offsets used below reflect the real text.
        tipLabel.ellipsize = null
        tipLabel.maxLines = Int.MAX_VALUE

        // A null violation type is formatted as an empty string.
        val tip = String.format(context.getString(R.string.yhl), prompt.violationType ?: "")
        val learnMoreText = context.getString(R.string.yhm)

        SpannableStringBuilder("$tip $learnMoreText")

        tipLabel.text = tip
        tipLabel.visibility = View.VISIBLE
        learnMore.visibility = View.GONE
        dismiss.setOnClickListener(IndexedClickListener(container, 72))

        // A null layout means the label has not been measured since its text changed. Measuring
        // the container creates the layout, which lineCount needs.
        if (tipLabel.layout == null) {
            measureView(container)
        }
        if (tipLabel.layout != null) {
            tipLabel.lineCount
        }

        val lineCount = tipLabel.lineCount
        // Width available for text, excluding the label's padding.
        val tipWidth = tipLabel.measuredWidth - tipLabel.paddingStart - tipLabel.paddingEnd

        // Space the inline link needs: the width of "... " in the label's paint, plus the link
        // text measured at size 52.
        val learnMoreWidth = tipLabel.paint.measureText("... ") +
                TypefaceBuilder().apply { this.setTextSize(52) }.measureText(learnMoreText)

        val result: CharSequence

        // Falls back to the default look, with the link shown below the tip, when the link cannot
        // fit even on an empty line or when the tip fits on one line.
        if (learnMoreWidth >= tipWidth || lineCount < 2) {
            tipLabel.ellipsize = TextUtils.TruncateAt.END
            tipLabel.maxLines = 2
            tipLabel.text = tip
            tipLabel.visibility = View.VISIBLE

            learnMore.movementMethod = ClickableSpanMovementMethod.instance
            learnMore.text = learnMoreText(context, learnMore, learnMoreText)
            learnMore.visibility = View.VISIBLE
        } else {
            val layout = tipLabel.layout
            // Character range of the second line. The end stops one character before the third
            // line starts.
            val lineStart = layout.getLineStart(1)
            val lineEnd = layout.getLineStart(2) - 1
            val remainingWidth = tipWidth - learnMoreWidth
            val secondLineText = tip.subSequence(lineStart, lineEnd).toString()
            val secondLineWidth = tipLabel.paint.measureText(secondLineText)
            val learnMoreTextWidth = tipLabel.paint.measureText(" $learnMoreText")

            // If there are exactly two lines and the second line plus " link" is narrower than the
            // label, the link is appended after a space with no cutting.
            if (lineCount == 2 && (secondLineWidth + learnMoreTextWidth) < tipWidth) {
                result = SpannableStringBuilder(tip).apply {
                    append(" ")
                    append(learnMoreText(context, tipLabel, learnMoreText))
                }
            } else {
                // 从第二行末尾往前裁掉足够的字符，为 "... " 和链接文案腾出位置
                var numToCut =
                    if (secondLineWidth > remainingWidth) {
                        // Grows a suffix from the end of the second line until it is wider than
                        // the overflow. The final index is the number of characters to remove. For
                        // example, with a second line of 300 px and 250 px left, the overflow is
                        // 50. If the last 4 characters measure 48 and the last 5 measure 61, the
                        // loop stops at 5.
                        val tipOffset = secondLineWidth - remainingWidth
                        var index = 1
                        while (index < lineEnd) {
                            val curWidth = tipLabel.paint.measureText(
                                tip.subSequence(lineEnd - index, lineEnd).toString()
                            )
                            if (curWidth > tipOffset) {
                                break
                            }
                            index++
                        }
                        index
                    } else {
                        // The second line already fits next to the link, so nothing is cut. Any
                        // text after the second line is still dropped and marked by "... ".
                        0
                    }

                result = SpannableStringBuilder(tip.subSequence(0, lineEnd - numToCut)).apply {
                    append("... ")
                    append(learnMoreText(context, tipLabel, learnMoreText))
                }
            }

            tipLabel.text = result
            // This movement method is needed so the inline link span receives clicks.
            tipLabel.movementMethod = ClickableSpanMovementMethod.instance
        }
        // Recording CONDENSED makes repeated condensed calls return early until applyFixedLayout
        // runs again.
        container.visibility = View.VISIBLE
        state = TipLayoutState.CONDENSED
    }


    /**
     * Builds the learn-more link as a single-line span at size 52 without an underline. Its click
     * listener wraps a ViolationClickListener together with the label it is shown in.
     */
    fun learnMoreText(
        context: Context,
        label: TuxTextView,
        learnMoreText: String
    ): CharSequence {

        val onClick = ViolationClickListener(this, context, 3)
        return SpanBuilder().apply {
            setMaxLines(1)
            setTextSize(52)
            linkText = learnMoreText
            drawUnderline = false
            onClickListener = AwS399S0200000_5(onClick, label, 84)
        }.build(context)
    }

    /**
     * Default layout: the divider is hidden, the tip is capped at two lines with an end ellipsis,
     * and the link sits in its own view. It sets neither state nor container visibility; the
     * callers do that.
     */
    fun populate(container: View) {
        val context = container.context
        val divider = container.findViewById<View>(R.id.video_creation_intervention_divider)
        val body = container.findViewById<View>(R.id.video_creation_intervention_tip_container)
        val tipLabel = container.findViewById<TuxTextView>(R.id.video_creation_intervention_tip)
        val learnMore = container.findViewById<TuxTextView>(R.id.video_creation_intervention_learn_more_url)
        val dismiss = container.findViewById<TuxIconView>(R.id.video_creation_intervention_dismiss)

        val bgBuilder = GradientDrawableBuilder()
        bgBuilder.strokeColorResourceResolver = R.attr.yx
        bgBuilder.strokeWidth = context.resources.getDimension(R.dimen.au)
        body.background = bgBuilder.build(context)

        divider.visibility = View.GONE

        tipLabel.ellipsize = TextUtils.TruncateAt.END
        tipLabel.maxLines = 2

        val tip = String.format(context.getString(R.string.yhl), prompt.violationType ?: "")
        tipLabel.text = tip
        tipLabel.visibility = View.VISIBLE

        learnMore.movementMethod = ClickableSpanMovementMethod.instance
        learnMore.text = learnMoreText(context, learnMore, context.getString(R.string.yhm))
        learnMore.visibility = View.VISIBLE
        dismiss.setOnClickListener(IndexedClickListener(container, 71))
    }
}
