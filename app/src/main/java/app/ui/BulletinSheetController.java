/*
 * Contract for showing a sheet, asking whether it is showing, and dismissing it.
 */
package app.ui;

public interface BulletinSheetController {
    void show();
    boolean isShowing();
    void dismiss();
}
