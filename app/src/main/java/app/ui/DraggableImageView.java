/*
 * Image view that turns horizontal touch drags into callbacks. On a down it reports the touch x
 * inside the view. On each move it reports the raw-x change since the previous event plus the
 * current raw x. On an up it reports the total raw-x distance since the down. downRawX, downX and
 * lastRawX carry state between events, so move and up values depend on a preceding down. With
 * touchAble false, touches are declined; otherwise every event is consumed. Draw errors go to
 * BitmapCrashChecker and are rethrown, and ViewCleaner runs after detach.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DraggableImageView extends AppCompatImageView {
    /**
     * Set to true by the constructor. When false, onTouchEvent returns false so the event can go
     * to other handlers.
     */
    public boolean touchAble;
    public float downRawX;
    public float downX;
    /**
     * Raw x of the latest down or move, used as the baseline for the next move delta.
     */
    public float lastRawX;
    public Function2<? super Float, ? super Float, Unit> onMoveListener;
    public Function1<? super Float, Unit> onMoveDownListener;
    public Function1<? super Float, Unit> onMoveUpListener;

    public final Function1<Float, Unit> getOnMoveDownListener() {
        // The unchecked cast narrows the stored wildcard type to the concrete Float form for
        // callers.
        return (Function1<Float, Unit>) this.onMoveDownListener;
    }

    public final void setOnMoveDownListener(Function1<? super Float, Unit> listener) {
        this.onMoveDownListener = listener;
    }

    public final Function2<Float, Float, Unit> getOnMoveListener() {
        return (Function2<Float, Float, Unit>) this.onMoveListener;
    }

    public final void setOnMoveListener(Function2<? super Float, ? super Float, Unit> listener) {
        this.onMoveListener = listener;
    }

    public final Function1<Float, Unit> getOnMoveUpListener() {
        return (Function1<Float, Unit>) this.onMoveUpListener;
    }

    public final void setOnMoveUpListener(Function1<? super Float, Unit> listener) {
        this.onMoveUpListener = listener;
    }

    public final void setTouchAble(boolean enabled) {
        this.touchAble = enabled;
    }


    public DraggableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        touchAble = true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!touchAble) {
            return false;
        }

        // A null event is consumed, returning true without calling any listener.
        Integer actionIndex = event != null ? event.getAction() : null;

        if (actionIndex == null) {
            return true;
        }

        int action = actionIndex.intValue();
        if (action == MotionEvent.ACTION_DOWN) {
            // A down resets all three anchors, so each gesture's deltas start from that touch.
            this.downRawX = event.getRawX();
            this.downX = event.getX();
            this.lastRawX = event.getRawX();

            Function1<? super Float, Unit> downListener = this.onMoveDownListener;

            if (downListener != null) {
                downListener.invoke(downX);
            }

        } else {

            if (action == MotionEvent.ACTION_MOVE) {
                Function2<? super Float, ? super Float, Unit> moveListener = this.onMoveListener;

                if (moveListener != null) {
                    // The listener gets the delta, then the absolute raw x. With last 100 and
                    // current 112 it receives (12, 112), and lastRawX becomes 112 afterwards.
                    moveListener.invoke(event.getRawX() - this.lastRawX, event.getRawX());
                }

                this.lastRawX = event.getRawX();
                return true;
            }

            if (action == MotionEvent.ACTION_UP) {

                float eventRawX = event.getRawX();
                Function1<? super Float, Unit> upListener = this.onMoveUpListener;

                if (upListener != null) {
                    // The up reports displacement from the down. A down at raw 300 and an up at
                    // 240 give -60; lastRawX is left as it was.
                    upListener.invoke(eventRawX - this.downRawX);
                    return true;
                }
            }
        }

        // Other actions, such as cancel, and an up with no listener are still consumed without a
        // callback.
        return true;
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

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }
}
