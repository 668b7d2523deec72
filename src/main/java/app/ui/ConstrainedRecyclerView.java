/*
 * Comment list with a capped height that coordinates touch ownership with the view two levels up
 * its parent chain. On each down press it re-enables scrolling and reports true to touchCallback.
 * If the press lands on empty space, it hands the gesture to the grandparent; if the list can
 * scroll, it claims the gesture. Up and cancel report false and release the claim.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConstrainedRecyclerView extends CommentRecyclerView {
    /**
     * Reset to true on every down press and cleared when a press starts outside all children.
     * While false, canScrollVertically reports no scrolling in either direction.
     */
    public boolean scrollEnabled = true;

    /**
     * Computed once per instance from 154 through DpConverter2 and DimensionUtils2. onMeasure
     * applies the cap only while this value is positive.
     */
    public final int maxHeight = DimensionUtils2.px(DpConverter2.dp(154));
    /**
     * Receives true when a press starts, and false when the press ends, is cancelled or starts on
     * empty space. It may be null, so every call is guarded.
     */
    public Function1<? super Boolean, Unit> touchCallback;

    @Override
    public final boolean canScrollVertically(int i) {
        return super.canScrollVertically(i) && this.scrollEnabled;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        Integer valueOf = Integer.valueOf(motionEvent.getAction());
        if (valueOf != null) {
            if (valueOf.intValue() == 0) {
                this.scrollEnabled = true;
                Function1<? super Boolean, Unit> function1 = this.touchCallback;
                if (function1 != null) {
                    function1.invoke(Boolean.valueOf(true));
                }
                // The coordinates are cut to whole pixels before the hit test; for example, 12.7
                // becomes 12.0.
                View findChildViewUnder = findChildViewUnder((float) ((int) motionEvent.getX()), (float) ((int) motionEvent.getY()));
                boolean z = true;
                if (findChildViewUnder == null) {
                    // Touch started outside any child: let the outer parent intercept
                    this.scrollEnabled = false;
                    if (function1 != null) {
                        function1.invoke(Boolean.valueOf(false));
                    }
                    // Needs the list to have a grandparent, otherwise this call throws. It is the
                    // grandparent's interception that is switched, not the direct parent's.
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                // The gesture is claimed only when the list can scroll in at least one direction.
                // scrollEnabled was set to true just above, so only the content decides here.
                if (!canScrollVertically(1)) {
                    if (!canScrollVertically(-1)) {
                        z = false;
                    }
                }
                if (z) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }
            } else {
                int intValue = valueOf.intValue();
                if (intValue == 1 || intValue == 3) {
                    Function1<? super Boolean, Unit> function12 = this.touchCallback;
                    if (function12 != null) {
                        function12.invoke(Boolean.valueOf(false));
                    }
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        if (this.maxHeight > 0) {
            int mode = MeasureSpec.getMode(i2);
            int size = MeasureSpec.getSize(i2);
            // Mode 0 is UNSPECIFIED. In that case, or when the offered size exceeds maxHeight, the
            // spec becomes AT_MOST maxHeight. For example, with maxHeight 400 px, EXACTLY 600
            // becomes AT_MOST 400, while EXACTLY 300 is kept.
            if (mode == 0 || size > this.maxHeight) {
                i2 = MeasureSpec.makeMeasureSpec(this.maxHeight, Integer.MIN_VALUE);
            }
        }
        super.onMeasure(i, i2);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return super.onTouchEvent(motionEvent);
        }
        Integer valueOf = Integer.valueOf(motionEvent.getAction());
        if (valueOf != null) {
            if (valueOf.intValue() == 0) {
                // A down press on empty space is not consumed, so this view gets no more events
                // from that gesture; this matches the early return in onInterceptTouchEvent.
                if (findChildViewUnder(motionEvent.getX(), motionEvent.getY()) == null) {
                    return false;
                }
            } else {
                int intValue = valueOf.intValue();
                if (intValue == 1 || intValue == 3) {
                    Function1<? super Boolean, Unit> function1 = this.touchCallback;
                    if (function1 != null) {
                        function1.invoke(Boolean.valueOf(false));
                    }
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public ConstrainedRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ConstrainedRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        addOnAttachStateChangeListener(new AttachStateListener());
    }
}
