/*
 * Callback contract delivering a confirm action, host activity and string.
 */
package app.ui;

public interface ResultCallback64 {
    void onResult(ConfirmAction3 confirmAction, HostActivity hostActivity, String str);
}
