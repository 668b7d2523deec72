/*
 * A one-method callback that receives a boolean result; MinisGameAddDesktopPopup hands it to its
 * guidance sheet.
 */
package app.ui;

public interface AddDesktopCallback {
    void onResult(boolean z);
}
