/*
 * Key listener that consumes the back key (code 4) and dismisses the DesignerInfoHandler held in
 * the shared ValueBox, if one is set.
 */
package app.ui;

import android.view.KeyEvent;

public final class BackKeyElementListener implements KeyEventListener {
    public final ValueBox<DesignerInfoHandler> elementRef;

    public BackKeyElementListener(ValueBox<DesignerInfoHandler> valueBox) {
        this.elementRef = valueBox;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Other keys return false so they reach other handlers.
        if (keyCode != 4) {
            return false;
        }
        DesignerInfoHandler handler = this.elementRef.element;
        if (handler != null) {
            handler.dismiss(true);
            return true;
        }
        // The back key is consumed even when the box is empty.
        return true;
    }
}
