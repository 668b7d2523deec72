/*
 * Shows the AI transition guide as a small panel on top of the shared transition scene base. It
 * supplies its own layout, its own slide controller and empty registry and condition callbacks,
 * and it always reports the small panel size. When the panel flag is on, the slide distance and
 * two child regions use 166 dp instead of 180 dp, and the root gets a rounded-top background.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

class AiTransitionGuideScene : BaseTransitionScene<MaskPanel, Unit>() {
    val guidePanelController =
        SlideTransition(if (isPanelShownNow()) DimenUtils.dp(166).toFloat() else DimenUtils.dp(180).toFloat(), 3).apply {
            addStartListener(ClipAnimEndListener(this@AiTransitionGuideScene))
        }

    override fun layoutId(): Int {
        return R.layout.c3i
    }

    override fun getStateCallback(): (AttachedComponent.() -> Unit) {
        // The presenter applies its data to the attached component at the small size; if no
        // presenter is set, nothing happens.
        return { presenter?.applyData(this, PanelSize.SMALL) }
    }

    override fun getRegistryCallback(): (ServiceRegistry14.() -> Unit) {
        return { }
    }

    override fun resolvePanelSize(): PanelSize {
        return PanelSize.SMALL
    }

    override fun getPanelConditions(): PanelConditions {
        return PanelConditions({ }, { })
    }

    /**
     * This controller replaces the base class's lazy default, so the clip listener attached above
     * is the one in use.
     */
    override fun activePanelController(): AnimatorTransitionBase {
        return guidePanelController
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The resizes and background below only happen under the panel flag; otherwise the layout
        // keeps its own heights and background.
        if (isPanelShownNow()) {
            val immersiveRegion = view.findViewById<View>(R.id.ngy)
            // A region missing from the inflated layout is skipped rather than resized.
            if (immersiveRegion != null) {
                val layoutParams = immersiveRegion.layoutParams
                layoutParams.height = DimenUtils.dp(166).toInt()
                ViewUtils2.applyLayoutParams(immersiveRegion, layoutParams)
            }
            val restoreOverlay = view.findViewById<View>(R.id.nge)
            if (restoreOverlay != null) {
                val layoutParams = restoreOverlay.layoutParams
                layoutParams.height = DimenUtils.dp(166).toInt()
                ViewUtils2.applyLayoutParams(restoreOverlay, layoutParams)
            }
            // The panel background uses a theme color with 20 dp rounded top corners, so the
            // bottom edge stays square.
            val drawableBuilder = DrawableBuilder()
            drawableBuilder.colorAttr = R.attr.bm
            drawableBuilder.topStartRadius = DimenUtils.dp(20)
            drawableBuilder.topEndRadius = DimenUtils.dp(20)
            view.background = drawableBuilder.build(view.context)
        }
    }
}
