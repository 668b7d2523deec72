/*
 * Applies per-model style settings on top of the base capsule binding: the action view height and
 * the container's end margin come from `styleConfig()` in dp rather than fixed dimens, and corner
 * radius changes reported by a `CapsuleStyleView` are pushed into the container's
 * `GradientDrawable`. `bind` adjusts height first and then delegates to the base class, whose
 * `bind` calls the `bindShrinkChannel` override here.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.dataChannel.PublicScreenShrinkChannel

class CapsuleStyleViewHolder(
    view: View
) : CapsuleViewHolder(view) {
    /**
     * Null when the container is absent or its background is not a `GradientDrawable`; radius
     * updates are then dropped.
     */
    val capsuleBackground: GradientDrawable? = container?.background as? GradientDrawable
    /**
     * Last applied height in dp, starting at 0, so a model asking for 0 never triggers a resize.
     */
    var capsuleMinHeight = 0

    init {
        (capsuleActionView as? CapsuleStyleView)?.setCapsuleRadiusObserver { radius ->
            capsuleBackground?.setCornerRadius(radius.toFloat())
        }
    }

    override fun bind(ctx: MessageContext, model: CapsuleData) {
        // Skips relayout when a recycled holder rebinds a model with the same height.
        if (capsuleMinHeight != model.styleConfig().capsuleMinHeight) {
            capsuleMinHeight = model.styleConfig().capsuleMinHeight
            capsuleActionView?.apply {
                // `return@apply` exits only the `apply` block, so `super.bind` still runs when
                // `actionView` is null.
                val view = actionView ?: return@apply
                val layoutParams = view.layoutParams
                // A dp-to-px conversion, e.g. 40 dp at density 2.0 gives 80 px; `toInt` truncates
                // fractions.
                layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, capsuleMinHeight.toFloat(), ctx.context.resources.displayMetrics
                ).toInt()
                ViewHooks.setLayoutParams(view, layoutParams)
            }
        }
        super.bind(ctx, model)
    }

    override fun bindShrinkChannel(ctx: MessageContext) {
        // The shrink state is read once per bind, and no listener is registered, unlike the base
        // version.
        isShrinkMode = ctx.dc?.cd0(PublicScreenShrinkChannel::class.java) == true
        // Without bound data or a host context, the margin is left as it was.
        val config = boundData?.styleConfig() ?: return
        val metrics = boundHost?.context?.resources?.displayMetrics ?: return
        container?.run {
            // Requires the container's parent to supply `MarginLayoutParams`, otherwise the cast
            // throws.
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMarginEnd(
                (if (isShrinkMode) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, config.shrinkModeMarginEnd.toFloat(), metrics
                ) else TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, config.marginEnd.toFloat(), metrics
                )).toInt()
            )
            ViewHooks.setLayoutParams(this, layoutParams)
        }
    }
}
