/*
 * Container that fans touch, window-focus and size events out to registered listeners.
 * dispatchTouchEvent notifies every dispatch listener, newest first, before normal dispatch.
 * onInterceptTouchEvent and onTouchEvent each walk their own list newest first. On ACTION_MOVE
 * they lock the gesture onto the first listener that returns true, using the shared
 * activeTouchListener field, and any non-move event clears that lock. Interception is skipped
 * entirely while the global GlobalLikeContinueTarget value is TRUE and forced while
 * interceptBlocked is set. Gone children may be added without a layout request.
 */
package app.ui;

import Y.ATListenerS439S0100000_17;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.dataChannel.GlobalLikeContinueTarget;
import com.bytedance.android.livesdk.livesetting.LiveInteractViewRequestLayoutOptSetting;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public class InteractionController extends ConstraintLayoutHost implements InteractionContainer {
    /**
     * Observers only: their return values are ignored and they see every event before super
     * dispatch runs.
     */
    public final List<View.OnTouchListener> dispatchTouchListeners = new ArrayList<>();
    /**
     * Consulted by onTouchEvent; filled by removeTouchListener.
     */
    public final List<View.OnTouchListener> touchListeners = new ArrayList<>();
    /**
     * Consulted by onInterceptTouchEvent; setTouchListener appends to it and setOnShowListener
     * removes from it.
     */
    public final List<View.OnTouchListener> interceptListeners = new ArrayList<>();
    public final List<WindowFocusCallback> windowFocusListeners = new ArrayList<>();
    /**
     * Shared by the intercept and touch paths. A listener locked in by one path also receives
     * later moves in the other.
     */
    public View.OnTouchListener activeTouchListener;
    /**
     * When true, onInterceptTouchEvent returns true without consulting super or any listener,
     * unless the global like value short-circuits first.
     */
    public boolean interceptBlocked = false;
    public SizeChangedListener sizeChangedListener;

    /**
     * Leaves activeTouchListener, sizeChangedListener and interceptBlocked unchanged.
     */
    @Override
    public final void clearAllListeners() {
        touchListeners.clear();
        dispatchTouchListeners.clear();
        interceptListeners.clear();
        windowFocusListeners.clear();
    }

    /**
     * Removes the given listener from interceptListeners if it is present; null is ignored.
     */
    @Override
    public final void setOnShowListener(ATListenerS439S0100000_17 listener) {
        if (listener == null) {
            return;
        }

        if (interceptListeners.contains(listener)) {
            interceptListeners.remove(listener);
        }
    }

    /**
     * Duplicates are kept, so a callback added twice is notified twice.
     */
    @Override
    public final void setWindowFocusCallback(WindowFocusCallback callback) {
        windowFocusListeners.add(callback);
    }

    @Override
    public final void addDispatchTouchListener(View.OnTouchListener listener) {
        dispatchTouchListeners.add(listener);
    }

    /**
     * Appends a non-null listener to interceptListeners. Since the loops run from the end, later
     * additions are consulted first.
     */
    @Override
    public final void setTouchListener(View.OnTouchListener listener) {
        if (listener == null) {
            return;
        }

        interceptListeners.add(listener);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Runs from last to first, so the most recently added listener sees the event first.
        // Return values are ignored and super always runs afterwards.
        for (int i = dispatchTouchListeners.size() - 1; i >= 0; i--) {
            ListProtector.get(dispatchTouchListeners, i).onTouch(this, event);
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Appends a non-null listener to touchListeners, where onTouchEvent will consult it.
     */
    @Override
    public final void removeTouchListener(View.OnTouchListener listener) {
        if (listener == null) {
            return;
        }

        touchListeners.add(listener);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // A TRUE global value returns false at once, skipping the blocked flag, super and all
        // listeners, and leaving activeTouchListener as it was. Null or FALSE fall through.
        if (Boolean.TRUE.equals(DataChannelGlobal.INSTANCE.getValue(GlobalLikeContinueTarget.class))) {
            return false;
        }

        boolean intercept = false;

        // Order of precedence: blocked flag, then super, then listeners. If either of the first
        // two wins, no listener sees the event.
        if (interceptBlocked) {
            intercept = true;
        } else if (super.onInterceptTouchEvent(event)) {
            intercept = true;
        } else {
            // Example with listeners [A, B] and no lock: a MOVE reaches B first. If B returns
            // true, B is locked in and the event is intercepted, so the next MOVE goes straight to
            // B. With an empty list the loop never runs and false is returned.
            for (int i = interceptListeners.size() - 1; i >= 0; i--) {
                View.OnTouchListener listener = ListProtector.get(interceptListeners, i);
                // During a move, the listener that first consumed the gesture keeps receiving it.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Once locked, the move is intercepted whatever the locked listener returns,
                    // and the other listeners are not asked.
                    if (activeTouchListener != null) {
                        activeTouchListener.onTouch(this, event);
                        intercept = true;
                        break;
                    } else if (listener.onTouch(this, event)) {
                        intercept = true;
                        activeTouchListener = ListProtector.get(interceptListeners, i);
                        break;
                    }
                } else {
                    // A down, up or cancel event clears the lock and is offered to every listener
                    // with the result ignored, so the listeners never cause interception for such
                    // events.
                    activeTouchListener = null;
                    listener.onTouch(this, event);
                }
            }
        }
        return intercept;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A touch delegate that handles the event bypasses all listeners.
        if (getTouchDelegate() != null && getTouchDelegate().onTouchEvent(event)) {
            return true;
        }

        // Uses the same newest-first locking as the intercept path and the same
        // activeTouchListener field.
        for (int i = touchListeners.size() - 1; i >= 0; i--) {
            View.OnTouchListener listener = ListProtector.get(touchListeners, i);
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (activeTouchListener != null) {
                    activeTouchListener.onTouch(this, event);
                    return true;
                } else if (listener.onTouch(this, event)) {
                    activeTouchListener = ListProtector.get(touchListeners, i);
                    return true;
                }
            } else {
                activeTouchListener = null;
                listener.onTouch(this, event);
            }
        }
        // Always true, so this view consumes every touch that reaches it, even when the list is
        // empty or no listener handled the event.
        return true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Super runs first, then each callback in the order it was added.
        super.onWindowFocusChanged(hasFocus);
        for (WindowFocusCallback callback : windowFocusListeners) {
            callback.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void setInterceptTouchEvent(boolean value) {
        interceptBlocked = value;
    }

    @Override
    public void setOnSizeChangedListener(SizeChangedListener listener) {
        sizeChangedListener = listener;
    }

    public InteractionController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDescendantInvalidated(View child, View target) {
        super.onDescendantInvalidated(child, target);
    }

    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams params) {
        // With the gesture option on, a GONE child is added through addViewInLayout with
        // preventRequestLayout true, so adding it requests no layout pass. Every other case uses
        // the normal addView.
        if (LiveInteractViewRequestLayoutOptSetting.INSTANCE.enableGestureOpt() && view != null && view.getVisibility() == View.GONE) {
            addViewInLayout(view, index, params, true);
        } else {
            super.addView(view, index, params);
        }
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // These children are never drawn by this container.
        if (child instanceof IndicatorGuidelineView
                || child instanceof OptimizedConstraintLayout
                || child instanceof PropertyGroup
                || child instanceof BubbleHintView) {
            return false;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the new and old heights reach the listener, after super has run.
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged(h, oldh);
        }
    }
}
