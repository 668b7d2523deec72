/*
 * Builds a flash-sale strip inside a tagged, fadeable ViewGroup. It shows either a preheat text
 * (state 1) or an in-progress layout (state 2) made of up to two promotion label rows and a stock
 * line. changeState stores the new state and redraws the last LiveExclusiveFlashSaleState given to
 * render, so nothing changes on screen until render has run once. In state 1 a layout listener
 * re-wraps the preheat text and adds extraText at the end. setExtraText stores that suffix and
 * colours the bracketed range that render found. In state 2 updateStock shows or hides the stock
 * line and passes the countdown animators to the promotion view.
 */
package app.ui

import android.animation.Animator
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock
import com.ss.android.ugc.tiktok.lite.R

class FlashSaleLayout(group: ViewGroup) :
    FadeableTaggedView<ViewGroup, LiveExclusiveFlashSaleState>(group, "live_exclusive_layout") {

    /**
     * 预热文案
     */
    var preheatTextView: TuxTextView? = null
    /**
     * 倒计时
     */
    var promotionView: PromotionLabelView? = null
    /**
     * 库存文案
     */
    var stockTextView: TuxTextView? = null
    /**
     * 当前渲染的闪购数据
     */
    var atmosphere: LiveExclusiveFlashSaleState? = null
    //预热文案
    var preheatSpannable: SpannableStringBuilder? = null
    //追加时间文案之前的标题文案
    var titleSpannable: SpannableStringBuilder? = null
    //追加在标题文案之后的时间文案
    var extraText: String? = null
    /**
     * Only used by updateStock, which reports the pop card as shown when the stock line changes
     * from not visible to visible.
     */
    var popCardHost: HorizontalPopCardView? = null
    /**
     * Only read by setExtraText, where it picks which theme colour the bracketed text gets.
     */
    var styleMode: Int = 0
    // 1: 预热, 2: 进行中
    var state: Int = -2
    /**
     * Only the length of this text (7) is used, as the shortest last line the layout listener will
     * keep.
     */
    val placeholderText = "888:888"
    /**
     * Index just after the opening bracket in the preheat text, so the bracket itself is not
     * coloured. It is -1 when there is no bracket, and each state-1 render resets it.
     */
    var bracketStart: Int = -1
    /**
     * Index of the closing bracket of the same kind as the opening one. It is the exclusive end of
     * the coloured span, so the closing bracket stays uncoloured. It is -1 when there is no
     * closing bracket.
     */
    var bracketEnd: Int = -1
    /**
     * Passed as it is to animateCountDown on every updateStock call.
     */
    var countdownMillis: Long? = 0

    /**
     * Logs the requested visibility, then returns whatever the base class returns.
     */
    override fun setVisible(visible: Boolean): Boolean {
        PaymentLogger.log("setVisible = $visible")
        return super.setVisible(visible)
    }

    /**
     * Passing the current state returns early, so repeated calls do not rebuild the children. The
     * field starts at -2, so a render before any changeState goes to the error branch. When
     * atmosphere is still null, only the state is stored.
     */
    fun changeState(newState: Int) {
        PaymentLogger.log("changeState newState = $newState, origin state = $state")
        if (state == newState) {
            return
        }
        this.state = newState
        atmosphere?.run { render(this) }
    }

    /**
     * Attached only to the current preheat view, and removed when that view is replaced or state 2
     * renders. Any exception inside is swallowed by runCatching. It lays the text out again with
     * the view's own paint, padding, spacing and font padding, so the line breaks match what is
     * drawn.
     */
    val layoutListener =
        View.OnLayoutChangeListener { view, l, t, r, b, oldLeft, oldTop, oldRight, oldBottom ->
            val textView = (view as? TuxTextView) ?: return@OnLayoutChangeListener
            kotlin.runCatching {
                val staticLayout = textView.run {
                    val textPaint = paint
                    // The content width, for example a measured width of 300 with 12 padding on
                    // each side gives 276.
                    val width: Int = getMeasuredWidth() - paddingStart - paddingEnd - 0
                    val staticLayoutBuilder = StaticLayout.Builder.obtain(
                        this.text,
                        0,
                        this.text.length,
                        textPaint,
                        width
                    )
                    staticLayoutBuilder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    staticLayoutBuilder.setLineSpacing(
                        this.lineSpacingExtra,
                        this.lineSpacingMultiplier
                    )
                    staticLayoutBuilder.setIncludePad(this.includeFontPadding)
                    // 0 is the simple break strategy and means no hyphenation, which keeps the
                    // line breaks predictable.
                    staticLayoutBuilder.setBreakStrategy(0)
                    staticLayoutBuilder.setHyphenationFrequency(0)
                    staticLayoutBuilder.build()
                }
                if (staticLayout.lineCount > 1) {
                    val extra = extraText ?: return@OnLayoutChangeListener
                    // Setting the text below triggers another layout and another call to this
                    // listener. This check stops the suffix from being added a second time.
                    if (textView.text.endsWith(extra)) {
                        return@OnLayoutChangeListener
                    }
                    val newText = SpannableStringBuilder()
                    for (i in 0..staticLayout.lineCount - 2) {
                        val line = textView.text.subSequence(
                            staticLayout.getLineStart(i),
                            staticLayout.getLineEnd(i)
                        )
                        newText.append(line)
                    }

                    // 计算最后一行字符长度，是否后缀文案带时间占位符总长度
                    val lastLength =
                        staticLayout.getLineEnd(staticLayout.lineCount - 1) - staticLayout.getLineStart(
                            staticLayout.lineCount - 1
                        )
                    if (lastLength >= placeholderText.length) {
                        val line = textView.text.subSequence(
                            staticLayout.getLineStart(staticLayout.lineCount - 1),
                            staticLayout.getLineEnd(staticLayout.lineCount - 1)
                        )
                        newText.append(line)
                    } else {
                        return@OnLayoutChangeListener
                    }
                    // Rebuilds the text as every wrapped line except the last, then the last line,
                    // two spaces and extraText. The last line is kept only when it holds at least
                    // placeholderText.length (7) characters, so a "Sale ends" text of two lines
                    // whose last line is 4 characters long is left as it is. Nothing is rewritten
                    // while extraText is unset or the text already ends with it.
                    textView.text = newText.append(" ").append(" ").append(extra)
                }
            }
        }


    /**
     * Lazy, so one instance is created on first use and reused in every later render. Its class
     * depends on gateOfFlashSaleStyleV3 at that moment, and the state-2 cast relies on this when
     * the gate is off.
     */
    val primaryView by lazy {
        if (gateOfFlashSaleStyleV3) PromotionLabelView(view.context).apply {
            horizontalOffsetCenter = PixelUtils.round(DimenUtils.dp(2))
        } else SingleLineFlowLayout(view.context)
    }

    /**
     * Binds to primaryView once. The pop card mode is set only when gateOfFlashSaleExtraText is
     * on.
     */
    val primaryController by lazy {
        PromotionItemsView().apply {
            if (gateOfFlashSaleExtraText) {
                setPopCardModeV2(PopCardStyle3.SOLID_STYLE_3)
            }
            setView(primaryView)
        }
    }

    /**
     * Built in the same way as primaryView, but used for the second row of labels.
     */
    val secondaryView by lazy {
        if (gateOfFlashSaleStyleV3) PromotionLabelView(view.context).apply {
            horizontalOffsetCenter = PixelUtils.round(DimenUtils.dp(2))
        }
        else SingleLineFlowLayout(view.context)
    }

    /**
     * Same setup as primaryController, but bound to secondaryView.
     */
    val secondaryController by lazy {
        PromotionItemsView().apply {
            if (gateOfFlashSaleExtraText) {
                setPopCardModeV2(PopCardStyle3.SOLID_STYLE_3)
            }
            setView(secondaryView)
        }
    }

    /**
     * Stores the data for later calls to changeState, updateStock and setExtraText. It then
     * rebuilds every child for the current state after removing the old children.
     */
    fun render(atmosphere: LiveExclusiveFlashSaleState) {
        this.atmosphere = atmosphere
        when (state) {
            1 -> {
                ViewUtils2.removeAllChildren(view)
                stockTextView = null
                promotionView = null
                bracketStart = -1
                bracketEnd = -1
                titleSpannable = null
                preheatSpannable = null
                // A new text view is made on each render, limited to two lines.
                val preheat = TuxTextView(context)
                preheat.setTuxFont(81)
                preheat.maxLines = 2

                val preheatText =
                    atmosphere.atmosphereInfo.flashSaleAtmosphere?.preheatText.orEmpty()
                if(StringUtils.isNotEmpty(preheatText)){
                    // The ASCII bracket pair is used whenever the text has "(". Otherwise the
                    // full-width pair is used, so mixed bracket types take their start and end
                    // from the same kind.
                    if(preheatText.contains("(")) {
                        bracketStart = preheatText.indexOf("(")
                        bracketEnd = preheatText.indexOf(")")
                    } else {
                        bracketStart = preheatText.indexOf("（")
                        bracketEnd = preheatText.indexOf("）")
                    }
                    // For example, "Starts (20:00)" has "(" at 7 and ")" at 13, giving a range of
                    // 8 to 13 that covers "20:00".
                    bracketStart = if(bracketStart>=0) bracketStart + 1 else bracketStart
                }
                if(StringUtils.isNotEmpty(preheatText)) {
                    preheatSpannable = SpannableStringBuilder(preheatText)
                }
                preheatSpannable?.let { preheat.text = it }
                if (gateOfFlashSaleStyleV3) {
                    view.addView(
                        preheat, BenefitsLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT)
                            .also { it.priority = 40 }
                    )
                } else {
                    view.addView(preheat, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                // The listener is added to the new view and removed from the old one before the
                // reference is replaced, so only the displayed view stays attached.
                preheat.addOnLayoutChangeListener(layoutListener)
                preheatTextView?.removeOnLayoutChangeListener(layoutListener)
                this.preheatTextView = preheat
            }
            2 -> {
                preheatTextView?.removeOnLayoutChangeListener(layoutListener)
                preheatTextView = null
                ViewUtils2.removeAllChildren(view)
                // Counts the rows that actually show labels, and a new row is added only while the
                // count is below atmosphere.maxLines. With maxLines 2 and labels in both rows, the
                // count reaches 2 and the stock line is skipped. With maxLines 3, the stock line
                // is added.
                var currentLines = 0
                if (gateOfFlashSaleStyleV3) {
                    view.addView(
                        primaryView, BenefitsLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT)
                            .also { it.priority = 10 }
                    )
                } else {
                    val primaryFlow = primaryView as SingleLineFlowLayout
                    primaryFlow.setChildHorizontalMargin(PixelUtils.round(DimenUtils.dp(4)))
                    view.addView(primaryFlow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                primaryController.bindPromotionItems(
                    UsPromotionListInfo(
                        promotionLabelList = atmosphere.allPromotionLabels,
                        extraPromotionLabelList = atmosphere.extraPromotionLabels,
                        serverTime = atmosphere.serverTime,
                        layoutRTL = false
                    )
                )
                // May be null when the controller has no countdown presenter. updateStock then
                // skips the animation.
                promotionView = primaryController.countDownPresenter?.countDownView
                promotionView?.setPromotionTextEllipsize(TextUtils.TruncateAt.END)
                if (primaryController.hasPromotionLabel()) {
                    currentLines += 1
                }
                if (currentLines < atmosphere.maxLines) {
                    if (gateOfFlashSaleStyleV3) {
                        view.addView(
                            secondaryView, BenefitsLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT)
                                .also { it.priority = 20 }
                        )
                    } else {
                        val secondaryFlow = secondaryView as SingleLineFlowLayout
                        secondaryFlow.setChildHorizontalMargin(PixelUtils.round(DimenUtils.dp(4)))
                        view.addView(
                            secondaryFlow,
                            ConstraintLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                .also { it.topMargin = PixelUtils.round(DimenUtils.dp(3)) }
                        )
                    }
                    secondaryController.bindPromotionItems(
                        UsPromotionListInfo(
                            promotionLabelList = atmosphere.secondPromotionLabels,
                            extraPromotionLabelList = atmosphere.extraPromotionLabels,
                            serverTime = atmosphere.serverTime,
                            layoutRTL = false
                        )
                    )

                    if (secondaryController.hasPromotionLabel()) {
                        currentLines += 1
                    }
                }

                if (currentLines < atmosphere.maxLines) {
                    // The stock line starts hidden, and the updateStock call below decides whether
                    // it appears.
                    val tv = TuxTextView(context)
                    tv.setSingleLine(true)
                    tv.ellipsize = TextUtils.TruncateAt.END
                    tv.setTuxFont(81)
                    tv.setTextColorRes(R.attr.a0u)
                    view.addView(
                        tv, ConstraintLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = tv.context.resources.getDimensionPixelOffset(R.dimen.ts)
                        }
                    )
                    ViewUtils2.setVisibility(tv, View.GONE)
                    stockTextView = tv
                    atmosphere.atmosphereInfo.flashSaleAtmosphereStock
                        ?.let { updateStock(it, null) }
                }
            }
            else -> {
                // Reached for any state other than 1 or 2, including the starting value -2. No
                // children are rebuilt in that case.
                PaymentLogger.logError("changeState but state error")
            }
        }
    }

    //在标题文案后追加时间文案，并给括号内文字着色
    fun setExtraText(text: String) {
        extraText = text
        titleSpannable?.let{ title->
            preheatTextView?.let{ preheat->
                val preheatSb = SpannableStringBuilder(title)
                preheatSb.append(" ").append(text)

                //整体文案颜色
                val defaultColor = getThemeAttrColor(R.attr.a0t, context) ?: 0
                val foreGroundSpan = ForegroundColorSpan(defaultColor)
                kotlin.runCatching {
                    preheatSb.setSpan(
                        foreGroundSpan,
                        0,
                        preheatSb.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                //括号内文字颜色
                val bStart = minOf(bracketStart, title.length -1)
                val bEnd = minOf(bracketEnd, title.length -1)
                if(bStart>=0 && bEnd>=0) {
                    //styleMode 为 1 时使用 a10，否则使用 w6
                    val bracketDefaultL = if(styleMode == 1) R.attr.a10 else R.attr.w6
                    val bracketDefaultColor = getThemeAttrColor(bracketDefaultL, context) ?: 0
                    val bracketForeGroundSpan = ForegroundColorSpan(bracketDefaultColor)
                    kotlin.runCatching {
                        preheatSb.setSpan(
                            bracketForeGroundSpan,
                            bStart,
                            bEnd,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    //括号内文字字重
                    val bracketFontWeightSpan =
                        FontWeightSpan(82,false)
                    kotlin.runCatching {
                        preheatSb.setSpan(
                            bracketFontWeightSpan,
                            bStart,
                            bEnd,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
                preheat.setText(preheatSb, TextView.BufferType.SPANNABLE)
            }
        }
    }

    /**
     * The stock line is shown only when stock is present, status is 2 and the count is positive.
     * The item must also be out of stock, or weakenFlashSaleInfo must be 1. In every other case,
     * including a null stock, it is hidden.
     */
    fun updateStock(stock: FlashSaleAtmosphereStock?, resultCountDown: List<Animator>?) {
        val oldVisibility = stockTextView?.visibility
        if (stock != null && stock.activityStockStatus == 2 && stock.activityStock > 0
                &&(!stock.isInStock ||
                        // isInStock 时仅在 weakenFlashSaleInfo == 1 时展示库存
                        atmosphere?.weakenFlashSaleInfo == 1
                        )) {
            stockTextView?.let {
                // The show callback fires only when the line becomes visible from another
                // visibility, not while it is already shown.
                if (oldVisibility == null || oldVisibility != View.VISIBLE) {
                    popCardHost?.run { popCardViewCallback?.onPopCardShow(popCardInfo.cardId) }
                }
                ViewUtils2.setVisibility(it, View.VISIBLE)
                //creatorLimitType 为 2 时使用带数量占位符的文案
                val flashSaleInfo = atmosphere?.atmosphereInfo
                // With creatorLimitType 2, the count replaces the {{number}} token, for example 5
                // turns "{{number}} left" into "5 left". Otherwise the count is passed as a format
                // argument.
                it.text =
                    if(flashSaleInfo != null && flashSaleInfo.creatorLimitType == 2){
                        context.getString(R.string.hl0).replace("{{number}}",stock.activityStock.toString())
                    } else context.getString(R.string.hl3, stock.activityStock)
            }
        } else stockTextView?.let { ViewUtils2.setVisibility(it, View.GONE) }

        // Runs whether the stock line is shown or not. A null stock counts as not in stock.
        promotionView?.apply {
            val isInStock = stock?.isInStock ?: false
            animateCountDown(countdownMillis, resultCountDown, isInStock)
        }
    }

}
