/*
 * Mutable holder for a popup's presenter, window and flags; duration starts at 0 and auto-dismiss
 * starts enabled.
 */
package app.ui;

import android.view.Window;

public final class PopupWindowState {
    public LivePlayer5 presenter;
    public boolean shown;
    public boolean cancelable;
    public Window window;
    public boolean dismissed;
    public boolean touchOutsideEnabled;
    public Long duration = 0L;
    public boolean autoDismiss = true;
}
