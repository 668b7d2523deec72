/*
 * One-argument Kotlin function object that returns its argument unchanged; arity 1 goes to Lambda.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionSecond extends Lambda implements Function1 {
  @Override
  public Object invoke(Object p0) {
    return p0;
  }

  public IdentityFunctionSecond() {
    super(1);
  }
}
