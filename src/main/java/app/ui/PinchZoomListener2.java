/*
 * Scale listener for the pinch controller. Each step multiplies the shared scale, rounds it to two
 * decimals and clamps it between the controller's min and max. It then applies the scale to both
 * views with the focus as pivot, before notifying the callback. When the animation setting equals
 * 1, begin saves a pivot and end restores it to both views.
 */
package app.ui;

import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

public final class PinchZoomListener2 implements ScaleGestureDetector.OnScaleGestureListener {
    public final PinchZoomController2 owner;

    public PinchZoomListener2(PinchZoomController2 controller) {
        this.owner = controller;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        owner.scale *= detector.getScaleFactor();
        // Example: 1.0 times 1.237 gives 1.237, which rounds to 1.24 and is then clamped to the
        // default range of 1 to 4.
        owner.scale = Math.round(owner.scale * 100) / 100.0F;
        owner.scale = Math.max(owner.minScale, Math.min(owner.maxScale, owner.scale));

        ViewGroup targetView = owner.targetView;
        if (targetView != null) {
            ViewUtils2.setScaleX(targetView, owner.scale);
            ViewUtils2.setScaleY(targetView, owner.scale);
            // The pivot follows the focus on every step, so the zoom centre moves with the
            // fingers.
            targetView.setPivotX(detector.getFocusX());
            targetView.setPivotY(detector.getFocusY());
        }

        ViewGroup secondaryView = owner.secondaryView;
        if (secondaryView != null) {
            ViewUtils2.setScaleX(secondaryView, owner.scale);
            ViewUtils2.setScaleY(secondaryView, owner.scale);
            secondaryView.setPivotX(detector.getFocusX());
            secondaryView.setPivotY(detector.getFocusY());
        }

        ScaleCallback callback = owner.zoomListener;
        if (callback != null) {
            callback.onScale(owner.scale);
        }

        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // The setting is read again on end, so a change during the gesture can skip the restore.
        int value = ((Number) AnimationSettings.value.getValue()).intValue();
        if (value == 1) {
            View view = owner.targetView;
            if (view != null) {
                owner.savedPivotX = view.getPivotX();
                owner.savedPivotY = view.getPivotY();
            }

            // If both views exist, the secondary view's pivot overwrites the target's, and that
            // single pair is restored to both views on end.
            view = owner.secondaryView;
            if (view != null) {
                owner.savedPivotX = view.getPivotX();
                owner.savedPivotY = view.getPivotY();
            }
        }

        ScaleCallback callback = owner.zoomListener;
        if (callback != null) {
            callback.onScaleBegin();
        }

        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        // The callback runs before the pivots are restored.
        ScaleCallback callback = owner.zoomListener;
        if (callback != null) {
            callback.onScaleEnd();
        }

        int value = ((Number) AnimationSettings.value.getValue()).intValue();
        if (value == 1) {
            View view = owner.targetView;
            if (view != null) {
                view.setPivotX(owner.savedPivotX);
                view.setPivotY(owner.savedPivotY);
            }

            view = owner.secondaryView;
            if (view != null) {
                view.setPivotX(owner.savedPivotX);
                view.setPivotY(owner.savedPivotY);
            }
        }
    }
}
