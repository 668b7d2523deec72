/*
 * Touch-area delegate that widens a view's tappable region by margins from a RectProvider and
 * forwards events in that region to the view. The hit rectangle is rebuilt on every event, in the
 * anchor view's coordinates, from both views' window positions, so it follows the view as it
 * moves. A DOWN inside the rectangle starts a gesture, and the touching flag then carries it
 * through MOVE, UP and CANCEL. Accepted events are recentred on the view. On touch-down it also
 * registers the view with AliasTable and posts a delayed task to the nearest RefreshableParent.
 */
package app.ui;

import Y.ARunnableS96S0100000_11;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ExpandedTouchDelegate extends TouchAreaDelegate {
    /**
     * The same Rect is reused and returned by getHitRect, so callers see the rectangle built for
     * the latest event.
     */
    public final Rect hitRect;
    public final RectProvider rectProvider;
    /**
     * Scratch arrays for getLocationInWindow, reused on each event.
     */
    public final int[] anchorLocation;
    public final int[] viewLocation;

    public ExpandedTouchDelegate(View view, RectProvider rectProvider, View anchor) {
        super(view, anchor);
        this.hitRect = new Rect();
        this.rectProvider = rectProvider;
        this.anchorLocation = new int[2];
        this.viewLocation = new int[2];
    }

    @Override // app.ui.TouchAreaDelegate
    public Rect getHitRect() {
        return this.hitRect;
    }

    @Override // app.ui.TouchAreaDelegate
    public void onTouchDown(MotionEvent motionEvent) {
        super.onTouchDown(motionEvent);
        AliasTable aliasTable = AliasTable.INSTANCE;
        AliasTable.registerView(this.touchView);
        ViewTraceHelper viewTraceHelper = ViewTraceHelper.INSTANCE;
        View view = this.touchView;
        viewTraceHelper.getClass();
        aliasTable.getClass();
        // Walk up to the nearest refreshable parent and post a delayed refresh to it.
        ViewParent parent = view.getParent();
        // Stops at the first RefreshableParent found. The task is posted, with a 100 ms delay,
        // only if that parent is also a ViewGroup.
        while (parent != null) {
            if (!(parent instanceof RefreshableParent)) {
                parent = parent.getParent();
                continue;
            }
            if (parent instanceof ViewGroup) {
                View parentView = (View) parent;
                if (parentView != null) {
                    HandlerHook.viewPostDelay(parentView, new ARunnableS96S0100000_11(parentView, 11), 100L);
                }
            }
            break;
        }
    }

    @Override // app.ui.TouchAreaDelegate
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Views that are hidden or disabled take no events, and the touching flag is left as it
        // was.
        if (!this.touchView.isShown()) {
            return false;
        }
        if (!this.touchView.isEnabled()) {
            return false;
        }
        Rect rect = this.rectProvider.get();
        // In RTL the provider's left and right margins swap: with rect (10,0,20,0), the hit area
        // gains 20 on the left and 10 on the right.
        int startExtra = ViewPaddingUtils.isRtl(this.touchView) ? rect.right : rect.left;
        int endExtra = ViewPaddingUtils.isRtl(this.touchView) ? rect.left : rect.right;
        this.anchorView.getLocationInWindow(this.anchorLocation);
        this.touchView.getLocationInWindow(this.viewLocation);
        int[] viewLoc = this.viewLocation;
        int viewX = viewLoc[0];
        int[] anchorLoc = this.anchorLocation;
        // With the view at window x 150 and the anchor at 100, offsetX is 50; a width of 40 and
        // margins of 10 then give a hit left of 40 and a right of 100.
        int offsetX = viewX - anchorLoc[0];
        int offsetY = viewLoc[1] - anchorLoc[1];
        Rect hit = this.hitRect;
        hit.left = offsetX - startExtra;
        hit.top = offsetY - rect.top;
        hit.right = this.touchView.getWidth() + offsetX + endExtra;
        this.hitRect.bottom = this.touchView.getHeight() + offsetY + rect.bottom;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        // Action codes 0 to 3 are DOWN, UP, MOVE and CANCEL; any other code returns false.
        if (action != 0) {
            if (action != 1 && action != 2) {
                if (action != 3) {
                    return false;
                }
                boolean wasTouching = this.touching;
                this.touching = false;
                if (!wasTouching) {
                    return false;
                }
            } else if (!this.touching) {
                // While a gesture is active, MOVE and UP are forwarded wherever they land; there
                // is no slop check.
                return false;
            }
        } else if (!this.hitRect.contains(x, y)) {
            return false;
        } else {
            this.touching = true;
        }
        View view = this.touchView;
        // Every forwarded event is placed at the view's centre.
        motionEvent.setLocation(view.getWidth() / 2, view.getHeight() / 2);
        return view.dispatchTouchEvent(motionEvent);
    }
}
