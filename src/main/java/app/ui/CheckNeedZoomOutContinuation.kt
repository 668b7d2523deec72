/*
 * Zooms the widget out with false inside a named trace section, so the call appears as its own
 * span in traces.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewGuestLayoutZoomSurfaceWidget

class CheckNeedZoomOutContinuation(private val widget: PreviewGuestLayoutZoomSurfaceWidget) {
    suspend operator fun invoke(scope: Any?) {
        TraceSection.begin("PreviewGuestLayoutZoomSurfaceWidget@44fd.checkNeedZoomOut\$1")
        widget.zoomOut(false)
        TraceSection.end("PreviewGuestLayoutZoomSurfaceWidget@44fd.checkNeedZoomOut\$1")
    }
}
