/*
 * Callbacks a tab view receives for visibility, reset, selection, title and offset.
 */
package app.ui;

public interface TabViewCallback {
    void onHide();

    void onReset();

    void onSelect();

    void onShow();

    void setTitle(String title);

    void updateOffset(float f, boolean z, boolean z2);
}
