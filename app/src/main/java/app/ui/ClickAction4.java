/*
 * Single-method callback that CopyUrlAction and OpenInBrowserAction implement to run a click
 * action.
 */
package app.ui;

public interface ClickAction4 {
  void run();
}
