/*
 * Fallback text comes from an explicit override or from the fallback_text attribute, and it is
 * checked in onLayout after the superclass lays out. The check takes the view width minus both
 * paddings and the start and end icon widths. It compares that space with the text width, measured
 * at minTextSize when that is set. Tint is tracked in savedIconTint, so a swapped-in fallback icon
 * keeps the current color.
 */
package app.ui

import android.content.Context
import android.content.res.TypedArray
import android.text.TextPaint
import android.util.AttributeSet
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

/**
 * Button that switches to a fallback text, and optionally a fallback start icon,
 * when its current text does not fit into the available width.
 */
class FallbackSupportTuxButton(
    context: Context,
    attrs: AttributeSet?
) : TuxButton(context, attrs, R.attr.wt) {
    var fallbackTextResId: Int = 0
    var fallbackTextOverride: String? = null
    var fallbackEnabled: Boolean = true
    var fallbackStartIconResId: Int = 0

    /**
     * The override wins over the resource; with neither set the getter returns null, and onLayout
     * then does nothing.
     */
    var fallbackText: String?
        get() = fallbackTextOverride
            ?: if (fallbackTextResId == 0) null else context.getString(fallbackTextResId)
        set(value) {
            fallbackTextOverride = value
        }
    var savedIconTint: Int? = null

    /**
     * Reads both resource ids from XML, using 0 when an attribute is absent, then recycles the
     * TypedArray as the platform requires.
     */
    init {
        val array: TypedArray =
            context.obtainStyledAttributes(attrs, styleable.FallbackSupportTuxButton)
        this.fallbackTextResId =
            array.getResourceId(styleable.FallbackSupportTuxButton_fallback_text, 0)
        this.fallbackStartIconResId =
            array.getResourceId(styleable.FallbackSupportTuxButton_fallback_iconStart, 0)
        array.recycle()
    }

    override fun resetIconTint() {
        // Records the start drawable's LJIILL before the superclass reset, so applyIconTint can
        // restore it later; a drawable that is not a TuxIconDrawable stores null.
        compoundDrawables?.takeIf { it.isNotEmpty() }?.let { compoundDrawables ->
            compoundDrawables[0]?.let { drawable ->
                savedIconTint = (drawable as? TuxIconDrawable)?.LJIILL
            }
        }

        super.resetIconTint()
    }

    fun applyIconTint() {
        savedIconTint?.let {
            setIconTintColor(it)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!fallbackEnabled) return
        if (fallbackText == null) return
        if (text != null && text.length > 0 && fallbackText != text && width > 0 && height > 0) {
            val compoundDrawables = compoundDrawables

            // Each present start (index 0) or end (index 2) drawable adds its width plus 4dp; for
            // example, width 200 with paddings 16 and 16 and a 24px start icon plus 4dp = 8px
            // leaves 200 - 32 - 32 = 136px.
            var compoundDrawablesWidth = 0
            if (compoundDrawables != null) {
                if (compoundDrawables.size > 0 && compoundDrawables[0] != null) {
                    val compoundDrawable = compoundDrawables[0]
                    compoundDrawablesWidth +=
                        (((compoundDrawable as? TuxIconDrawable)?.LIZJ()
                            ?: compoundDrawable.minimumWidth) + PixelUtils.toPixelSize(DpConverter.dpToPx(4.0f)))
                }
                if (compoundDrawables.size > 2 && compoundDrawables[2] != null) {
                    val compoundDrawable = compoundDrawables[2]
                    compoundDrawablesWidth +=
                        (((compoundDrawable as? TuxIconDrawable)?.LIZJ()
                            ?: compoundDrawable.minimumWidth) + PixelUtils.toPixelSize(DpConverter.dpToPx(4.0f)))
                }
            }
            val measuredWidth: Float =
                (this.width - this.paddingStart - paddingEnd - compoundDrawablesWidth).toFloat()
            var textWidth: Float = this.paint.measureText(text.toString())
            // Measuring at minTextSize means the switch happens only when the text is too wide
            // even at its smallest allowed size.
            if (this.minTextSize > 0) {
                val textPaint = TextPaint(this.paint)
                textPaint.textSize = this.minTextSize.toFloat()
                textWidth = textPaint.measureText(this.text.toString())
            }
            if (textWidth > measuredWidth) {
                setText(fallbackText)
                if (fallbackStartIconResId != 0) {
                    setButtonStartIcon(fallbackStartIconResId)
                    applyIconTint()
                }
            }
        }
    }

    /**
     * Recording every tint here keeps savedIconTint current, so applyIconTint reapplies the latest
     * color.
     */
    override fun setIconTintColor(color: Int) {
        super.setIconTintColor(color)
        savedIconTint = color
    }
}
