/*
 * Inflates a fixed layout into this ConstraintLayout and exposes its rich text view, icon and
 * prefix icon. Each view is found by id on first read and cached after that. The default click
 * helper routes clicks on both the text and the icon to one caller-supplied block.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.tiktok.lite.R

class PdpInfoItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var comTextView: LogisticRichTextView? = null
    private var iconView: SmartImageView? = null
    private var prefixIconView: SmartImageView? = null


    init {
        // Passing true attaches the inflated children to this layout, which the findViewById
        // lookups in the getters depend on.
        LayoutInflateHelper.inflate(context, R.layout.bp8, this, true)
    }

    /**
     * The first read finds the view and caches it in comTextView. A value passed to the setter
     * replaces the cache, so later reads return it without a lookup.
     */
    var comTextFromXml: LogisticRichTextView
        get() = comTextView ?: findViewById<LogisticRichTextView>(R.id.dxa).also { comTextView = it }
        set(value) {
            comTextView = value
        }

    var iconFromXml: SmartImageView
        get() = iconView ?: findViewById<SmartImageView>(R.id.ji4).also { iconView = it }
        set(value) {
            iconView = value
        }

    var prefixIconFromXml: SmartImageView
        get() = prefixIconView ?: findViewById<SmartImageView>(R.id.qzs).also { prefixIconView = it }
        set(value) {
            prefixIconView = value
        }


    fun setDefaultClickListener(commentIconClickBlock: () -> Unit) {
        // The text gets a plain default click listener, and the icon gets a single-click listener,
        // so both run the same block.
        comTextFromXml.setDefaultClickListener { commentIconClickBlock() }
        comTextFromXml.isClickable = true
        ViewHelper.setOnSingleClickListener({ commentIconClickBlock() }, iconFromXml)
    }
}
