/*
 * Lays out a preview full screen: sets the target's corner radius to 20 dp in pixels and applies
 * the full-screen layout to the container. When lazyValue is true, it also applies that layout to
 * the target's parent. It then stretches the target to match its parent with zero relative margins
 * and returns true.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.AwS548S0100000_21

class FullScreenLayoutHandler(val host: DiContainer) : PreviewSurfaceHandler {
    override fun layoutPreview(aspectRatio: AspectRatio, targetView: View, containerView: View, hasListener: Boolean): Boolean {
        CornerRadiusUtil.setCornerRadius(targetView, DpConverter2.dpToPx(20F))
        LayoutHelper2.applyFullScreen(containerView)
        if (lazyValue.value) {
            val parent = targetView.parent
            if (parent is View) {
                LayoutHelper2.applyFullScreen(parent)
            }
        }
        val p = targetView.layoutParams
        p.width = -1
        p.height = -1
        if (p is ViewGroup.MarginLayoutParams) {
            RtlUtils4.setMarginsRelative(p, targetView.context, 0, 0, 0, 0, true)
        }
        ViewUtils5.setLayoutParams(targetView, p)
        return true
    }

    val lazyValue: DeferredValue2<Boolean> = LazyFactory2.createLazy(AwS548S0100000_21(this, 412))
}
