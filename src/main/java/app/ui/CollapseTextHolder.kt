/*
 * Builds and switches the collapsed content of a flash-sale card between a preheat text line and a
 * promotion layout with a stock line. `changeState` rebuilds the child views of the wrapped
 * `LinearLayout` for the new state and reads the shared `data` field. In the preheat state,
 * `parsePreheatText` finds the parenthesized segment, and `highlightPreheat` later restyles that
 * segment and appends the extra text. A layout listener calls `highlightPreheat` again on each
 * layout with the last text. In the promotion state, `bindStock` shows or hides the stock line and
 * drives the label countdown.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.min

class CollapseTextHolder(
    view: LinearLayout
) : FadeableView<LinearLayout, FlashSaleInfo?>(view) {

    /**
     * Set only in the promotion state; `bindStock` uses it to start the countdown animation.
     */
    private var promotionLabelView: PromotionCountDownView? = null
    private var stockTextView: TuxTextView? = null
    private var preheatTextView: TuxTextView? = null
    var data: FlashSaleInfo? = null
    /**
     * `preheatBuilder` holds the plain preheat text first shown in the view; `baseBuilder` is
     * copied on each `highlightPreheat` call, so appended text never builds up across calls.
     */
    private var preheatBuilder: SpannableStringBuilder? = null
    private var baseBuilder: SpannableStringBuilder? = null
    /**
     * Remembered so the layout listener can apply the same highlight again after each relayout of
     * the preheat view.
     */
    private var highlightText: String? = null
    var popCardView: HorizontalPopCardView? = null
    private var state = NONE
    private val placeholderTime = "888:888"
    /**
     * Character range of the text inside the parentheses; -1 means no highlight range was found.
     */
    private var preheatStart = -1
    private var preheatEnd = -1
    private var countdownTime: Long? = 0L

    /**
     * Applies the highlight again on every layout pass of the preheat view, as long as
     * `highlightPreheat` has been called at least once.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        highlightText?.let { highlightPreheat(it) }
    }

    /**
     * The promotion view is created on first use and reused each time the holder enters the
     * promotion state.
     */
    private val promotionViewLazy = lazy { SimplePromotionView(view.context) }

    private val presenterLazy = lazy { PromotionLabelBinder(promotionViewLazy) }

    override fun setVisible(visible: Boolean): Boolean {
        Logger.log("setVisible = $visible")
        return super.setVisible(visible)
    }

    /**
     * `state` is updated even when `data` is null, in which case no views are built. A later call
     * with the same state then returns early and does not rebuild.
     */
    fun changeState(newState: Int) {
        Logger.log("changeState newState = $newState, origin state = $state")

        if (state == newState) return
        state = newState

        data?.let {
            when (newState) {
                PREHEAT -> {
                    // The preheat layout starts from scratch, so references to the promotion views
                    // and any previously parsed range are cleared first.
                    view.removeAllViews()
                    promotionLabelView = null
                    stockTextView = null
                    preheatStart = -1
                    preheatEnd = -1
                    baseBuilder = null
                    preheatBuilder = null
                    val preheatTextView = buildPromotionLabel(context)
                    parsePreheatText()
                    preheatBuilder?.let { builder ->
                        preheatTextView.text = builder
                    }
                    view.addView(preheatTextView, -1, -2)
                    // The listener moves to the new preheat view before the old view is replaced,
                    // so only the current view triggers a highlight.
                    preheatTextView.addOnLayoutChangeListener(layoutChangeListener)
                    this.preheatTextView?.removeOnLayoutChangeListener(layoutChangeListener)
                    this.preheatTextView = preheatTextView
                }

                PROMOTION -> {
                    view.removeAllViews()
                    preheatTextView?.removeOnLayoutChangeListener(layoutChangeListener)
                    preheatTextView = null
                    // `-1, -2` are the match-parent width and wrap-content height layout values.
                    view.addView(promotionViewLazy.value, -1, -2)
                    presenterLazy.value.bindLabels(PromotionListInfo(
                        labels = it.promotionLabelStructs,
                        exclusiveTitle = it.exclusiveTitle,
                        maxNum = it.maxEntry,
                        isLineLimitEnable = false
                    ))
                    promotionLabelView =
                        presenterLazy.value.flashSaleHolder?.labelView?.apply {
                            setPromotionTextEllipsize(TextUtils.TruncateAt.END)
                        }
                    val stockView = buildStockLabel(context)
                    view.addView(stockView, LinearLayout.LayoutParams(-2, -2).apply {
                        topMargin = stockView.context.resources.getDimensionPixelOffset(
                            R.dimen.tw
                        )
                    })
                    // The stock line starts hidden; `bindStock` shows it only when the stock
                    // conditions hold.
                    stockView.visibility = View.GONE
                    this.stockTextView = stockView

                    it.atmosphereInfo.flashSaleAtmosphereStock?.let { stock -> bindStock(stock, null) }
                }

                else -> {
                    Logger.logError("changeState but state error")
                }
            }
        }
    }

    private fun buildStockLabel(context: Context): TuxTextView {
        return TuxTextView(
            context,
            null,
            TUX_TEXT_STYLE_ATTR,
            0
        ).apply {
            setSingleLine(true)
            setTuxFont(81)
            setTextColorRes(R.attr.a0u)
        }
    }

    private fun buildPromotionLabel(context: Context): TuxTextView {
        return TuxTextView(
            context,
            null,
            TUX_TEXT_STYLE_ATTR,
            0
        ).apply {
            setTuxFont(71)
            maxLines = 2
        }
    }

    fun parsePreheatText() {
        data?.let {
            val preheatText = it.atmosphereInfo.flashSaleAtmosphere?.preheatText
            // ASCII parentheses are used when an opening `(` exists; otherwise full-width
            // parentheses are searched. For example, in "Sale (10:00) soon", start becomes 6 after
            // the increment below and end is 11, which covers "10:00".
            if (preheatText != null && preheatText.isNotEmpty()) {
                // the highlighted part sits between ASCII or full-width parentheses
                if (preheatText.contains("(")) {
                    preheatStart = preheatText.indexOf("(")
                    preheatEnd = preheatText.indexOf(")")
                } else {
                    preheatStart = preheatText.indexOf("（")
                    preheatEnd = preheatText.indexOf("）")
                }
                // Skipping the opening bracket makes the start index point at the first character
                // inside it. If no bracket is found, the value stays -1 and no highlight is
                // applied.
                if (preheatStart >= 0) {
                    preheatStart += 1
                }
            }
            if (preheatText != null && preheatText.isNotEmpty()) {
                preheatBuilder = SpannableStringBuilder(preheatText)
                baseBuilder = SpannableStringBuilder(preheatText)
            }
        }
    }

    fun highlightPreheat(text: String) {
        highlightText = text
        baseBuilder?.let {
            preheatTextView?.let { preheatView ->
                val builder = SpannableStringBuilder(it)
                builder.append(" ").append(text)
                val colorSpan = ForegroundColorSpan(
                    ThemeAttrResolver.resolveColor(R.attr.a0u, context) ?: 0
                )
                // The whole text, including the appended part, first gets the base color. Any
                // exception from `setSpan` is swallowed, so the text is still set.
                try {
                    builder.setSpan(
                        colorSpan,
                        0,
                        builder.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } catch (_: Throwable) {
                }
                // Both indices are clamped to the last character of the base text. If the closing
                // bracket is missing, `end` stays -1 and the colored, resized segment is skipped.
                val start = min(preheatStart, it.length - 1)
                val end = min(preheatEnd, it.length - 1)
                if (start >= 0 && end >= 0) {
                    val preheatColorSpan = ForegroundColorSpan(
                        ThemeAttrResolver.resolveColor(R.attr.w6, context) ?: 0
                    )
                    try {
                        builder.setSpan(
                            preheatColorSpan,
                            start, end,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    } catch (_: Throwable) {
                    }
                    val preheatFontSpan = FontAttrSpan(72, false)
                    try {
                        builder.setSpan(
                            preheatFontSpan,
                            start, end,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    } catch (_: Throwable) {
                    }
                }
                preheatView.setText(builder, TextView.BufferType.SPANNABLE)
            }
        }
    }

    fun bindStock(
        atmosphereInfoStock: FlashSaleAtmosphereStock?,
        withPromotionAnimators: List<Animator>?
    ) {
        val origVisibility = stockTextView?.visibility
        // Stock is shown only when the stock status equals 2, the count is positive and
        // `isInStock` is false; in every other case the line is hidden.
        if (atmosphereInfoStock != null && atmosphereInfoStock.activityStockStatus == 2 &&
            atmosphereInfoStock.activityStock > 0 && !atmosphereInfoStock.isInStock
        ) {
            stockTextView?.let { stockView ->
                if (origVisibility != View.VISIBLE) {
                    popCardView?.let { cardView ->
                        cardView.popCardViewCallback?.onAtmosphereVisible(cardView.atmosphereController.state)
                    }
                }
                stockView.visibility = View.VISIBLE
                val creatorLimitType = data?.atmosphereInfo?.creatorLimitType
                // When `creatorLimitType` is 2, the count replaces the `{{number}}` placeholder in
                // one string; otherwise it is passed as a format argument to another string.
                stockView.text = if (creatorLimitType == 2) context.getString(R.string.hl0).replace(
                    "{{number}}",
                    atmosphereInfoStock.activityStock.toString(),
                    false
                ) else context.getString(R.string.hl3, atmosphereInfoStock.activityStock)
            }
        } else {
            stockTextView?.visibility = View.GONE
        }
        // Runs whether or not the stock line is shown, passing `true` only when the stock reports
        // that it is in stock.
        promotionLabelView?.animateCountDown(
            countdownTime,
            withPromotionAnimators,
            atmosphereInfoStock?.isInStock == true
        )
    }

    companion object {
        const val TUX_TEXT_STYLE_ATTR = 6
        const val NONE = -2
        const val PREHEAT = 1
        const val PROMOTION = 2
    }
}
