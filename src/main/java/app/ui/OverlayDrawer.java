/*
 * Draws the panel's overlay drawables onto the given canvas, using the current canvas size and the
 * preview canvas view's parameters.
 */
package app.ui;

import android.graphics.Canvas;
import android.util.Size;

import java.util.Iterator;

public final class OverlayDrawer implements OverlayRenderer {
    public final PreviewPanelFragment gestureContext;

    public OverlayDrawer(PreviewPanelFragment previewPanelFragment) {
        this.gestureContext = previewPanelFragment;
    }

    @Override // X.OverlayRenderer
    public final void draw(Canvas canvas) {
        EffectParams effectParams;
        Size canvasSize;
        // Draws nothing unless the preview canvas view and the canvas size are set and
        // enableOverLayDrawable is true.
        if ((effectParams = this.gestureContext.previewCanvasView) != null && (canvasSize = ((PreviewPanelStates) this.gestureContext.getStateHolder().state).canvasSize) != null && ((PreviewPanelStates) this.gestureContext.getStateHolder().state).enableOverLayDrawable) {
            // Drawables are drawn in list order, so later ones paint over earlier ones.
            Iterator<CanvasOverlayDrawable> it = this.gestureContext.overlayDrawables.iterator();
            while (it.hasNext()) {
                it.next().draw(canvas, canvasSize, effectParams);
            }
        }
    }
}
