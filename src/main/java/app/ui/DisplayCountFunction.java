/*
 * Turns the first call argument, parsed as a long, into display text through NumberFormatter5.
 */
package app.ui;

import java.util.List;

public final class DisplayCountFunction extends AbstractTrackedFunction {
  @Override
  public final Object handle(JsContext context, List<? extends Object> args) {
    Object first = args != null ? ListUtils17.getOrNull(0, args) : null;
    // A null argument list, a null first value, or a value that ValueParser cannot parse all
    // format 0 instead.
    if (first != null) {
      Long count = ValueParser.toLong(first);
      if (count != null) {
        return NumberFormatter5.format(count.longValue());
      }
    }
    return NumberFormatter5.format(0L);
  }
}
