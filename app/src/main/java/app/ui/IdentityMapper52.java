/*
 * Arity-one Kotlin function whose invoke returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapper52 extends Lambda implements Function1 {
  @Override
  public Object invoke(Object obj) {
    return obj;
  }
  public IdentityMapper52() {
    super(1);
  }
}
