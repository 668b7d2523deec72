/*
 * Text view that wraps inherited accessibility-node creation and touch handling in exception
 * guards, logging failures instead of letting them propagate. On touch, the inherited handler
 * always runs first and its result is ignored. Then, for a press-down on spanned text, the touch
 * point is turned into a character offset. The view claims the event only when a clickable span
 * covers that offset, so touches on plain text fall through to parent views.
 */
package app.ui;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public class ClickSpanWorkaroundTextView extends BaseEllipsizeTextView {
    public ClickSpanWorkaroundTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo() {
        try {
            return super.createAccessibilityNodeInfo();
        } catch (Exception e) {
            ToolsLog.error("ClickSpanWorkaroundTextView super.createAccessibilityNodeInfo error", e);
            // Callers get null instead of a node whenever the inherited build throws.
            return null;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            super.onTouchEvent(motionEvent);
        } catch (Exception e) {
            ToolsLog.error("ClickSpanWorkaroundTextView super.onTouchEvent error", e);
        }
        // Action 0 is ACTION_DOWN; only the press decides whether the gesture is claimed, and
        // every other action returns false.
        if (motionEvent.getAction() == 0) {
            CharSequence text = getText();
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // Map view coordinates into layout coordinates by removing padding and adding
                // scroll, e.g. x=50, padding 10, scrollX 0 gives 40.
                int totalPaddingLeft = (x - getTotalPaddingLeft()) + getScrollX();
                int totalPaddingTop = (y - getTotalPaddingTop()) + getScrollY();
                Layout layout = getLayout();
                ClickableSpan[] clickableSpanArr = null;
                int offsetForHorizontal;
                try {
                    // A null layout or any failure resolving the offset leaves the event
                    // unclaimed.
                    offsetForHorizontal = ViewUtils5.getOffsetForHorizontal(layout, layout.getLineForVertical(totalPaddingTop), totalPaddingLeft);
                } catch (Exception unused) {
                    return false;
                }
                ClickableSpan[] clickableSpanArr2 = spanned.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
                // Only the first returned span is checked, inclusively against its start and end.
                if (clickableSpanArr2.length > 0 && offsetForHorizontal >= spanned.getSpanStart(clickableSpanArr2[0]) && offsetForHorizontal <= spanned.getSpanEnd(clickableSpanArr2[0])) {
                    clickableSpanArr = clickableSpanArr2;
                }
                if (clickableSpanArr != null) {
                    return true;
                }
            }
        }
        return false;
    }
}
