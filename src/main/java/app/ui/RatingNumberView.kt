/*
 * Lays out a horizontal row of three text views that show a score, a slash and a fixed maximum of
 * 5, then styles them from the commerce_style attribute, which defaults to 3. The child views are
 * resolved lazily and are first read in init, after the layout has been inflated into this view.
 * setStyle can be called again later to restyle the row.
 */
package app.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.a
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5

class RatingNumberView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Each lazy value is read and cast to TuxTextView on every access of the matching property
     * below.
     */
    private val scoreView = LazyFactory2.lazyValue(AwS532S0100000_5(this, 990))
    private val dividerView = LazyFactory2.lazyValue(AwS532S0100000_5(this, 988))
    private val maxScoreView = LazyFactory2.lazyValue(AwS532S0100000_5(this, 989))

    val divider: TuxTextView
        get() = dividerView.value as TuxTextView

    val maxScore: TuxTextView
        get() = maxScoreView.value as TuxTextView

    val score: TuxTextView
        get() = scoreView.value as TuxTextView

    init {
        // Inflation must come before the text assignments below, because those are the first reads
        // of the lazy child views.
        ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.aul, this, true)
        orientation = LinearLayout.HORIZONTAL
        divider.text = "/"
        maxScore.text = "5"
        val array: TypedArray = context.obtainStyledAttributes(attrs, styleable.commerce_RatingNumber)
        val style = array.getInt(styleable.commerce_RatingNumber_commerce_style, 3)
        array.recycle()
        setStyle(style)
    }

    fun setStyle(style: Int) {
        // The divider and the maximum get the a0u colour first. Styles 5 and 6 overwrite it, and a
        // style outside 1 to 6 changes only these two colours and leaves every font as it was.
        val color = ThemeUtils.getThemeColor(R.attr.a0u, context)
        divider.setTextColor(color)
        maxScore.setTextColor(color)
        when (style) {
            1 -> {
                score.setTextColor(color)
                score.tuxFont = 51
                divider.tuxFont = 81
                maxScore.tuxFont = 81
            }
            2 -> {
                score.setTextColor(ThemeUtils.getThemeColor(R.attr.a0r, context))
                score.tuxFont = 42
                divider.tuxFont = 61
                maxScore.tuxFont = 61
            }
            3 -> {
                score.setTextColor(ThemeUtils.getThemeColor(R.attr.a0r, context))
                score.tuxFont = 12
                divider.tuxFont = 71
                maxScore.tuxFont = 71
            }
            4 -> {
                // Unlike the other styles, this one sets the score colour only when the attribute
                // resolves to non-null; otherwise the score keeps its current colour.
                ThemeAttrResolver2.resolveAttr(R.attr.a0r, context)?.let { score.setTextColor(it) }
                score.tuxFont = 13
                divider.tuxFont = 51
                maxScore.tuxFont = 51
            }
            5 -> {
                score.setTextColor(ThemeUtils.getThemeColor(R.attr.a0r, context))
                maxScore.setTextColor(ThemeUtils.getThemeColor(R.attr.a0r, context))
                divider.setTextColor(ThemeUtils.getThemeColor(R.attr.a0r, context))
                score.tuxFont = 62
                divider.tuxFont = 61
                maxScore.tuxFont = 62
            }
            6 -> {
                score.setTextColor(a.LIZIZ(R.attr.a0t, context))
                maxScore.setTextColor(a.LIZIZ(R.attr.a0t, context))
                divider.setTextColor(a.LIZIZ(R.attr.a0t, context))
                score.tuxFont = 71
                divider.tuxFont = 71
                maxScore.tuxFont = 71
            }
        }
    }
}
