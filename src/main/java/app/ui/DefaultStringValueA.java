/*
 * A String ValueHolder whose initial value is the empty string.
 */
package app.ui;

public final class DefaultStringValueA extends ValueHolder<String> {
  private static final String DEFAULT_STRING = "";

  public DefaultStringValueA() {
    super(DEFAULT_STRING);
  }
}
