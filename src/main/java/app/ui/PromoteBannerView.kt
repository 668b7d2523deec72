/*
 * Shows a promotion banner that inflates its layout into itself, styles the title as a rounded
 * pill with themed colors, and stays hidden until bindPromote shows it with a fade-in. Every
 * visibility change, including the initial hide, is reported through dispatchVisibilityChange with
 * the old and new values.
 */
package app.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class PromoteBannerView(context: Context) : PromoteView(context, null, 0) {
    /**
     * The theme is chosen by isDarkMode on first access and is not re-evaluated later.
     */
    private val darkContext by lazy {
        ContextThemeWrapper(
            context,
            if (isDarkMode) R.style.i4 else R.style.i5
        )
    }

    private val tvPromote: TuxTextView by lazy { findViewById(R.id.ab9) }

    init {
        LayoutInflater.from(context).inflate(
            R.layout.u2,
            this
        )

        layoutParams?.height = ToolbarDimens.ICON_SIZE

        val titleColor = darkContext.resolveColor(
            R.attr.a0r
        )

        titleColor?.let(tvPromote::setTextColor)

        // The top padding centers the 40dp pill in the icon height. For example, with ICON_SIZE
        // 132 and 40dp equal to 120px, the padding is 6.
        findViewById<View>(
            R.id.rkc,
        )?.setPaddings(
            top = (ToolbarDimens.ICON_SIZE - 40f.dp().px()) / 2
        )

        tvPromote.background = GradientDrawableBuilder()
            .apply {
                backgroundColorAttr = R.attr.yq
                cornerRadius = 20f.dp()
            }
            .build(context)

        tvPromote?.layoutParams?.height = 40f.dp().px()

        tvPromote?.requestLayout()

        val oldVisibility = visibility
        visibility = View.GONE
        dispatchVisibilityChange(oldVisibility, View.GONE, this)
    }

    /**
     * The animate flag is ignored; the banner hides immediately, then runs cb.
     */
    override fun setPromoteDismissed(cb: () -> Unit, animate: Boolean) {
        val oldVisibility = visibility
        visibility = View.GONE
        dispatchVisibilityChange(oldVisibility, View.GONE, this)
        cb()
    }

    override fun bindPromote(config: PromoteConfigV2, view: View) {
        val oldVisibility = visibility
        visibility = View.VISIBLE
        dispatchVisibilityChange(oldVisibility, View.VISIBLE, this)
        trackView(this)
        // Alpha is reset to 0 before the 300ms fade, so each bind restarts the fade from
        // invisible.
        alpha = 0f
        tvPromote.setText(config.promoteTitle)
        animate()
            .alpha(1f)
            .setDuration(
                300L,
            )
            .start()
    }
}
