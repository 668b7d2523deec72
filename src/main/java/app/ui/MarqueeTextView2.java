/*
 * Text view that reports focus at all times. When it gains focus or window focus, it sets its
 * selected state to whether the first text line is wider than the room between its compound
 * paddings, and losing either clears selection.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

public final class MarqueeTextView2 extends MusicTextView {

    public MarqueeTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean isTextOverflowing() {
        int widthLimit = getRight() - getLeft() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (widthLimit > 0) {
            Float noWidth = null;
            if (getLayout() != null && Float.valueOf(getLayout().getLineWidth(0)) != null) {
                Layout layout = getLayout();
                float lineWidth = layout != null ? layout.getLineWidth(0) : (Float) noWidth;
                return lineWidth > (float) widthLimit;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean isFocused() {
        // Always reports focused, whatever the real focus state.
        return true;
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Toggling selection restarts the marquee; it stays selected only when the text overflows
            boolean hasOverflowingText = isTextOverflowing();
            setSelected(!hasOverflowingText);
            setSelected(hasOverflowingText);
        } else {
            setSelected(false);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            boolean hasOverflowingText = isTextOverflowing();
            setSelected(!hasOverflowingText);
            setSelected(hasOverflowingText);
        } else {
            setSelected(false);
        }
    }
}
