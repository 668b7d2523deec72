/*
 * Returns ToggleHolder.toggle's value as a Boolean; unboxing makes a null value throw
 * NullPointerException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CachedBooleanFlagOne extends LambdaBase implements Function0 {
  public CachedBooleanFlagOne() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return ((Boolean) ToggleHolder.toggle.getValue()).booleanValue();
  }
}
