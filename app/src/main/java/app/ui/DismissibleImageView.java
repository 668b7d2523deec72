/*
 * An image view that reports touch progress to an optional KeyboardDismissHandler before normal
 * dispatch. It also tells the handler when a move leaves the view's bounds widened by the touch
 * slop. A down event reports false through onTouchStateChanged, and any action value other than
 * down or move reports true. A drawing failure is passed to BitmapCrashChecker and then rethrown,
 * and detaching hands the view to ViewCleaner.release.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public class DismissibleImageView extends AppCompatImageView {
    public int touchSlop;
    public KeyboardDismissHandler keyboardDismissHandler;

    public DismissibleImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        KeyboardDismissHandler keyboardDismissHandler = this.keyboardDismissHandler;
        if (keyboardDismissHandler != null) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            int action = motionEvent.getAction();
            if (action == 0) {
                keyboardDismissHandler.onTouchStateChanged(false);
            } else if (action != 2) {
                keyboardDismissHandler.onTouchStateChanged(true);
            } else {
                float f = (float) (-this.touchSlop);
                // A move counts as outside when x or y is below -touchSlop or reaches width +
                // touchSlop or height + touchSlop; with a slop of 8 and a width of 100, x = 107.9
                // stays inside but x = 108 calls onTouchOutside.
                if (!(x >= f && y >= f && x < ((float) (this.touchSlop + (getRight() - getLeft()))) && y < ((float) (this.touchSlop + (getBottom() - getTop()))))) {
                    this.keyboardDismissHandler.onTouchOutside();
                }
            }
        }
        // The event always continues to normal dispatch, so the handler only observes it and
        // cannot consume it.
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.release(this);
    }

    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            // Rethrown after the check, so the drawing failure still propagates to the caller.
            throw e;
        }
    }

    public void setKeyboardDismissHandler(KeyboardDismissHandler keyboardDismissHandler) {
        this.keyboardDismissHandler = keyboardDismissHandler;
    }

    public DismissibleImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        // The slop is scaled for the display density and read once per instance.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
