/*
 * Supplies a tappable expand/collapse icon as the accessory view of a text cell. The init block
 * reads the icon resource, tint and the expand and collapse labels from the TuxTextCell style,
 * using R.attr.yb as the default style attribute. It then sizes the icon to 16dp and makes each
 * click flip expanded. That flag picks the label announced for the accessibility click action, and
 * cancel stops both animations held in lazy properties.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

class ExpandableTextCell(context: Context, textView: TuxTextView, attrs: AttributeSet): Accessory() {
    val textView: View = textView
    var expanded: Boolean = false

    val iconView = TuxIconView(context, null, R.attr.xb)

    override fun resetIconPadding() {
        iconView.updateMargins(top = 18.dp.pxInt())
    }

    var expandable: ExpandableState? = null

    val expandAnimation: Animation by lazy { expandAnimationFactory() }
    val collapseAnimation: Animation by lazy { collapseAnimationFactory() }

    val expandText: CharSequence?
    val collapseText: CharSequence?

    init {
        val array = context.obtainStyledAttributes(attrs, styleable.TuxTextCell, R.attr.yb, 0)
        // Missing attributes fall back to 0, meaning no tint color and no icon resource, while the
        // two label texts come back null instead.
        val expandIconColor = array.getColor(styleable.TuxTextCell__tux_textCellExpansionIconColor, 0)
        val expandIconRes = array.getResourceId(styleable.TuxTextCell__tux_textCellExpansionIcon, 0)
        expandText = array.getText(styleable.TuxTextCell__tux_textCellExpand)
        collapseText = array.getText(styleable.TuxTextCell__tux_textCellCollapse)
        array.recycle()

        iconView.apply {
            setIconRes(expandIconRes)
            setTintColor(expandIconColor)

            iconWidth = 16.dp.pxInt()
            iconHeight = 16.dp.pxInt()

            // A click only flips the flag; nothing in this class starts an animation here.
            setOnClickListener { expanded = !expanded }
        }
    }

    public override val factory
        get() = ExpandableTextCellFactory

    public override fun cancel() {
        // Reading each lazy property builds its animation through the factory if it does not exist
        // yet, so the first cancel creates both before stopping them.
        expandAnimation.cancel()
        collapseAnimation.cancel()
    }

    public override val view: View get() = iconView

    public override fun initAccessibilityInfo(info: AccessibilityNodeInfoCompat) {
        // Reporting the Button class lets accessibility services present the icon as a button.
        info.className = Button::class.java.name
        // The action label names what a tap does next: collapseText while expanded, expandText
        // otherwise; either may be null.
        if (expanded)
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, collapseText))
        else
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, expandText))
    }

    public override fun setEnabled(enabled: Boolean) {
        iconView.isEnabled = enabled
    }
}
