/*
 * Touch listener that reports a press to the owning bar's current listener on touch-down and never
 * consumes the event.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButton;

public final class PdpButtonTouchListener implements View.OnTouchListener {
    public final PdpBottomButtonBar owner;
    public final ActionButton2 actionButton;
    public final PdpButton pdpButton;

    public PdpButtonTouchListener(PdpBottomButtonBar owner, ActionButton2 actionButton, PdpButton pdpButton, int type) {
        this.owner = owner;
        this.actionButton = actionButton;
        this.pdpButton = pdpButton;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN. The listener is read from the owner on every touch,
        // so replacing it takes effect at once.
        if (event.getAction() == 0) {
            PdpButtonActionListener listener = owner.listener;
            if (listener == null) {
                return false;
            }
            listener.onButtonPressed(actionButton, pdpButton);
        }
        // Returning false lets the view's own click and long-click handling run after the press
        // callback.
        return false;
    }
}
