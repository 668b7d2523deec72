/*
 * Returns the negation of ValueUtils.isEmpty2 applied to the first call argument, or to null.
 */
package app.ui;

import java.util.List;

public final class IsNotEmptyFunction extends AbstractTrackedFunction {
  @Override
  public final Object handle(JsContext context, List<? extends Object> args) {
    return !ValueUtils.isEmpty2(args != null ? ListUtils17.getOrNull(0, args) : null);
  }
}
