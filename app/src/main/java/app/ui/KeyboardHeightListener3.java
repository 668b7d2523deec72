/*
 * Declares a callback that receives the keyboard height and whether it is open.
 */
package app.ui;

public interface KeyboardHeightListener3 {
  void onKeyboardHeightChanged(int height, boolean isOpened);
}
