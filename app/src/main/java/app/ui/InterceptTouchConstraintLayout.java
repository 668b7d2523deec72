/*
 * A ConstraintLayout that lets outside code hook into touch handling through two public listener
 * lists. touchListeners see each event before normal dispatch and can block it. fallbackListeners
 * see only the events that the layout's own onTouchEvent declined.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public final class InterceptTouchConstraintLayout extends ConstraintLayout {

    /**
     * Both lists run their listeners in insertion order. Adding or removing a listener from inside
     * onTouch during dispatch throws ConcurrentModificationException.
     */
    public final List<View.OnTouchListener> touchListeners = new ArrayList<>();
    public final List<View.OnTouchListener> fallbackListeners = new ArrayList<>();

    public InterceptTouchConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptTouchConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every listener sees the event; if any of them consumes it, normal dispatch is skipped.
        boolean handled = false;
        // There is no early exit, so later listeners still run after one has returned true.
        for (View.OnTouchListener l : touchListeners) {
            if (l.onTouch(this, ev)) {
                handled = true;
            }
        }
        if (handled) {
            return true;
        }
        // Reached only when no listener returned true; children and this layout's onTouchEvent
        // then handle the event as usual.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fallback listeners only run when the layout itself did not handle the event.
        boolean superResult = super.onTouchEvent(event);
        boolean eaten = superResult;
        if (!superResult) {
            boolean acc = false;
            for (View.OnTouchListener l : fallbackListeners) {
                if (l.onTouch(this, event)) {
                    acc = true;
                }
            }
            if (acc) {
                eaten = true;
            }
        }
        return eaten;
    }
}
