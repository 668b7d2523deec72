/*
 * Search edit text that can be locked so that it ignores touch input; setMode sets or clears the
 * lock.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class ModeLockedEditText extends SearchEditText {
    public boolean locked;

    public ModeLockedEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // While locked, touches return false and never reach the superclass, so a tap neither
        // focuses the field nor moves the cursor.
        if (!this.locked) {
            return super.onTouchEvent(motionEvent);
        }
        System.currentTimeMillis();
        return false;
    }

    public final void setMode(boolean locked) {
        this.locked = locked;
    }
}
