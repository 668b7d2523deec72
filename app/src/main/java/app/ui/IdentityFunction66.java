/*
 * One-argument Kotlin function object that returns its argument unchanged; arity 1 goes to Lambda.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction66 extends Lambda implements Function1 {
  @Override
  public Object invoke(Object symbol) {
    return symbol;
  }

  public IdentityFunction66() {
    super(1);
  }
}
