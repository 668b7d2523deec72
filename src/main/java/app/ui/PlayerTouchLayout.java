/*
 * A ConstraintLayout that watches touches passing through it to drive the auto-hiding mask of a
 * PlayerContainerView two levels up. A touch down notifies the mask. On up or cancel while
 * playing, an auto-hiding mask is hidden either after 3000 ms or at once. Events always continue
 * to the normal dispatch.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlayerTouchLayout extends ConstraintLayout {

    public PlayerTouchLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    // Unused constructor; it always fails.
    public PlayerTouchLayout() {
        super(null);
        throw null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PlayerContainerView maskView;
        ViewParent parent = getParent();
        // Only the grandparent is checked; any other ancestor leaves maskView null, and the touch
        // is only dispatched.
        Object viewParent = parent != null ? parent.getParent() : null;
        if (viewParent instanceof PlayerContainerView) {
            maskView = (PlayerContainerView) viewParent;
        } else {
            maskView = null;
        }
        if (maskView != null && ev != null) {
            Integer action = ev.getAction();
            if (action != null) {
                // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
                if (action == 0) {
                    maskView.onTouchDown();
                } else if ((action == 1 || action == 3)
                        && PlayerStates.playerState == PlayerState9.PLAYER_START
                        && maskView.getNeedHide() && maskView.autoHideEnabled) {
                    if (maskView.needAnimation) {
                        maskView.hideDelayed(3000L);
                    } else {
                        // Without animation, needShowMask is cleared and the container's alpha is
                        // zeroed before the mask is hidden right away.
                        maskView.needShowMask = false;
                        ViewContainer containerView = maskView.getContainerFromXml();
                        ViewUtils2.setAlpha(containerView, 0.0f);
                        maskView.hideMaskNow();
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
