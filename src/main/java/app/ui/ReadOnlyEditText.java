/*
 * Search edit text with a read-only mode set by setMode. In that mode onTouchEvent returns false
 * without calling the superclass, so touches neither focus the field nor move the cursor.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class ReadOnlyEditText extends SearchEditText {
    public boolean readOnly;

    public ReadOnlyEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 4, 0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!this.readOnly) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }

    public final void setMode(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
