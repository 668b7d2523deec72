/*
 * Card view that fits a disclosure title into one bar width. Construction inflates the layout,
 * sets 8dp side and bottom margins, and caps the inner bar's maxWidth at the screen width minus
 * both side margins. setData puts the raw label JSON into the title, and the next onLayout parses
 * it into PanelTopDisclosureViewData. If the display text is wider than the bar, onLayout cuts the
 * truncatable part and adds "...", keeping the text before and after it. lastTitleText holds the
 * text last written, so later layout passes skip the parse until new data arrives.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.input.TuxTextView
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.PanelTopDisclosureViewData
import com.ss.android.ugc.aweme.feed.model.PanelTopDisclosureLabel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@StrategyMarker
class AnchorPinCardView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Filled by the first getter call. The setter replaces it, so findViewById is not consulted
     * again.
     */
    private var portableViewCache: ConstraintLayout? = null

    private var titleViewCache: TuxTextView? = null

    /**
     * Fitted text from the last successful pass. When the title shows exactly this, onLayout
     * returns at once, so fitting runs once per new setData value.
     */
    private var lastTitleText: String? = null

    var anchorPinCardPortableView: ConstraintLayout
        get() = portableViewCache ?: findViewById<ConstraintLayout>(R.id.ash).also { portableViewCache = it }
        set(value) {
            portableViewCache = value
        }

    var anchorPinCardTitle: TuxTextView
        get() = titleViewCache ?: findViewById<TuxTextView>(R.id.asi).also { titleViewCache = it }
        set(value) {
            titleViewCache = value
        }

    init {
        // Must come before any use of the cached-view getters, because they look the children up
        // by id inside the inflated layout.
        inflate(context, R.layout.ahq, this)
        val params = CardLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMarginStart(8.dp.px)
            setMarginEnd(8.dp.px)
            bottomMargin = 8.dp.px
        }
        LayoutParamsChecker.check(this)
        layoutParams = params
        // For example, a 1080px screen with 8dp = 22px gives a maxWidth of 1080 - 22 - 22 = 1036.
        anchorPinCardPortableView.maxWidth =
            (context.screenWidth() - 8.dp.px - 8.dp.px)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val barView = anchorPinCardPortableView
        val textView = anchorPinCardTitle
        // Uses the bar's maxWidth, not its measured width, minus horizontal padding. For example,
        // 1036 - (24 + 24) = 988px is available for the title.
        val barWidth = barView.maxWidth - (barView.paddingStart + barView.paddingEnd)

        val currentText = textView.text
        // The text equals what this method wrote last time, so there is no JSON to parse.
        if (currentText != null && currentText.toString() == lastTitleText) return

        if (barWidth > 0) {
            // The title holds the label JSON from setData until it is replaced by the fitted display text
            val data = textView.text.toString()
            var truncatedText: String
            try {
                val gson = defaultGson()
                val gsonConfig = GsonTypeSettings.getConfig()
                // The target type comes from typeOf when the config asks for it, otherwise from a
                // Gson TypeToken. Both describe PanelTopDisclosureViewData.
                val parsed: Any? = GsonProtectorUtils.fromJson(
                    gson,
                    data,
                    if (gsonConfig != null && gsonConfig.useTypeOf) typeOf<PanelTopDisclosureViewData>().javaType
                    else object : TypeToken<PanelTopDisclosureViewData>() {}.type
                )
                // A parse result of another type, or a missing label, ends the pass without
                // touching the title or lastTitleText.
                val item: PanelTopDisclosureViewData =
                    parsed as? PanelTopDisclosureViewData
                        ?: return
                val label: PanelTopDisclosureLabel =
                    item.label ?: return
                truncatedText =
                    label.displayText ?: ""
                val foldText: String =
                    label.truncatableText ?: ""
                val distance = textView.paint.measureText(truncatedText)
                val barWidthFloat = barWidth.toFloat()

                // Folding only happens when the full text overflows and actually contains the
                // truncatable part. Otherwise displayText is written unchanged.
                if (distance > barWidthFloat && truncatedText.contains(foldText)) {
                    val truncatedTextIndex = truncatedText.indexOf(foldText)
                    val truncatedTextIndexEnd = truncatedTextIndex + foldText.length
                    val prefix = truncatedText.substring(
                        startIndex = 0,
                        endIndex = truncatedTextIndex
                    )
                    val postfix = truncatedText.substring(
                        startIndex = truncatedTextIndexEnd
                    )

                    val beforeFilterDistance = textView.paint.measureText(prefix)
                    val afterFilterDistance = textView.paint.measureText(postfix)
                    val guaranteeDistance = textView.paint.measureText("...")

                    // For example, a bar of 988, a prefix of 300, a postfix of 200 and "..." at 30
                    // leave 458px for the truncatable part.
                    val remainingLength =
                        barWidthFloat - beforeFilterDistance - afterFilterDistance - guaranteeDistance

                    // If the prefix, postfix and ellipsis alone fill the bar, the full display
                    // text is kept.
                    if (remainingLength > 0) {
                        // Counts how many leading characters of foldText fit into remainingLength
                        // when measured forward.
                        val foldTextLen = textView.paint.breakText(
                            foldText,
                            0,
                            foldText.length,
                            true,
                            remainingLength,
                            FloatArray(1)
                        )
                        val truncatedFoldText = foldText.substring(0, foldTextLen)
                        truncatedText =
                            "$prefix$truncatedFoldText...$postfix"
                    }
                }
                // The fitted text is written, together with maxWidth, whenever either differs from
                // what the title shows.
                if (textView.maxWidth != barWidth || textView.text.toString() != truncatedText) {
                    textView.maxWidth = barWidth
                    textView.text = truncatedText
                }
                // Recorded even when the title already matched, so the next layout pass returns
                // early.
                lastTitleText = truncatedText
            } catch (e: s) {
                // Not label JSON: the title stays as it is
            }
        }
    }

    /**
     * Null input, or a string that isValid rejects, leaves the current title as it is. Any other
     * value replaces the title text and differs from lastTitleText, so the next onLayout fits it.
     */
    fun setData(data: String?) {
        if (data == null || !data.isValid()) {
            return
        }
        anchorPinCardTitle.text = data
    }
}
