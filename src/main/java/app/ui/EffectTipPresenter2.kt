/*
 * Shows a tip view inflated from R.layout.dcv inside a caller-supplied container and fades it in
 * over 150 ms. hide fades it out over the same time. Both do nothing when effect is null. onShown
 * runs after the view is attached, and showing tracks state for isShowing.
 */
package app.ui

import Y.ALAdapterS26S0100000_32
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

class EffectTipPresenter2(
    val effect: Effect?,
    val onShown: ((FrameLayout) -> Unit)?
) : EffectRenderer {
    /**
     * Assigned only in show.
     */
    lateinit var container: FrameLayout
    var contentView: View? = null
    var showing = false

    override fun show(viewContainer: FrameLayout?) {
        // Either null makes show a no-op and leaves showing false.
        if (effect == null || viewContainer == null) return
        container = viewContainer
        val view = ViewUtils5.inflate(
            ViewUtils5.getLayoutInflater(viewContainer.context),
            R.layout.dcv,
            viewContainer,
            false
        )
        contentView = view
        container.addView(view)
        contentView?.let {
            // Starting fully transparent lets the animation fade from 0 to 1.
            ViewUtils5.setAlpha(it, 0.0f)
            it.animate().alpha(1.0f).setDuration(150L).start()
        }
        onShown?.invoke(viewContainer)
        showing = true
    }

    override fun hide(immediate: Boolean) {
        if (effect == null) return
        contentView?.let { view ->
            view.animate().alpha(0.0f).setDuration(150L)
                .setListener(ALAdapterS26S0100000_32(this, 15))
                .start()
        }
        // Cleared at once, before the fade-out ends, so isShowing is false during the animation.
        showing = false
    }

    override fun isShowing(): Boolean = showing
}
