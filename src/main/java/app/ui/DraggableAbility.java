/*
 * Places a view inside its parent at one of four corners and moves it there. The constructor sets
 * a 16 dp margin on each side, builds a GestureDetector backed by DragGestureListener and installs
 * a touch listener on the window. placeAtPosition derives the corner's X and Y from the parent and
 * view sizes, adds the requested offsets, clamps the result into the box inside the margins and
 * calls updatePosition, which logs the target and sets the view's X and Y. If either view has not
 * been measured yet, the call is posted to the view to run again.
 */
package app.ui;

import Y.ARunnableS84S0200000_18;
import Y.ATListenerS440S0100000_18;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Pair;

public final class DraggableAbility {
    public final View view;
    public boolean enabled;
    public float marginLeft;
    public float marginTop;
    public float marginRight;
    public float marginBottom;
    /**
     * Raw screen coordinates of the latest down event, written by DragGestureListener.onDown.
     */
    public float rawDownX;
    public float rawDownY;
    /**
     * View X and Y at that down event, truncated to int.
     */
    public int startViewX;
    public int startViewY;
    /**
     * Set by onScroll and cleared on each down; it decides what onSingleTapUp returns.
     */
    public boolean scrolled;
    public DraggableCallback listener;
    public final GestureDetector gestureDetector;

    public DraggableAbility(BaseWindow baseWindow) {
        this.view = baseWindow;
        this.enabled = true;
        this.marginLeft = DensityUtils3.dpToPx(16);
        this.marginTop = DensityUtils3.dpToPx(16);
        this.marginRight = DensityUtils3.dpToPx(16);
        this.marginBottom = DensityUtils3.dpToPx(16);
        Context context = baseWindow.getContext();
        this.gestureDetector = new GestureDetector(context, new DragGestureListener(this));
        baseWindow.setOnTouchListener(new ATListenerS440S0100000_18(this, 5));
    }

    public final void placeAtPosition(WindowRelativePosition windowRelativePosition) {
        View view;
        ViewParent parent = this.view.getParent();
        // Without a ViewGroup parent there is no frame to position against, so the call does
        // nothing.
        if (!(parent instanceof ViewGroup) || (view = (View) parent) == null) {
            return;
        }
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0 && this.view.getMeasuredWidth() > 0 && this.view.getMeasuredHeight() > 0) {
            float measuredWidth = view.getMeasuredWidth();
            // A positive fixedHeight replaces the parent's measured height as the bottom
            // reference; a null, zero or negative value falls back to the parent.
            float intValue = (windowRelativePosition.fixedHeight == null || windowRelativePosition.fixedHeight.intValue() <= 0) ? view.getMeasuredHeight() : windowRelativePosition.fixedHeight.intValue();
            float measuredWidth2 = this.view.getMeasuredWidth();
            float measuredHeight = this.view.getMeasuredHeight();
            Pair pair;
            switch (windowRelativePosition.anchor) {
                case TOP_LEFT:
                    pair = new Pair(Float.valueOf(this.marginLeft), Float.valueOf(this.marginTop));
                    break;
                case TOP_RIGHT:
                    // Right-aligned X is parent width minus right margin minus view width, e.g.
                    // 1080 - 48 - 300 = 732.
                    pair = new Pair(Float.valueOf((measuredWidth - this.marginRight) - measuredWidth2), Float.valueOf(this.marginTop));
                    break;
                case BOTTOM_RIGHT:
                    pair = new Pair(Float.valueOf((measuredWidth - this.marginRight) - measuredWidth2), Float.valueOf((intValue - this.marginBottom) - measuredHeight));
                    break;
                case BOTTOM_LEFT:
                    pair = new Pair(Float.valueOf(this.marginLeft), Float.valueOf((intValue - this.marginBottom) - measuredHeight));
                    break;
                default:
                    throw new _0BrL();
            }
            float floatValue = ((Number) pair.getFirst()).floatValue();
            float floatValue2 = ((Number) pair.getSecond()).floatValue();
            Logger16.log(new DraggableBaseYBlock(this, floatValue2, intValue, measuredHeight));
            float f = floatValue + windowRelativePosition.offsetX;
            MovementScore ref$FloatRef = new MovementScore();
            ref$FloatRef.element = floatValue2 + windowRelativePosition.offsetY;
            float f2 = this.marginLeft;
            // These four values bound the legal box: X from marginLeft to the right limit, Y from
            // marginTop to the bottom limit.
            float f3 = (measuredWidth - this.marginRight) - measuredWidth2;
            float f4 = this.marginTop;
            float f5 = (intValue - this.marginBottom) - measuredHeight;
            Logger16.log(new DraggableTargetBlock(this, floatValue2, windowRelativePosition, ref$FloatRef, f4, f5));
            boolean z = true;
            if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 1, "ec_sea_pdp_mini_window_init_pos_fix", true) != 1) {
                z = false;
            }
            // When the setting returns 1, a view wider than the room between the margins gets its
            // upper bound raised to marginLeft: parent 300, view 400 and margins 48 give 300 - 48
            // - 400 = -148, so the range becomes 48 to 48.
            if (z && f3 < f2) {
                f3 = f2;
            }
            float clamp = MathUtils4.clamp(f, f2, f3);
            boolean z2 = true;
            if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 1, "ec_sea_pdp_mini_window_init_pos_fix", true) != 1) {
                z2 = false;
            }
            if (z2 && f5 < f4) {
                f5 = f4;
            }
            // The target log block holds this same object, so if it is invoked after this line it
            // reports the clamped Y.
            ref$FloatRef.element = MathUtils4.clamp(ref$FloatRef.element, f4, f5);
            updatePosition(clamp, ref$FloatRef.element);
            return;
        }
        // Not measured yet: retry once the view has been laid out.
        HandlerHook.viewPost(this.view, new ARunnableS84S0200000_18(this, windowRelativePosition, 28));
    }

    public final void updatePosition(float f, float f2) {
        // Sets absolute X and Y with no clamping, so callers such as the animator listeners must
        // pass values that are already legal.
        Logger16.log(new DragPositionLogBlock(f, f2));
        ViewUtils5.setX(this.view, f);
        ViewUtils5.setY(this.view, f2);
    }
}
