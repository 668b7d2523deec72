/*
 * Gives each thread its own SimpleDateFormat for one pattern, created on first get(), because that
 * formatter keeps mutable state.
 */
package app.ui;

import java.text.SimpleDateFormat;

public final class DateFormatThreadLocal extends ThreadLocal {
  public final String pattern;

  public DateFormatThreadLocal(String pattern) {
    this.pattern = pattern;
  }

  @Override
  public final Object initialValue() {
    return new SimpleDateFormat(this.pattern);
  }
}
