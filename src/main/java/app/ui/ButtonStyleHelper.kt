/*
 * Builds a gradient call-to-action button. createButtonBackground turns theme colors into a
 * rounded gradient that changes with the enabled state. buildLayout centres an icon and a text
 * label over that background, and createLayoutParams sizes the result to span its parent with side
 * margins. The four lazy dimensions are computed on first use and shared by those two methods,
 * while getStringByName separately looks up strings by resource name.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

object ButtonStyleHelper {
    /**
     * Each dimension is computed once on first access and cached; callers cast it to Int and use
     * it directly as a pixel size, with no conversion here.
     */
    val heightDp = lazy { ButtonDimensions.height }
    val horizontalMargin = lazy { ButtonDimensions.horizontalMargin }
    val iconSize = lazy { ButtonDimensions.iconSize }
    val iconMarginEnd = lazy { ButtonDimensions.iconMarginEnd }

    fun createButtonBackground(
        radius: Float,
        context: Context,
    ): StateListDrawable? {
        val colors: IntArray
        // Returns null as soon as any needed theme color fails to resolve, so callers can get no
        // background at all.
        if (!ButtonGradientConfig.isMultiColorEnabled()) {
            val startColor = ThemeColors.resolveColor(R.attr.cb, context) ?: return null
            val endColor = ThemeColors.resolveColor(R.attr.cd, context) ?: return null
            colors = intArrayOf(startColor, endColor)
        } else {
            // The multi-color order is cp, cb, cd; the two-color case uses only cb then cd.
            val firstColor = ThemeColors.resolveColor(R.attr.cp, context) ?: return null
            val secondColor = ThemeColors.resolveColor(R.attr.cb, context) ?: return null
            val thirdColor = ThemeColors.resolveColor(R.attr.cd, context) ?: return null
            colors = intArrayOf(firstColor, secondColor, thirdColor)
        }

        // The three-color gradient runs diagonally, the two-color one left to right
        val orientation =
            if (ButtonGradientConfig.isMultiColorEnabled()) {
                GradientDrawable.Orientation.BL_TR
            } else {
                GradientDrawable.Orientation.LEFT_RIGHT
            }

        val enabledDrawable = GradientDrawable(orientation, colors)
        enabledDrawable.setCornerRadius(radius)

        // The disabled copy keeps the same colors and corners at alpha 102 of 255, about 40%
        // opacity.
        val disabledDrawable = GradientDrawable(orientation, colors)
        disabledDrawable.setAlpha(102)
        disabledDrawable.setCornerRadius(radius)

        val background = StateListDrawable()
        // The two states are complementary, so exactly one drawable matches whether the view is
        // enabled or not.
        background.addState(intArrayOf(android.R.attr.state_enabled), enabledDrawable)
        background.addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
        return background
    }

    fun buildLayout(context: Context): ConstraintLayout {
        val layout = ConstraintLayout(context)

        // If the background cannot be built, the layout is left with no background.
        layout.background =
            createButtonBackground(
                DpConverter.dpToPx(10),
                context,
            )

        // IDs are generated up front because each child's constraints name the other's id before
        // either view is added.
        val iconViewId = View.generateViewId()
        val textViewId = View.generateViewId()

        val iconView =
            TuxIconView(
                context,
                null,
                R.attr.xb,
            ).apply {
                id = iconViewId
                iconRes = R.raw.icon_twinkle_star_fill
                iconWidth = iconSize.value as Int
                iconHeight = iconSize.value as Int
                setTintColorRes(R.attr.yj)
            }

        // Icon and text form a packed horizontal chain between the parent's edges, so the pair
        // sits together centred horizontally with iconMarginEnd as the gap, and each is pinned top
        // and bottom to centre it vertically.
        val iconLayoutParams =
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                marginEnd = iconMarginEnd.value as Int
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToStart = textViewId
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            }

        val textView =
            TuxTextView(
                context,
                null,
            ).apply {
                id = textViewId
                setText(R.string.jzd)
                setTuxFont(103)
                setTextColorRes(R.attr.yj)
            }

        val textLayoutParams =
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                startToEnd = iconViewId
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            }

        layout.addView(iconView, iconLayoutParams)
        layout.addView(textView, textLayoutParams)

        return layout
    }

    /**
     * Spans the parent's full width at a fixed height, with equal start and end margins.
     */
    fun createLayoutParams(): ViewGroup.MarginLayoutParams =
        ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            heightDp.value as Int,
        ).apply {
            (horizontalMargin.value as Int).let {
                marginStart = it
                marginEnd = it
            }
        }

    /**
     * An identifier of 0 means no string of that name in the app package; that case and a
     * NotFoundException both return null instead of throwing.
     */
    fun getStringByName(context: Context, name: String): String? {
        val resources = context.resources
        val packageName = context.packageName

        val resourceId = ResourceLookup.getIdentifier(resources, name, "string", packageName)

        return if (resourceId != 0) {
            try {
                context.getString(resourceId)
            } catch (e: Resources.NotFoundException) {
                null
            }
        } else {
            null
        }
    }
}
