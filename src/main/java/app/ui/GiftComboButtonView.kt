/*
 * A frame layout that inflates the combo button, keeps its gift icon child and makes the label
 * bold italic. It fades the icon in or out through one alpha handle, cancelling any running fade
 * first. The scale, long-press count and scale handle are stored here but driven by other code.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS0S0100101_13
import kotlin.jvm.internal.AwS115S0101000_13

class GiftComboButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs
) {
    var scaleAnim: AnimatorHandle? = null
    var alphaAnim: AnimatorHandle? = null
    var longPressCount = 0
    var scale = 1.0f
    val buttonView: GiftIconView?

    init {
        ViewUtils.inflateInto(R.layout.fz1, ViewUtils.layoutInflater(context), this)
        buttonView = findViewById(R.id.dxq)
        val nameText = findViewById<AppCompatTextView>(R.id.dxr)
        // The italic call reuses the typeface already set by the weight call, so the label ends up
        // both bold and italic.
        TextStyleHelper.applyTypeface(700, nameText)
        if (nameText != null) {
            nameText.setTypeface(nameText.getTypeface(), Typeface.ITALIC)
        }
    }

    fun animateAlpha(comboCount: Int, fadeIn: Boolean) {
        if (buttonView == null) return
        if (alphaAnim != null && alphaAnim!!.isActive) {
            alphaAnim!!.cancel()
            alphaAnim = null
        }
        val anim: AnimatorHandle
        if (fadeIn) {
            // Above 20 combos there is no fade-in; the icon is set straight to full opacity.
            if (comboCount > FADE_LIMIT) {
                ViewUtils.setViewAlphaSafe(buttonView, 1.0f)
                return
            }
            anim = AnimatorFactory.create(AwS115S0101000_13(this, comboCount, 2))
            anim.start()
        } else {
            val alpha = buttonView!!.alpha
            if (alpha <= 0f) return
            // Duration is 100 ms per 0.05 of the current alpha, so alpha 1.0 fades over 2000 ms
            // and alpha 0.5 over 1000 ms.
            anim = AnimatorFactory.create(AwS0S0100101_13(this, alpha, ((alpha / 0.05f) * 100).toLong(), 0))
            anim.start()
        }
        alphaAnim = anim
    }

    companion object {
        private const val FADE_LIMIT = 20
    }
}
