/*
 * MovementMethod that forwards every call to a wrapped method and adds tap handling for action
 * spans nested inside clickable replacement spans. On touch, the wrapped method gets the first
 * chance. Only when it declines is a finger-up event mapped to a character offset. The
 * ClickableReplacementSpan there is then asked for ActionSpans at the touch point, and the first
 * one found is clicked.
 */
package app.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

public final class ClickableMovementMethod implements MovementMethod {
    /**
     * Receives every call first; typed as the interface but built from a BaseMovementMethod2.
     */
    public final MovementMethod delegate;

    public ClickableMovementMethod(BaseMovementMethod2 baseMovementMethod2) {
        this.delegate = baseMovementMethod2;
    }

    @Override // android.text.method.MovementMethod
    public boolean canSelectArbitrarily() {
        return this.delegate.canSelectArbitrarily();
    }

    @Override // android.text.method.MovementMethod
    public void initialize(TextView textView, Spannable spannable) {
        this.delegate.initialize(textView, spannable);
    }

    @Override // android.text.method.MovementMethod
    public boolean onGenericMotionEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        return this.delegate.onGenericMotionEvent(textView, spannable, motionEvent);
    }

    @Override // android.text.method.MovementMethod
    public boolean onKeyDown(TextView textView, Spannable spannable, int keyCode, KeyEvent keyEvent) {
        return this.delegate.onKeyDown(textView, spannable, keyCode, keyEvent);
    }

    @Override // android.text.method.MovementMethod
    public boolean onKeyOther(TextView textView, Spannable spannable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(textView, spannable, keyEvent);
    }

    @Override // android.text.method.MovementMethod
    public boolean onKeyUp(TextView textView, Spannable spannable, int keyCode, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(textView, spannable, keyCode, keyEvent);
    }

    @Override // android.text.method.MovementMethod
    public void onTakeFocus(TextView textView, Spannable spannable, int direction) {
        this.delegate.onTakeFocus(textView, spannable, direction);
    }

    @Override // android.text.method.MovementMethod
    public boolean onTrackballEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        return this.delegate.onTrackballEvent(textView, spannable, motionEvent);
    }

    @Override // android.text.method.MovementMethod
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        if (this.delegate.onTouchEvent(textView, spannable, motionEvent)) {
            return true;
        }
        // Action 1 is MotionEvent.ACTION_UP, so a click fires on release, not on press or move.
        if (motionEvent.getAction() == 1) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // Converts view coordinates to layout coordinates by removing padding and adding the
            // current scroll: touch x 50 with padding 10 and scroll 0 gives 40.
            int totalPaddingLeft = (x - textView.getTotalPaddingLeft()) + textView.getScrollX();
            int totalPaddingTop = (y - textView.getTotalPaddingTop()) + textView.getScrollY();
            Layout layout = textView.getLayout();
            // The line under the touch and the character offset nearest the x position locate the
            // tapped span.
            int lineForVertical = layout.getLineForVertical(totalPaddingTop);
            int offsetForHorizontal = ViewUtils5.getOffsetForHorizontal(layout, lineForVertical, totalPaddingLeft);
            // An empty range query at one offset returns spans covering that character; only the
            // first is consulted.
            ClickableReplacementSpan[] clickableReplacementSpanArr = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableReplacementSpan.class);
            if (clickableReplacementSpanArr.length != 0) {
                // x stays in layout coordinates while y becomes relative to the tapped line's top,
                // so the span resolves hits within its own line.
                ActionSpan[] actionSpanArr = clickableReplacementSpanArr[0].findSpans(totalPaddingLeft, totalPaddingTop - layout.getLineTop(lineForVertical), ActionSpan.class);
                if (actionSpanArr != null) {
                    ActionSpan actionSpan = (ActionSpan) ArrayUtils.getOrNull(0, actionSpanArr);
                    if (actionSpan != null) {
                        // A click consumes the event; with no clickable span or no action span the
                        // method returns false.
                        actionSpan.onClick(textView);
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
