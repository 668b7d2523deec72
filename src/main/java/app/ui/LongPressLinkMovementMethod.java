/*
 * Tells a tap on a link apart from other touches, posting a delayed task on every down. A down
 * records the point and hands a DispatchRunnable to a main-looper handler with the system
 * long-press timeout. A move past the touch slop, or a cancel, clears both flags and every pending
 * callback. On up, unless longPressFired is set, a tap on a ClickableSpan goes to
 * LinkMovementMethod, which clicks it, while a tap anywhere else, or before the view has a layout,
 * runs onLongPress. Every event returns true.
 */
package app.ui;

import app.lambda.DispatchRunnable;

import android.os.Looper;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongPressLinkMovementMethod extends LinkMovementMethod {
    /**
     * Set to true on down, and cleared on a move past slop, on cancel and on up.
     */
    public boolean longPressPending;
    /**
     * When this is true at up, the tap handling is skipped; it is cleared together with the
     * pending flag.
     */
    public boolean longPressFired;
    /**
     * Down position, compared with each move against touchSlop.
     */
    public float downX;
    public float downY;
    public float moveX;
    public float moveY;
    /**
     * System long-press delay in milliseconds, passed along when the runnable is posted.
     */
    public final long longPressTimeout;
    public final Function1<View, Boolean> longPressView;
    public final BPEAHandler handler;
    /**
     * Scaled touch slop in pixels, taken from the app context's ViewConfiguration.
     */
    public int touchSlop;
    public final Function0<Unit> onLongPress;

    public LongPressLinkMovementMethod(Function0<Unit> function0, Function1<? super View, Boolean> function1) {
        this.onLongPress = function0;
        this.longPressView = (Function1<View, Boolean>) function1;
        this.handler = new BPEAHandler(Looper.getMainLooper());
        this.longPressTimeout = ViewConfiguration.getLongPressTimeout();
        this.touchSlop = -1;
        this.touchSlop = ViewConfiguration.get(AppContextHolder7.getContext()).getScaledTouchSlop();
    }

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        boolean z;
        int action = motionEvent.getAction();
        if (action != 0) {
            z = true;
            if (action != 1) {
                if (action == 2) {
                    this.moveX = motionEvent.getX();
                    this.moveY = motionEvent.getY();
                    // Moving beyond the touch slop cancels the pending long press.
                    if (Math.abs(this.downX - this.moveX) > this.touchSlop || Math.abs(this.downY - this.moveY) > this.touchSlop) {
                        this.longPressPending = false;
                        this.longPressFired = false;
                        // A null token makes the handler drop every callback and message it holds,
                        // the posted runnable included.
                        this.handler.removeCallbacksAndMessages(null);
                    }
                    return z;
                } else if (action == 3) {
                    this.longPressPending = false;
                    this.longPressFired = false;
                    this.handler.removeCallbacksAndMessages(null);
                    return z;
                }
            } else {
                if (!this.longPressFired) {
                    int x = (((int) motionEvent.getX()) - textView.getTotalPaddingLeft()) + textView.getScrollX();
                    int y = (((int) motionEvent.getY()) - textView.getTotalPaddingTop()) + textView.getScrollY();
                    Layout layout = textView.getLayout();
                    if (layout != null) {
                        int offset = ViewUtils2.getOffset(layout, layout.getLineForVertical(y), x);
                        ClickableSpan[] clickableSpanArr = spannable.getSpans(offset, offset, ClickableSpan.class);
                        // The offset has to lie within the first span's range for the tap to count
                        // as landing on a link.
                        if (!(clickableSpanArr.length == 0) && offset >= spannable.getSpanStart(clickableSpanArr[0]) && offset <= spannable.getSpanEnd(clickableSpanArr[0]) && clickableSpanArr[0] != null) {
                            super.onTouchEvent(textView, spannable, motionEvent);
                        } else {
                            this.onLongPress.invoke();
                        }
                    } else {
                        this.onLongPress.invoke();
                    }
                }
                // State is reset after every up, whether or not anything ran.
                this.longPressPending = false;
                this.longPressFired = false;
                this.handler.removeCallbacksAndMessages(null);
                return true;
            }
        } else {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            z = true;
            this.longPressPending = true;
            BPEAHandler bPEAHandler = this.handler;
            // The runnable receives this instance and the view, and it is handed to
            // ViewUtils2.postDelayed together with the handler and longPressTimeout.
            DispatchRunnable runnable = new DispatchRunnable(this, textView, 41);
            ViewUtils2.postDelayed(this.longPressTimeout, bPEAHandler, runnable);
        }
        return z;
    }
}
