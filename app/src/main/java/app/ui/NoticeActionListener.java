/*
 * Callbacks that a notice action bar fires for taps on its icon or on its text.
 */
package app.ui;

public interface NoticeActionListener {
    void onIconClick();
    void onTextClick();
}
