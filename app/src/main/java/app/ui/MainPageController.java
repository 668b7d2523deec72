/*
 * Contract for a main page's lifecycle, back press, visibility and tab selection by name.
 */
package app.ui;

public interface MainPageController {
    void onCreate();
    boolean onBackPressed();
    void onHide();
    void onShow();
    boolean isPageVisible();

    void selectTab(String str);
}
