/*
 * Returns whether ValueUtils.isEmpty2 considers the first call argument empty; a null argument
 * list passes null.
 */
package app.ui;

import java.util.List;

public final class IsEmptyFunction extends AbstractTrackedFunction {
  @Override
  public final Object handle(JsContext context, List<? extends Object> args) {
    return ValueUtils.isEmpty2(args != null ? ListUtils17.getOrNull(0, args) : null);
  }
}
