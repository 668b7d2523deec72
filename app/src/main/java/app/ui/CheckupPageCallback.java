/*
 * Contract a checkup page implements to name itself, reload and show progress.
 */
package app.ui;

public interface CheckupPageCallback {
    String getPageName();

    void refresh();

    void updateProgress(int i);
}
