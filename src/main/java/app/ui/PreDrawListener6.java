/*
 * Pre-draw listener holding a target and an extra value. Kind 0 removes itself from the target
 * view's observer and hides the keyboard for the extra Activity, cancelling that frame. Kind 1
 * refreshes a TextSelectionHelper's handles and highlight for the extra TextView on every frame
 * and lets the frame draw.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class PreDrawListener6 implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public Object target;
    public Object extra;

    public PreDrawListener6(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Removes itself first, so it fires once; any exception while hiding the keyboard is
     * swallowed, and returning false skips the current frame.
     */
    public static final boolean detachAndHideKeyboard(PreDrawListener6 listener) {
        ViewUtils5.removePreDrawListener(((View) listener.target).getViewTreeObserver(), listener);
        try {
            KeyboardHelper.hideKeyboard((Activity) listener.extra);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Updates the selection handles before the highlight, for the same TextView, and lets the
     * frame draw.
     */
    public static final boolean updateSelectionAndHighlight(PreDrawListener6 listener) {
        ((TextSelectionHelper) listener.target).updateSelectionHandles((TextView) listener.extra);
        ((TextSelectionHelper) listener.target).updateSelectionHighlight((TextView) listener.extra);
        return true;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                return detachAndHideKeyboard((PreDrawListener6) this);
            case 1:
                return updateSelectionAndHighlight((PreDrawListener6) this);
            default:
                return false;
        }
    }
}
