/*
 * Operations a notice dialog offers to binders: its two buttons, dismissal, and a hook for when it
 * is shown.
 */
package app.ui;

public interface NoticeActions {
    void dismissDialog();

    HostView2 getNegativeButton();

    HostView2 getPositiveButton();

    void onDialogShown();
}
