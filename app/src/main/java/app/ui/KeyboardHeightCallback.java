/*
 * SoftKeyboardListener calls these with the pixel height shown, or on hide.
 */
package app.ui;

public interface KeyboardHeightCallback {
    void onKeyboardShow(float height);
    void onKeyboardHide();
}
