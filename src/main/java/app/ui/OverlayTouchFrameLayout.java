/*
 * Fans touch events out to listener lists. Every dispatched event first goes to the pre-dispatch
 * listeners. Interception consults the list filled by setTouchListener, and this view's own touch
 * events go to touchListeners. Both of those paths share activeTouchListener: the first listener
 * to claim a move event gets every later move directly, until a non-move event clears it. Size and
 * window-focus changes are forwarded to their own listeners.
 */
package app.ui;

import Y.ATListenerS439S0100000_17;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public class OverlayTouchFrameLayout extends FrameLayout implements InteractionContainer {
    /**
     * Set when a listener returns true for a move event, and cleared when any non-move event
     * reaches either listener loop. It is shared by interception and touch handling.
     */
    public View.OnTouchListener activeTouchListener;
    public final List<View.OnTouchListener> interceptTouchListeners = new ArrayList();
    /**
     * When true, every event is intercepted without consulting the listeners.
     */
    public boolean interceptTouchEvents = false;
    public final List<View.OnTouchListener> preDispatchListeners = new ArrayList();
    /**
     * Only one listener is kept; each setter call replaces the previous one.
     */
    public SizeChangedListener sizeChangedListener;
    public final List<View.OnTouchListener> touchListeners = new ArrayList();
    public final List<WindowFocusListener> windowFocusListeners = new ArrayList();

    @Override // X.InteractionContainer
    public final void addPreDispatchListener(View.OnTouchListener onTouchListener) {
        this.preDispatchListeners.add(onTouchListener);
    }

    @Override // X.InteractionContainer
    public final void clearListeners() {
        // Empties all four lists but keeps sizeChangedListener, activeTouchListener and
        // interceptTouchEvents.
        this.touchListeners.clear();
        this.preDispatchListeners.clear();
        this.interceptTouchListeners.clear();
        this.windowFocusListeners.clear();
    }

    @Override // X.InteractionContainer
    public final void addTouchListener(View.OnTouchListener onTouchListener) {
        // A null is ignored, and adding the same listener twice makes it run twice.
        if (onTouchListener == null) {
            return;
        }
        this.touchListeners.add(onTouchListener);
    }

    @Override // X.InteractionContainer
    public void setInterceptTouchEvent(boolean intercept) {
        this.interceptTouchEvents = intercept;
    }

    @Override // X.InteractionContainer
    public void setOnSizeChangedListener(SizeChangedListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

    @Override // X.InteractionContainer
    public final void removeInterceptTouchListener(ATListenerS439S0100000_17 listener) {
        // List.remove(Object) drops only the first occurrence, so a listener added twice stays
        // registered once.
        if (listener != null && this.interceptTouchListeners.contains(listener)) {
            this.interceptTouchListeners.remove(listener);
        }
    }

    /**
     * Appends to interceptTouchListeners, not touchListeners, and keeps earlier entries instead of
     * replacing them.
     */
    @Override // X.InteractionContainer
    public final void setTouchListener(View.OnTouchListener onTouchListener) {
        if (onTouchListener == null) {
            return;
        }
        this.interceptTouchListeners.add(onTouchListener);
    }

    @Override // X.InteractionContainer
    public final void setWindowFocusCallback(WindowFocusListener windowFocusListener) {
        this.windowFocusListeners.add(windowFocusListener);
    }

    @Override // android.widget.FrameLayout, android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Runs newest first and ignores return values, so the event always continues to the normal
        // dispatch.
        for (int size = this.preDispatchListeners.size() - 1; size >= 0; size--) {
            ListProtector.get(this.preDispatchListeners, size).onTouch(this, motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.interceptTouchEvents || super.onInterceptTouchEvent(motionEvent)) {
            return true;
        }
        // Action 2 is ACTION_MOVE. A move goes only to the active listener if one exists;
        // otherwise the first listener, newest first, that returns true becomes active and the
        // event is intercepted. Any other action clears the active listener and goes to every
        // listener. Example: on DOWN all listeners are told; a MOVE that the second-newest claims
        // makes it active, and later moves go straight to it.
        for (int size = this.interceptTouchListeners.size() - 1; size >= 0; size--) {
            View.OnTouchListener onTouchListener = ListProtector.get(this.interceptTouchListeners, size);
            if (motionEvent.getAction() == 2) {
                View.OnTouchListener onTouchListener2 = this.activeTouchListener;
                if (onTouchListener2 != null) {
                    onTouchListener2.onTouch(this, motionEvent);
                    return true;
                } else if (onTouchListener.onTouch(this, motionEvent)) {
                    this.activeTouchListener = ListProtector.get(this.interceptTouchListeners, size);
                    return true;
                }
            } else {
                this.activeTouchListener = null;
                onTouchListener.onTouch(this, motionEvent);
            }
        }
        // The result is also false when the list is empty.
        return false;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        SizeChangedListener sizeChangedListener = this.sizeChangedListener;
        if (sizeChangedListener != null) {
            // Only the new and old heights are passed; widths are dropped.
            sizeChangedListener.onSizeChanged(h, oldh);
        }
    }

    @Override // android.widget.FrameLayout, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Same claiming scheme as interception, applied to touchListeners.
        for (int size = this.touchListeners.size() - 1; size >= 0; size--) {
            View.OnTouchListener onTouchListener = ListProtector.get(this.touchListeners, size);
            if (motionEvent.getAction() == 2) {
                View.OnTouchListener onTouchListener2 = this.activeTouchListener;
                if (onTouchListener2 != null) {
                    onTouchListener2.onTouch(this, motionEvent);
                    return true;
                } else if (onTouchListener.onTouch(this, motionEvent)) {
                    this.activeTouchListener = ListProtector.get(this.touchListeners, size);
                    return true;
                }
            } else {
                this.activeTouchListener = null;
                onTouchListener.onTouch(this, motionEvent);
            }
        }
        // Always true, even with no listeners, so this view takes each gesture reaching it and
        // keeps getting that gesture's later events.
        return true;
    }

    @Override // android.view.View
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Called after the superclass, in the order the listeners were added.
        for (WindowFocusListener windowFocusListener : this.windowFocusListeners) {
            windowFocusListener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    /**
     * Constructor used for layout inflation; it starts with no listeners and interception off.
     */
    public OverlayTouchFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
