/*
 * Callback with prepare and dismiss hooks for a share dialog request.
 */
package app.ui;

public interface ShareDialogCallback2 {
    void dismissDialog();
    void onPrepare();
}
