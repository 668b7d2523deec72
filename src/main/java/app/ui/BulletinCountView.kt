/*
 * Shows a pluralized comment count in a single-line label and forwards clicks on the row to the
 * most recently bound BulletinCommentAbility. bind redraws only when count, color, style or flag
 * differs from the previous call. The text color comes from the item's color string when present,
 * otherwise from a theme attribute chosen by flag and style.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommentAbility
import com.ss.android.ugc.tiktok.lite.R

class BulletinCountView(context: Context) : LinearLayout(context) {

    private val countView: TuxTextView

    /**
     * -1, together with the null lastFlag, guarantees the first bind redraws.
     */
    private var lastCount: Int = -1
    private var lastColor: String? = null
    private var lastStyle: String? = null
    private var lastFlag: Boolean? = null
    var commentAbility: BulletinCommentAbility? = null

    init {
        val params = LayoutParams(
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ViewInitHooks.onInit(this)
        layoutParams = params
        gravity = Gravity.CENTER_VERTICAL

        countView = TuxTextView(context).apply {
            applyTextLayoutParams(
                LayoutParams(
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            maxLines = 1
            tuxFont = 62
        }
        addView(countView)

        bindClickListener(
            {
                commentAbility?.onCommentClick()
            },
            this
        )
    }

    fun bind(item: BulletinCommentTotalItem, ability: BulletinCommentAbility, flag: Boolean) {
        // Stored before the early return, so clicks always reach the latest ability.
        commentAbility = ability
        val count = item.count
        val color = item.textModel?.color
        val style = item.style
        if (count == lastCount && color == lastColor && style == lastStyle && flag == lastFlag) return
        lastCount = count
        lastColor = color
        lastStyle = style
        lastFlag = flag

        // The count selects the plural form and fills its format argument. Any literal "{num}"
        // left in the resource text is then replaced by the same number, so a count of 3 yields
        // "3" in both places.
        countView.text = context.resources.getQuantityString(
            R.plurals.c1,
            item.count,
            item.count
        )?.replace("{num}", "${item.count}")

        // Precedence is: explicit item color first, then R.attr.ys when flag is set and style is
        // "text", and R.attr.a0r in every other case.
        if (color != null) {
            countView.applyTextColor(color)
        } else if (flag && style == "text") {
            countView.setTextColorRes(R.attr.ys)
        } else {
            countView.setTextColorRes(R.attr.a0r)
        }
    }
}
