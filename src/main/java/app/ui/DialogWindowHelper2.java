/*
 * Holds dialog settings and, on show, hands them to a new WindowShower.
 */
package app.ui;

import android.view.View;
import android.view.Window;

public final class DialogWindowHelper2 {
    public boolean cancelable;
    public ChildScopeHost dialogHelper;
    public View dialogView;
    public Window dialogWindow;
    /**
     * Gravity stays -1 unless set before show is called.
     */
    public int gravity = -1;

    public final void show() {
        new WindowShower(this.dialogHelper, this.dialogView, this.dialogWindow, this.cancelable, this.gravity);
    }
}
