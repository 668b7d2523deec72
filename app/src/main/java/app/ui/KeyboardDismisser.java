/*
 * Hides the soft keyboard when a touch begins outside the focused view. The single static method
 * checks for a down event, finds the activity's focused view, and requires that view or one of its
 * two nearest View ancestors to carry a tag from the supplied list. It then compares the raw touch
 * point with the view's on-screen visible rectangle, and only a touch outside it clears focus and
 * hides the keyboard.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class KeyboardDismisser {
    public static final int DEFAULT_VALUE = 0;

    /**
     * On a touch down outside the focused view, clears its focus and hides the soft keyboard,
     * provided the focused view, its parent or its grandparent carries a tag from the list.
     */
    public static void hideKeyboardOnOutsideTouch(Activity activity, MotionEvent event, List watchedTags) {
        // Only ACTION_DOWN counts, so the move and up events of the same gesture do nothing, and a
        // null event is ignored.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus == null) {
                return;
            }
            // The focused view's tag may be of any type, but parent and grandparent tags match
            // only when they are Strings; the first match skips straight to the bounds test.
            if (!CollectionsKt.contains(watchedTags, currentFocus.getTag())) {
                ViewParent psr = currentFocus.getParent();
                // A parent that is not a View is treated as absent, which leaves its tag null and
                // leads to a null grandparent as well.
                View parent = psr instanceof View ? (View) psr : null;
                Object tag = parent != null ? parent.getTag() : null;
                if (!(tag instanceof String) || !watchedTags.contains(parent.getTag())) {
                    ViewParent vpp = parent != null ? parent.getParent() : null;
                    View grandparent = vpp instanceof View ? (View) vpp : null;
                    Object grandparentTag = grandparent != null ? grandparent.getTag() : null;
                    if (!(grandparentTag instanceof String) || !watchedTags.contains(grandparent.getTag())) {
                        // None of the three levels carries a watched tag, so the touch is left
                        // alone.
                        return;
                    }
                }
            }
            Rect outRect = new Rect();
            // getGlobalVisibleRect uses screen coordinates, as getRawX and getRawY do; the raw
            // floats are truncated, so 120.7 becomes 120.
            currentFocus.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                // A touch inside the rectangle leaves focus and keyboard as they are.
                currentFocus.clearFocus();
                ((InputMethodManager) ContextUtils.getSystemService(activity, "input_method"))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }
}
