/*
 * Layout listener that fires the edit text's height-changed callback only when its height differs
 * from the last height it saw.
 */
package app.ui;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeyboardHeightListener5 implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Starts at zero, so the first layout with a non-zero height triggers the callback.
     */
    public int lastHeight;
    public final EditableTextView editText;
    public KeyboardHeightListener5(EditableTextView editText) {
        this.editText = editText;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.editText.getHeight() != lastHeight) {
            lastHeight = this.editText.getHeight();
            Function0<Unit> function0 = this.editText.onHeightChanged;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}
