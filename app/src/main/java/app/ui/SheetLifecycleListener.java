/*
 * Lifecycle callbacks for the show, post-show and dismiss phases of a sheet.
 */
package app.ui;

public interface SheetLifecycleListener {
    void onShow();
    void onPostShow();
    void onDismiss();
}
