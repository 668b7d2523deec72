/*
 * Handles the end selection handle's touch and move callbacks on behalf of a
 * TextSelectionController. onHandleTouch starts a drag only when the controller accepts the event.
 * onHandleMoved forwards each position to the controller and then to every registered
 * SelectionChangeObserver, passing the y value from the previous move as lastOffset. The
 * controller's lastEndOffset field carries that previous y from one call to the next.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class EndHandleListener
        implements HandleTouchListener {
    public final TextSelectionController controller;

    public EndHandleListener(TextSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onHandleTouch(SelectionHandle handle, MotionEvent event) {
        if (controller.isSelectionTouch(event)) {
            controller.onDragStart();
            // Hands controller.handleDragRunnable and a 200 ms delay to HandlerHook.viewPostDelay
            // for this handle.
            HandlerHook.viewPostDelay(handle, controller.handleDragRunnable, 200L);
        }
    }

    @Override
    public final void onHandleMoved(int x, int y, boolean isStart, boolean isMoving) {
        // A value of -1 means there was no earlier move, so the offset is seeded with the current
        // y. The first notification therefore sees lastOffset equal to y.
        if (controller.lastEndOffset == -1) {
            controller.lastEndOffset = y;
        }
        // The controller is updated before the observers are notified, so observers see its new
        // state.
        controller.onHandleMoved(x, y, isStart, isMoving);
        // Observers are iterated over a snapshot, so the controller's list can change during a
        // callback without disturbing this loop.
        ArrayList<SelectionChangeObserver> observers = new ArrayList<SelectionChangeObserver>(controller.observers);
        for (int i = 0; i < observers.size(); i++) {
            ((SelectionChangeObserver) ListProtector.get(observers, i)).onSelectionChanged(x, y, controller.lastEndOffset, isMoving);
        }

        // This y becomes lastOffset for the next move. For example, moves at y=300 and then y=320
        // report lastOffset 300 both times.
        controller.lastEndOffset = y;
    }
}
