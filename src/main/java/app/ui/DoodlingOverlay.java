/*
 * A touch overlay that paints a list of BaseRenderer strokes and, when gestureState.enabled is
 * set, turns touches into doodle strokes or taps reported to the DoodleListeners in gestureState.
 * Each touch first updates the press flag and down time that LongPressVibrationTask reads, and a
 * down also drops PlaceholderRenderer strokes. Moves past the touch slop draw into the shared path
 * and grow the stroke's bounding box, which is reported on up. An up without drawing counts as a
 * tap. Removal and drawing both hold lock while they use the renderer list.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.ArrayList;
import java.util.Iterator;

public final class DoodlingOverlay extends View {

    public final Vibrator vibrator;
    public final BPEAHandler handler;
    public final VibrationEffect vibrationEffect;

    public final Object lock = new Object();
    public final ArrayList<BaseRenderer> renderers = new ArrayList<>();
    public final DoodleGestureState gestureState = new DoodleGestureState(this);

    public long downTime;
    public boolean pressed;

    public DoodlingOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        vibrator = (Vibrator) ViewUtils5.getSystemService(context, Context.VIBRATOR_SERVICE);
        handler = new BPEAHandler();
        // A 10 ms one-shot vibration at amplitude 2 on the 1 to 255 scale, played by
        // LongPressVibrationTask.
        vibrationEffect = VibrationEffect.createOneShot(10, 2);
    }

    // Removes all strokes of the given type.
    public void removeStrokesOfType(Class<? extends BaseRenderer> klass) {
        // Removal holds the same lock as onDraw, so drawing never walks the list while it shrinks;
        // postInvalidate lets this be called from any thread.
        synchronized (lock) {
            for (Iterator<BaseRenderer> it = renderers.iterator(); it.hasNext();) {
                BaseRenderer renderer = it.next();
                if (klass.isInstance(renderer)) {
                    it.remove();
                }
            }
        }
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (BaseRenderer renderer : renderers) {
                renderer.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared whole, so multi-touch pointer actions carry extra bits and match
        // none of these cases. This switch runs even with drawing disabled, so press timing stays
        // current.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                pressed = false;
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Remove old placeholders.
                removeStrokesOfType(PlaceholderRenderer.class);
                // Start of the press in uptime milliseconds; LongPressVibrationTask compares the
                // time since this point with 3000 ms.
                downTime = SystemClock.uptimeMillis();
                pressed = true;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                pressed = false;
                break;
            }
        }

        // With drawing disabled the event goes to default View handling, and no vibration task is
        // posted.
        if (!gestureState.enabled) {
            return super.onTouchEvent(event);
        }

        // Drawing or tap interpretation.
        float eventX = event.getX();
        float eventY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                gestureState.downX = eventX;
                gestureState.downY = eventY;
                // The path starts at the down point, but the bounding box is seeded only once
                // drawing starts.
                gestureState.path.moveTo(eventX, eventY);
                gestureState.drawing = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float touchSlop = gestureState.touchSlop;
                // Slop is measured from the down point on every move, so after drawing starts,
                // points that come back within slop of it are added neither to the path nor to the
                // box. Example with slop 8 and a down at (100,100): a move to (105,103) is
                // ignored, and a move to (110,100) starts drawing.
                if (Math.abs(eventX - gestureState.downX) > touchSlop
                        || Math.abs(eventY - gestureState.downY) > touchSlop) {
                    // Transitions to drawing mode, if not already.
                    if (!gestureState.drawing) {
                        gestureState.drawing = true;
                        for (DoodleListener listener : gestureState.listeners) {
                            listener.onStrokeStart();
                        }
                        // Seeds the box with the first point past the slop, e.g. from (110,100) to
                        // (110,100); the down point is not included.
                        gestureState.minY = event.getY();
                        gestureState.maxY = event.getY();
                        gestureState.minX = event.getX();
                        gestureState.maxX = event.getX();
                    }
                    gestureState.path.lineTo(eventX, eventY);
                    gestureState.overlay.invalidate();
                    if (event.getX() < gestureState.minX) {
                        gestureState.minX = event.getX();
                    }
                    if (event.getX() > gestureState.maxX) {
                        gestureState.maxX = event.getX();
                    }
                    if (event.getY() < gestureState.minY) {
                        gestureState.minY = event.getY();
                    }
                    if (event.getY() > gestureState.maxY) {
                        gestureState.maxY = event.getY();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // An up after drawing ends the stroke; otherwise the gesture is reported as a tap.
                if (gestureState.drawing) {
                    gestureState.drawing = false;

                    android.graphics.RectF bounds = new android.graphics.RectF();
                    gestureState.path.computeBounds(bounds, true /* unused */);

                    // Finishes the strokes with these attributes.
                    NormalizedRect rect = new NormalizedRect(gestureState.minX, gestureState.minY,
                            gestureState.maxX, gestureState.maxY);
                    // The rect is built from the raw event coordinates collected above, e.g. (110,
                    // 100, 130, 140) after moves reaching (130,140).
                    for (DoodleListener listener : gestureState.listeners) {
                        listener.onStrokeEnd(rect);
                    }

                    gestureState.path.reset();
                    gestureState.overlay.invalidate();
                } else {
                    // Reports a tap.
                    TapPoint point = new TapPoint((int) eventX, (int) eventY);
                    // Coordinates are truncated toward zero, so a tap at (12.7, 40.2) is reported
                    // as (12, 40).
                    for (DoodleListener listener : gestureState.listeners) {
                        listener.onTap(point);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Cancel throws away the partly drawn path; the drawing flag stays as it is until
                // the next down resets it.
                gestureState.path.reset();
                gestureState.overlay.invalidate();

                for (DoodleListener listener : gestureState.listeners) {
                    listener.onCancel();
                }
                break;
            }
        }
        // On API 29 and later every enabled touch event, moves included, posts a new
        // LongPressVibrationTask with delay argument 0, and each one vibrates once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewUtils5.postDelayed(0, handler, new LongPressVibrationTask(this));
        }
        // Consumes every event while enabled, so the moves and the up that follow a down reach
        // this view.
        return true;
    }

}
