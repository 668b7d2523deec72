/*
 * Wraps an int as an EventValue by boxing it through the base constructor.
 */
package app.ui;

public final class ChooseIntegerValue extends EventValue<Integer> {
  public ChooseIntegerValue(int value) {
    super(value);
  }
}
