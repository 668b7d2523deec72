/*
 * Overlay view that inflates its layout into itself and sends touches to a GestureDetector built
 * with a GestureListener bound to this view. When a touch ends with ACTION_UP (1) or is cancelled
 * with ACTION_CANCEL (3), it sets the player channel's getGiftOnlyFlagLimit to false before any
 * gesture handling runs.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlayerOverlayGestureLayout extends BaseOverlayLayout implements PlayerChannelHolder {
    public final GestureDetector gestureDetector;

    public PlayerOverlayGestureLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewUtils2.inflate(ViewUtils2.getInflater(getContext()), R.layout.djv, this, true);
        this.gestureDetector = new GestureDetector(getContext(), new GestureListener(this, 1));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // getAction is not masked, so only a plain up or cancel clears the flag. Pointer-up events
        // that carry index bits leave it as it is.
        int action = motionEvent.getAction();
        if (action != 1) {
            if (action == 3) {
                getPlayerChannel().getGiftOnlyFlagLimit.setValue(Boolean.FALSE);
            }
        } else {
            getPlayerChannel().getGiftOnlyFlagLimit.setValue(Boolean.FALSE);
        }
        // The detector is asked first, and the superclass handler runs only if the detector
        // returns false. True from either one consumes the event.
        if (this.gestureDetector.onTouchEvent(motionEvent) || super.onTouchEvent(motionEvent)) {
            return true;
        }
        return false;
    }
}
