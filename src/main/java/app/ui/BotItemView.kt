/*
 * Base row view for a bot entry. Its init inflates the layout, looks up the child views and gives
 * the root and exit views rounded, filled backgrounds. Subclasses supply the bot id and the
 * binding. A feature gate, read once during init, narrows the root's horizontal padding and
 * resizes the avatar.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS546S0100000_19

abstract class BotItemView<T>(
    context: Context,
    attributeSet: AttributeSet?,
    style: Int,
) : LinearLayout(context, attributeSet, style) where T : SessionState4 {

    var name: TuxTextView? = null
    var avatar: AvatarImageView6? = null
    var exit: TuxTextView? = null
    var root: View? = null
    var shadow: View? = null
    /**
     * Holds the last visibility passed to onVisibilityChanged. It starts as false.
     */
    var visibleToUser = false

    init {
        // Must run first, because every findViewById below searches the views this inflates into
        // the row.
        LinearLayout.inflate(context, R.layout.frc, this)
        shadow = findViewById(R.id.th)
        root = findViewById<View?>(R.id.tk)?.also { rootView ->
            rootView.background = GradientDrawableBuilder().apply {
                fillColorAttr = R.attr.c2
                radius = DpConverter2.toPx(16)
            }.build(context)
        }
        name = findViewById(R.id.tj)
        avatar = findViewById(R.id.t_)
        if (FeatureGate31.isEnabled()) {
            // Sets 5dp start and end padding and keeps the existing top and bottom padding.
            root?.setPadding(dpToPx(5.0f).toInt(), root!!.paddingTop, dpToPx(5.0f).toInt(), root!!.paddingBottom)
            avatar?.let { avatarView ->
                val marginParams = avatarView.layoutParams as? ViewGroup.MarginLayoutParams
                if (marginParams != null) {
                    // Makes the avatar a 22dp square with no start margin.
                    marginParams.height = dpToPx(22.0f).toInt()
                    marginParams.width = dpToPx(22.0f).toInt()
                    marginParams.marginStart = dpToPx(0.0f).toInt()
                    avatarView.applyLayoutParams(marginParams)
                }
            }
        }
        exit = findViewById<TuxTextView?>(R.id.ti)?.also { exitView ->
            exitView.background = GradientDrawableBuilder().apply {
                fillColorAttr = R.attr.zc
                radius = DpConverter2.toPx(11)
            }.build(context)
        }
    }

    open fun onVisibilityChanged(z: Boolean) {
        if (visibleToUser != z) {
            visibleToUser = z
        }
    }

    abstract fun getBotId(): Long?
    abstract fun bindItem(item: T?)

    /**
     * The base version only makes the exit view visible. Subclasses may override it to use the
     * data and the click handler.
     */
    open fun showExit(data: T, onExitClick: AwS546S0100000_19) {
        exit?.let { ViewUtils5.setVisibility(it, View.VISIBLE) }
    }
}
