/*
 * An edit text that drops focus when the back key is released before the input method handles it.
 * It returns false so the event still goes on, and every other key gets the default handling.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

public final class ClearFocusOnBackEditText extends SearchEditText {
    @Override
    public final boolean onKeyPreIme(int i, KeyEvent keyEvent) {
        if (i == 4 && keyEvent != null && keyEvent.getAction() == 1) {
            this.clearFocus();
            return false;
        }
        return super.onKeyPreIme(i, keyEvent);
    }

    public ClearFocusOnBackEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 4, 0);
    }
}
