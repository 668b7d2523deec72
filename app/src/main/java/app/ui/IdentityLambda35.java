/*
 * Kotlin Function1 object whose invoke returns its single argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda35 extends Lambda implements Function1 {
  public IdentityLambda35() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    return obj;
  }
}
