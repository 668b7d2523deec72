package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback of views: a dimmed foreground while pressed, or a view that fades while touched.
 */
public final class ViewTouchUtils {
    /** How opaque a pressed view stays. */
    private static final float PRESSED_ALPHA = 0.5f;

    private ViewTouchUtils() {
    }

    public static float getPressedAlpha(Context context) {
        return PRESSED_ALPHA;
    }

    /** A translucent foreground, with the given corner radius in pixels, shown while the view is pressed. */
    public static void setPressedForeground(View view, float cornerRadius) {
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(0x33000000);
        pressed.setCornerRadius(cornerRadius);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        view.setForeground(states);
    }

    /** The view fades to the pressed alpha while it is touched, and hands the touch to the listener, if any. */
    @SuppressLint("ClickableViewAccessibility")
    public static void setTouchListenerWithHandler(View view, View.OnTouchListener listener) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                v.setAlpha(getPressedAlpha(v.getContext()));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            return listener != null && listener.onTouch(v, event);
        });
    }
}
