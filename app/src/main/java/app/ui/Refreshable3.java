/*
 * Single-method refresh contract; StickPointFrameRefresher implements it and ProgressAlertDialog
 * holds one.
 */
package app.ui;

public interface Refreshable3 {
    void refresh();
}
