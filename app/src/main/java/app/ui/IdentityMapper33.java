/*
 * A Kotlin function of one argument whose result is always that same argument.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityMapper33 extends Lambda implements Function1 {
  @Override
  public Object invoke(Object value) {
    return value;
  }

  public IdentityMapper33() {
    super(1);
  }
}
