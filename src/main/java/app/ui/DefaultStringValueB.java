/*
 * A String ValueHolder whose initial value is the empty string.
 */
package app.ui;

public final class DefaultStringValueB extends ValueHolder<String> {
  private static final String DEFAULT_STRING = "";

  public DefaultStringValueB() {
    super(DEFAULT_STRING);
  }
}
