/*
 * Builds a horizontal row with a 16dp icon and a one-line label in code, and recolors both views
 * each time the inputs to bind change. Clicks anywhere on the row go to whichever
 * BulletinCommentAbility the latest bind stored. bind remembers the previous color, style and flag
 * and skips redrawing when all three repeat. When the item carries a color, the icon and label
 * take the resolved dark/light text color. Otherwise they take a theme attribute chosen from flag
 * and style.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommentAbility
import com.ss.android.ugc.tiktok.lite.R

class BulletinCommentEntryView2(context: Context) : LinearLayout(context) {

    private val iconView: TuxIconView
    private val labelView: TuxTextView

    /**
     * Resolved once, on first use. If it resolves to null, the colored branch of bind changes
     * nothing and still returns early.
     */
    private val darkLightUIText3ColorLazy = lazy { Res.getDarkLightUIText3Color(context) }
    private val darkLightUIText3Color: Int? by darkLightUIText3ColorLazy

    private var lastColor: String? = null
    private var lastStyle: String? = null
    /**
     * flag is a non-null Boolean, so this starting null makes the very first bind always redraw.
     */
    private var lastFlag: Boolean? = null
    var commentAbility: BulletinCommentAbility? = null

    init {
        orientation = HORIZONTAL
        val params = LayoutParams(
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ViewInitHooks.onInit(this)
        layoutParams = params
        gravity = Gravity.CENTER_VERTICAL

        iconView = TuxIconView(
            context,
            null,
            R.attr.xb,
        ).apply {
            applyIconLayoutParams(
                LayoutParams(
                    Dimens.dp(16).px,
                    Dimens.dp(16).px,
                )
            )
        }
        addView(iconView)

        labelView = TuxTextView(context).apply {
            applyTextLayoutParams(
                LayoutParams(
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    it.marginStart = Dimens.dp(6).px
                }
            )
            maxLines = 1
            tuxFont = 61
            setText(R.string.ea3)
        }
        addView(labelView)

        // The listener reads commentAbility at click time, so a click before any bind does
        // nothing.
        bindClickListener(
            {
                commentAbility?.onCommentClick()
            },
            this
        )
    }

    fun bind(item: BulletinCommentAddItem, ability: BulletinCommentAbility, flag: Boolean) {
        // Assigned before the early return, so the click target follows the latest binding even
        // when the visuals are unchanged.
        commentAbility = ability
        val color = item.textModel?.color
        val style = item.style
        if (color == lastColor && style == lastStyle && flag == lastFlag) return
        lastColor = color
        lastStyle = style
        lastFlag = flag
        // A non-null item color is not applied literally. Both views use darkLightUIText3Color
        // instead, and the method returns before the theme-attribute path.
        if (color != null) {
            darkLightUIText3Color
                ?.let { textA1 ->
                    iconView.setTuxIcon(IconDrawableBuilder().apply {
                        width = Dimens.dp(16).px
                        height = Dimens.dp(16).px
                        iconRes = R.raw.icon_bubble_ellipsis_right
                        this.color = textA1
                    })
                    labelView.setTextColor(textA1)
                }
            return
        }
        // Example: flag true with style "text" gives R.attr.yv. Flag true with any other style, or
        // flag false, gives R.attr.a0u. The icon and the label always share the chosen attribute.
        val resId = if (flag && style == "text") {
            R.attr.yv
        } else {
            R.attr.a0u
        }
        iconView.setTuxIcon(IconDrawableBuilder().apply {
            width = Dimens.dp(16).px
            height = Dimens.dp(16).px
            iconRes = R.raw.icon_bubble_ellipsis_right
            colorRes = resId
        })
        labelView.setTextColorRes(resId)
    }
}
