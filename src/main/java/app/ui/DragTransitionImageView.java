/*
 * Zoomable image view whose gesture handler is a drag-to-dismiss controller built for it. The
 * controller's drag events go to a forwarder, which relays them to this view's own listener set,
 * while drag offset callbacks are added directly to the controller. The gesture detector is given
 * the same controller, so createGestureHandler must run before createGestureDetector.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class DragTransitionImageView extends ZoomableView implements DragTransitionTarget {
    /**
     * Insertion-ordered and duplicate-free; the forwarder reads it on each drag event.
     */
    public final LinkedHashSet<DragStateListener> dragListeners;
    public DragDismissController dismissController;
    /**
     * Latest progress seen in state 3, which the forwarder uses to scale alpha in state 2.
     */
    public float savedProgress;

    public DragTransitionImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public final ZoomGestureHandler3 createGestureHandler() {
        DragGestureHelper2 helper = new DragGestureHelper2();
        Context context = getContext();
        this.dismissController = new DragDismissController(helper, context);
        DragDismissController controller = this.dismissController;
        return controller;
    }

    @Override
    public final GestureZoomDetector createGestureDetector() {
        DragDismissController controller = this.dismissController;
        return new DragGestureDetector(controller);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    public DragTransitionImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.dragListeners = new LinkedHashSet<>();
        DragListenerForwarder listener = new DragListenerForwarder(this);
        // Requires dismissController to have been assigned by createGestureHandler before the
        // super constructor returns; the forwarder links the controller's events to dragListeners.
        DragDismissController controller = this.dismissController;
        controller.addDragListener(listener);
    }

    @Override
    public void setDragTransitionEnabled(boolean enabled) {
        this.dismissController.dragEnabled = enabled;
    }

    @Override
    public void setMaxDragTransitionFactor(float factor) {
        this.dismissController.maxDragFactor = factor;
    }

    @Override
    public final void addDragListener(DragStateListener listener) {
        this.dragListeners.add(listener);
    }

    @Override
    public final void removeDragListener(DragStateListener listener) {
        this.dragListeners.remove(listener);
    }

    /**
     * Callbacks already in the controller's target list are skipped, but a callback passed twice
     * in one call is added twice, because only the existing list is checked.
     */
    public final void addDragCallbacks(OffsetListener2... callbacks) {
        ArrayList<OffsetListener2> newCallbacks = new ArrayList<>();
        for (OffsetListener2 callback : callbacks) {
            DragDismissController controller = this.dismissController;
            List targets = (List) controller.dragTargets.getValue();
            if (!targets.contains(callback)) {
                newCallbacks.add(callback);
            }
        }

        DragDismissController controller = this.dismissController;
        ((List) controller.dragTargets.getValue()).addAll(newCallbacks);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }
}
