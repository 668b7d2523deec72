package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * FrameLayout that hides itself when a touch-down lands outside [popupBounds].
 *
 * <p>On such a touch it hides, invokes [onOutsideTap] and then hands the touch to the parent.
 * Note this is NOT itself a Dialog — the intercept path simply re-dispatches the touch to the
 * parent so the underlying views handle the click normally.
 */
public final class PopupFrameLayout extends FrameLayout {
    public FastGiftPopupBounds popupBounds;
    public Function0<Unit> onOutsideTap;

    public PopupFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final Function0<Unit> getOnOutsideTap() {
        return onOutsideTap;
    }

    public final void setOnOutsideTap(Function0<Unit> callback) {
        onOutsideTap = callback;
    }

    public final FastGiftPopupBounds getPopupBounds() {
        return popupBounds;
    }

    public final void setPopupBounds(FastGiftPopupBounds bounds) {
        popupBounds = bounds;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        FastGiftPopupBounds bounds = popupBounds;
        // Only a touch-down is tested; with no bounds set, every touch reaches the children.
        if (bounds != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // Left and top are inclusive, right and bottom exclusive, in this view's coordinates.
            // With bounds (0,0,100,50), x=100 is outside.
            if (x < bounds.left || x >= bounds.right ||
                    y < bounds.top || y >= bounds.bottom) {
                // Tapped outside the popup: hide, notify the owner, then pass the touch to the parent.
                int oldVis = getVisibility();
                setVisibility(GONE);
                // Passed the visibility captured before the change.
                AttachInfoRecomputeHelper.onVisibilityChanged(oldVis, GONE, this);
                Function0<Unit> callback = onOutsideTap;
                if (callback != null) {
                    callback.invoke();
                }
                ViewParent parent = getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup vp = (ViewGroup) parent;
                    // The parent's result becomes this view's result for the touch.
                    return vp != null && vp.dispatchTouchEvent(ev);
                }
                // With no ViewGroup parent, the touch is reported as not handled.
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
