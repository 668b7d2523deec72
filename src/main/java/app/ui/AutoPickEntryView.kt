/*
 * Shows an entry row whose layout is inflated during construction, whose title text is chosen from
 * a settings value, and whose icon is tinted with a four-color linear gradient from theme
 * attributes. Every view field stays null if inflation returns nothing, and the alpha, text color
 * and tint methods then do nothing. Callers can change the content alpha and title color after
 * construction.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class AutoPickEntryView(context: Context, attrs: AttributeSet) :
        LinearLayout(context, attrs, 0) {
    var contentView: View? = null
    var titleView: TuxTextView? = null
    var iconView: TuxIconView? = null

    init {
        ViewHooks.inflate(R.layout.pa, ViewHooks.layoutInflaterFrom(context), this)?.let {
            contentView = it
            titleView = it.findViewById<TuxTextView>(R.id.ck1)
            // Only the exact settings value "auto_pick" selects R.string.mon; the default
            // "pick_for_me" and any other value select R.string.moo.
            titleView?.setText(
                if (SettingsManager2.getPrimaryProvider().getStringValue(
                        31744,
                        "auto_pick_entrance_title_key",
                        "pick_for_me", true
                    ) == "auto_pick") {
                    R.string.mon
                } else {
                    R.string.moo
                }
            )
            iconView = it.findViewById<TuxIconView>(R.id.b5z)
        }
        // This runs even when inflation returned null, in which case iconView is null and no tint
        // is applied.
        tintIconColors()
    }

    fun setContentAlpha(alpha: Float) {
        contentView?.let { ViewHooks.setAlpha(it, alpha) }
    }

    fun setTextColor(color: Int) {
        titleView?.setTextColor(color)
    }

    /**
     * Can be called again to reapply the gradient; any theme attribute that does not resolve puts
     * 0 into the color array.
     */
    fun tintIconColors() {
        iconView?.let {
            GradientTint.applyLinearGradient(
                it,
                intArrayOf(
                    ThemeAttrs.resolveAttr(R.attr.ce, it.context) ?: 0,
                    ThemeAttrs.resolveAttr(R.attr.cm, it.context) ?: 0,
                    ThemeAttrs.resolveAttr(R.attr.cs, it.context) ?: 0,
                    ThemeAttrs.resolveAttr(R.attr.cq, it.context) ?: 0
                ),
                null,
                0f,
                1f,
                1f,
                0f,
                0
            )
        }
    }
}
