/*
 * Kotlin Function1 object whose invoke returns its single argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda17 extends Lambda implements Function1 {
  public IdentityLambda17() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    return obj;
  }
}
