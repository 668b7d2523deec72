/*
 * Fits a preview view to the center position: sets the target's corner radius from the center
 * position's dp radius converted to pixels, and applies the center position to the container. When
 * lazyValue is true, it also applies it to the target's parent. It then stretches the target with
 * zero relative margins and returns true.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.AwS548S0100000_21

class CenterPreviewLayoutHandler(val host: DiContainer) : PreviewSurfaceHandler {
    override fun layoutPreview(aspectRatio: AspectRatio, targetView: View, container: View, isResume: Boolean): Boolean {
        CornerRadiusUtil.setCornerRadius(targetView, ViewUtils.dpToPx(PreviewPosition.CENTER_PREVIEW.getRadiusDp()))
        BoolMapper.applyPreviewPosition(container, PreviewPosition.CENTER_PREVIEW)
        if (lazyValue.getValue()) {
            val parent = targetView.parent
            if (parent is View) {
                BoolMapper.applyPreviewPosition(parent, PreviewPosition.CENTER_PREVIEW)
            }
        }
        val p = targetView.layoutParams
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the target fills its parent in both
        // directions.
        p.width = -1
        p.height = -1
        if (p is ViewGroup.MarginLayoutParams) {
            RtlUtils4.setMarginsRelative(p, targetView.context, 0, 0, 0, 0, true)
        }
        ViewUtils5.setLayoutParams(targetView, p)
        return true
    }

    val lazyValue: DeferredValue2<Boolean> = LazyFactory2.createLazy(AwS548S0100000_21(this, 411))
}
