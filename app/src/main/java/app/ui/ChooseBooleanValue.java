/*
 * Wraps a boolean as an EventValue by boxing it through the base constructor.
 */
package app.ui;

public final class ChooseBooleanValue extends EventValue<Boolean> {
  public ChooseBooleanValue(boolean value) {
    super(value);
  }
}
