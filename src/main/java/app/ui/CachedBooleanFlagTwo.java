/*
 * Returns BoolFlagHolder.flag's value as a Boolean; unboxing makes a null value throw
 * NullPointerException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CachedBooleanFlagTwo extends LambdaBase implements Function0 {
  public CachedBooleanFlagTwo() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return ((Boolean) BoolFlagHolder.flag.getValue()).booleanValue();
  }
}
