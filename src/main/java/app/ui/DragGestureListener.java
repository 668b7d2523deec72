/*
 * GestureDetector listener that writes touch state into a DraggableAbility. onDown records the raw
 * pointer position and the view's current X and Y, and clears the scrolled flag. onScroll sets
 * that flag. onSingleTapUp reports a tap to the ability's callback and returns whether no scroll
 * happened.
 */
package app.ui;

import android.view.MotionEvent;

public final class DragGestureListener extends GestureListenerBase {
    public final DraggableAbility ability;

    public DragGestureListener(DraggableAbility draggableAbility) {
        this.ability = draggableAbility;
    }

    @Override // X.GestureListenerBase
    public final boolean onDown(MotionEvent motionEvent) {
        this.ability.rawDownX = motionEvent.getRawX();
        this.ability.rawDownY = motionEvent.getRawY();
        DraggableAbility draggableAbility = this.ability;
        // The start position is truncated to int, so any fractional X or Y from earlier moves is
        // dropped.
        draggableAbility.startViewX = (int) draggableAbility.view.getX();
        DraggableAbility draggableAbility2 = this.ability;
        draggableAbility2.startViewY = (int) draggableAbility2.view.getY();
        this.ability.scrolled = false;
        return true;
    }

    @Override // X.GestureListenerBase
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        this.ability.scrolled = true;
        return true;
    }

    @Override // X.GestureListenerBase
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        DraggableCallback draggableCallback = this.ability.listener;
        if (draggableCallback != null) {
            draggableCallback.onTap();
        }
        // The tap callback fires even when scrolled is set; only the return value reflects the
        // scroll.
        return !this.ability.scrolled;
    }
}
