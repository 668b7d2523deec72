/*
 * Inflates a bar layout, tints its two icons with one theme colour, and switches between two
 * mirror-image visibility states. `setExpanded` records the state in `expanded` and changes views
 * only when the state changes. `setClickAction` routes clicks from both the action button and the
 * image view to one callback.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS579S0100000_17

class ControlBarView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    /**
     * Starts false, so a first `setExpanded(false)` returns early and leaves the views as the
     * layout defines them.
     */
    @JvmField
    var expanded = false
    @JvmField
    val titleView: ScalableTextView2?
    @JvmField
    val actionButton: LoadingIconButton?
    @JvmField
    val imageView: ImageView?
    @JvmField
    val primaryIcon: LiveIconView?
    @JvmField
    val secondaryIcon: LiveIconView?

    init {
        inflate(context, R.layout.h1u, this)
        // `findViewById` returns null when the layout lacks the id, so each view field is nullable
        // and later uses are guarded.
        primaryIcon = findViewById(R.id.nqt)
        primaryIcon?.let {
            it.iconTint = ThemeAttributeResolver.getThemeColor(
                R.attr.c41,
                it.context
            )
        }
        secondaryIcon = findViewById(R.id.nqr)
        secondaryIcon?.let {
            it.iconTint = ThemeAttributeResolver.getThemeColor(
                R.attr.c41,
                it.context
            )
        }
        titleView = findViewById(R.id.ocq)
        actionButton = findViewById(R.id.zxf)
        imageView = findViewById(R.id.jjk)
    }

    fun setExpanded(expanded: Boolean) {
        if (this.expanded == expanded) {
            return
        }
        this.expanded = expanded
        // Expanded shows the image and primary icon and hides the secondary icon, title and
        // button; collapsed flips each of these five.
        if (expanded) {
            imageView.setVisible()
            primaryIcon.setVisible()
            secondaryIcon.setGone()
            titleView.setGone()
            actionButton.setGone()
        } else {
            imageView.setGone()
            primaryIcon.setGone()
            secondaryIcon.setVisible()
            titleView.setVisible()
            actionButton.setVisible()
        }
    }

    fun setClickAction(action: () -> Unit) {
        // Each view that is present gets its own wrapper around the same action with a 500 ms
        // argument; a missing view is skipped.
        actionButton?.let { setThrottledClick(500L, it, AwS579S0100000_17(action, 115)) }
        imageView?.let { setThrottledClick(500L, it, AwS579S0100000_17(action, 116)) }
    }
}
