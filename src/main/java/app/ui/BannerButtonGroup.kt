/*
 * Builds a horizontal, centered row of at most two pill-shaped buttons from the stored button
 * infos. Callers first queue buttons through the add methods, then call createView, which reads
 * the list in order. It gives every button the same text width, so two buttons come out equally
 * wide. Each click runs that button's own action and then the group-wide callback.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import X._0En2
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

class BannerButtonGroup : BannerViewFactory {

    var onButtonClicked: (() -> Unit)? = null

    /**
     * Insertion order is render order; createView overwrites each entry's textWidth on every call.
     */
    val buttons = LinkedList<BannerButtonInfo>()

    override fun createView(context: Context): View {
        val result = ButtonRowLayout(context)
        val rowParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        result.createAndLayout()
        result.layoutParams = rowParams
        result.orientation = LinearLayout.HORIZONTAL
        result.gravity = Gravity.CENTER
        val textPaint = Paint().apply {
            textSize = 12.dp
        }
        // A single button wraps its text; with two, both take the widest measured label, capped at
        // 68dp minus 20dp.
        val maxButtonTextWidth = if (buttons.size == 1)
            ViewGroup.LayoutParams.WRAP_CONTENT
        // text width is capped at 68dp minus 20dp
        else minOf(
            buttons.maxOf { textPaint.measureText(it.text.toString()) }.dp,
            68.dp - 20.dp
        ).toInt()

        buttons.forEachIndexed { index, bannerButtonInfo ->
            bannerButtonInfo.textWidth = maxButtonTextWidth
            result.addView(_0En2(context).apply {
                bannerButtonInfo.onViewCustomAction?.invoke(this)
                buttonSize = 0
                gravity = Gravity.CENTER
                buttonVariant = 2
                background = GradientDrawableBuilder().apply {
                    cornerRadius = 24.dp
                    defaultColorRes = R.color.UIColor_neutral_default_button
                }.build(this.context)

                setAutoSizeEnabled(true)

                setPadding(6.dp.roundPx, 0, 6.dp.roundPx, 0)

                // A fixed text width becomes 6dp start padding plus the text width plus 6dp end
                // padding, so equal text widths give equal buttons.
                val buttonWidth = if (bannerButtonInfo.textWidth == ViewGroup.LayoutParams.WRAP_CONTENT)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else paddingStart + bannerButtonInfo.textWidth + paddingEnd

                layoutParams = LinearLayout.LayoutParams(
                    buttonWidth,
                    24.dp.roundPx
                ).apply {
                    // Index 1 is the second button: a 4dp gap goes on its side facing the first
                    // button, which is the right side under RTL.
                    if (index == 1) {
                        if (isRtl) setMargins(0, 0, 4.dp.roundPx, 0)
                        else setMargins(4.dp.roundPx, 0, 0, 0)
                    }
                }
                text = bannerButtonInfo.text

                // The button's own action runs before the group-level onButtonClicked.
                setOnClickListener {
                    bannerButtonInfo.onActionClick?.invoke(it)
                    onButtonClicked?.invoke()
                }
            })
        }

        return result
    }

    fun addButton(
        text: CharSequence,
        onViewCustomAction: ((View) -> Unit)?,
        onActionClick: ((View) -> Unit)?
    ) {
        // Adds are accepted only while the list holds zero or one entries; a third add is silently
        // dropped.
        if (buttons.size > 1) return // can not add more then 2 button
        buttons.add(BannerButtonInfo(text, onViewCustomAction, onActionClick))
    }

    fun addActionButton(
        text: CharSequence,
        onViewCustomAction: ((View) -> Unit)?,
        onActionClick: ((View) -> Unit)?
    ) {
        // Same guard and body as addButton.
        if (buttons.size > 1) return // can not add more then 2 button
        buttons.add(BannerButtonInfo(text, onViewCustomAction, onActionClick))
    }
}
