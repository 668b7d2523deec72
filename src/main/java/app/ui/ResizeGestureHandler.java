/*
 * Drives on-screen editing of a CircleMask. The four bounds methods size hit rectangles around a
 * given center from the mask's width and height times the rotated bounds' size. applyTransform
 * merges any new center, rotation, scale and the two sizes into a fresh CircleMask and reports it
 * through callbacks.onMaskDataChanged rather than changing content. gestureActive is raised by
 * applyTransform and cleared when a finger lifts or the gesture is cancelled, so onMaskTipsShown
 * runs only after a gesture that changed the mask.
 */
package app.ui;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

// Resize handler for circle mask
public final class ResizeGestureHandler extends ZoomGestureHandler2<CircleMask> {
    public boolean gestureActive;
    /**
     * Lower limit on handle size, so a small or collapsed mask still leaves a 24dp touch target.
     */
    public final float minHandleSize = DpConverter.dpToPx(24);
    public ResizeGestureHandler(GestureCallbacks callbacks, EditorSession session) {
        super(callbacks, session);
    }
    @Override
    public final RectF getLeftBounds(PointF centerPoint) {
        CircleMask content = this.content;
        // With no content or no rotated bounds there is nothing to hit-test, so null is returned.
        if (content == null) return null;
        RotatedBounds bounds = rotatedBounds;
        if (bounds == null) return null;
        float width = Math.max(minHandleSize, content.width * bounds.width);
        float height = Math.max(minHandleSize, content.height * bounds.height);
        // Strip directly below the mask, as wide as the mask and reaching down to diagonalPx.
        // Example: center (200, 300) with a scaled size of 200x100 px gives RectF(100, 350, 300,
        // diagonalPx).
        return new RectF(
                centerPoint.x - width / 2,
                centerPoint.y + height / 2,
                centerPoint.x + width / 2,
                diagonalPx
        );
    }
    @Override
    public final RectF getTopBounds(PointF centerPoint) {
        CircleMask content = this.content;
        if (content == null) return null;
        RotatedBounds bounds = rotatedBounds;
        if (bounds == null) return null;
        float width = Math.max(minHandleSize, content.width * bounds.width);
        float height = Math.max(minHandleSize, content.height * bounds.height);
        // Strip to the right of the mask, from its right edge out to diagonalPx and spanning the
        // mask's height.
        return new RectF(
                centerPoint.x + width / 2,
                centerPoint.y - height / 2,
                diagonalPx,
                centerPoint.y + height / 2
        );
    }
    @Override
    public final RectF getContentBounds(PointF centerPoint) {
        CircleMask content = this.content;
        if (content == null) return null;
        RotatedBounds bounds = rotatedBounds;
        if (bounds == null) return null;
        // No minHandleSize floor here: the rectangle is the mask's exact scaled extent around
        // centerPoint, without rotation.
        float width = content.width * bounds.width;
        float height = content.height * bounds.height;
        return new RectF(
                centerPoint.x - width / 2,
                centerPoint.y - height / 2,
                centerPoint.x + width / 2,
                centerPoint.y + height / 2
        );
    }
    @Override
    public final RectF getEdgeBounds(PointF centerPoint) {
        CircleMask content = this.content;
        if (content == null) return null;
        RotatedBounds bounds = rotatedBounds;
        if (bounds == null) return null;
        float width = Math.max(minHandleSize, content.width * bounds.width);
        float height = Math.max(minHandleSize, content.height * bounds.height);
        // Strip above the mask, from -diagonalPx down to its top edge.
        return new RectF(
                centerPoint.x - width / 2,
                -diagonalPx,
                centerPoint.x + width / 2,
                centerPoint.y - height / 2
        );
    }
    @Override
    public final void applyTransform(
            PointF newCenter,
            Float newRotation,
            Float newScaleX,
            Float newScaleY,
            Float newScaleFactor
    ) {
        CircleMask content = this.content;
        if (content == null) return;
        // Raised before the change is sent, so the next up or cancel in onTouchEvent shows the
        // tips.
        gestureActive = true;
        TransformState transform = content.transform;
        // A null argument keeps the current value; newScaleX replaces the transform's scale.
        TransformState newTransform = TransformState.copyWithTransform(
                transform,
                newCenter == null ? transform.center : newCenter,
                newRotation != null ? newRotation : transform.rotation,
                newScaleX != null ? newScaleX : transform.scale
        );
        // The newScaleY and newScaleFactor slots carry the circle's width and height respectively.
        CircleMask newContent = new CircleMask(
                newTransform,
                newScaleY != null ? newScaleY : content.width,
                newScaleFactor != null ? newScaleFactor : content.height
        );
        // The new mask is only reported here; content itself is not reassigned.
        callbacks.onMaskDataChanged.invoke(newContent);
    }
    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        // A disabled handler skips the base class's processing as well.
        if (!enabled) return;
        super.onTouchEvent(motionEvent);
        // 3 = ACTION_CANCEL, 1 = ACTION_UP
        if (gestureActive && ListUtils9.listOf(new Integer[]{3, 1}).contains(motionEvent.getActionMasked())) {
            // Cleared before the callback, so each changing gesture shows the tips at most once.
            gestureActive = false;
            callbacks.onMaskTipsShown.invoke();
        }
    }
}
