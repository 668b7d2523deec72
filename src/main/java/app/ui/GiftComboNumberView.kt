/*
 * A frame layout showing the combo count in a bold italic text view, with a separate view that
 * fades in or out. updateNumber records each count and starts a width animation when the number of
 * digits changes. applyWidth writes a pixel width into the layout params. Alpha fades share one
 * handle that is cancelled before each new fade.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS0S0100101_13
import kotlin.jvm.internal.AwS115S0101000_13
import kotlin.jvm.internal.AwS372S0200000_13

class GiftComboNumberView(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs
) {
    var comboNumberOptManager: ComboNumberManager? = null
    var numberData: GiftComboNumberUiData? = null
    /**
     * Holds the last count passed to updateNumber; its digit length decides whether the next call
     * animates.
     */
    var currentValue = 0
    var widthAnim: AnimatorHandle? = null
    val fadeView: View?
    val numberText: ScalableTextView?
    var comboScale = 1.0f
    var alphaAnim: AnimatorHandle? = null
    var scaleAnim: AnimatorHandle? = null

    init {
        ViewUtils.inflateInto(R.layout.fz2, ViewUtils.layoutInflater(context), this)
        fadeView = findViewById(R.id.dxv)
        numberText = findViewById(R.id.dxy)
        TextStyleHelper.applyTypeface(700, numberText)
        if (numberText != null) {
            numberText!!.setTypeface(numberText!!.getTypeface(), Typeface.ITALIC)
        }
    }

    /**
     * Counts of 1001 and above never animate. For example, 9 to 10 changes the length and picks
     * widths 40 to 46, while 10 to 11 only records the value.
     */
    fun updateNumber(comboCount: Int) {
        // The width only animates when the number of digits changes
        if (currentValue.toString().length != comboCount.toString().length && comboCount < NUM_LIMIT) {
            val widths: Pair<Int, Int>
            when {
                comboCount >= 1000 -> {
                    widths = Pair(61, 75)
                }

                comboCount >= 100 -> {
                    widths = Pair(46, 61)
                }

                comboCount >= 10 -> {
                    widths = Pair(40, 46)
                }

                else -> {
                    // Single-digit counts have no width pair, so only the value is recorded.
                    currentValue = comboCount
                    return
                }
            }
            Logger.info(
                TAG,
                "onComboNumWidthAnimation: startWidth " + widths.first + " endWidth " + widths.second
            )
            val anim = AnimatorFactory.create(AwS372S0200000_13(this, widths, 37))
            anim.start()
            widthAnim = anim
        }
        currentValue = comboCount
    }

    /**
     * Does nothing when there are no layout params yet; otherwise it reassigns them so the new
     * width is laid out.
     */
    fun applyWidth(px: Int) {
        val params = layoutParams
        if (params != null) {
            params.width = px
            ViewAttachTracker.ensureAttached(this)
            layoutParams = params
            requestLayout()
        }
    }

    fun animateAlpha(comboCount: Int, fadeIn: Boolean) {
        if (fadeView == null) return
        if (alphaAnim != null && alphaAnim!!.isActive) {
            alphaAnim!!.cancel()
            alphaAnim = null
        }
        val anim: AnimatorHandle
        if (fadeIn) {
            // Above 20 combos the fade view is shown at full opacity with no animation.
            if (comboCount > FADE_LIMIT) {
                ViewUtils.setViewAlpha(fadeView, 1.0f)
                return
            }
            anim = AnimatorFactory.create(AwS115S0101000_13(this, comboCount, 3))
            anim.start()
        } else {
            val alpha = fadeView!!.alpha
            if (alpha <= 0f) return
            // The fade lasts 100 ms per 0.05 of the current alpha, so 0.8 gives 1600 ms; an
            // already invisible view starts nothing.
            anim = AnimatorFactory.create(AwS0S0100101_13(this, alpha, ((alpha / 0.05f) * 100).toLong(), 1))
            anim.start()
        }
        alphaAnim = anim
    }

    companion object {
        private const val FADE_LIMIT = 20
        private const val NUM_LIMIT = 1001
        private const val TAG = "GiftComboNumberView"
    }
}
