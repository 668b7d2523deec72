/*
 * Navigation action options with empty text, enabled and visible, all fixed at construction.
 */
package app.ui;

public final class EmptyTextOptions extends NavAction {
  public final CharSequence text;
  public final boolean enabled;
  public final boolean visible;

  public EmptyTextOptions() {
    text = "";
    enabled = true;
    visible = true;
  }
}
