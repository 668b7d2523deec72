/*
 * Declares callbacks for tab visibility, offset changes, selection and clicks by index.
 */
package app.ui;

public interface TabCallback3 {
    void onHide();

    void onOffsetChanged(float f, String str, boolean z, boolean z2);

    void onSelect(int index);

    void onShow();

    void onTabClick(int index);
}
