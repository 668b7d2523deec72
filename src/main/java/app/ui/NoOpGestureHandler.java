/*
 * Gesture handler over untyped content that offers no hit regions and drops every transform: all
 * four bounds queries return null and applyTransform does nothing, so any gesture routed through
 * it leaves the mask unchanged. It overrides no touch or gesture callbacks, so those run only the
 * ZoomGestureHandler2 logic.
 */
package app.ui;

import android.graphics.PointF;
import android.graphics.RectF;

public final class NoOpGestureHandler extends ZoomGestureHandler2<Object> {
    public NoOpGestureHandler(GestureCallbacks callbacks, EditorSession editorSession) {
        super(callbacks, editorSession);
    }

    @Override
    public final RectF getLeftBounds(PointF centerPoint) {
        return null;
    }

    @Override
    public final RectF getTopBounds(PointF centerPoint) {
        return null;
    }

    @Override
    public final RectF getContentBounds(PointF centerPoint) {
        return null;
    }

    @Override
    public final RectF getEdgeBounds(PointF centerPoint) {
        return null;
    }

    @Override
    public final void applyTransform(PointF newCenter, Float newRotation, Float newScaleX, Float newScaleY, Float newScaleFactor) {
        // Empty implementation
    }
}
