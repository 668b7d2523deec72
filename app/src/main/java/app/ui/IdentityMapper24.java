/*
 * Identity function object: invoke hands back exactly the value it receives, null included.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityMapper24 extends Lambda implements Function1 {
  @Override
  public Object invoke(Object value) {
    return value;
  }

  public IdentityMapper24() {
    super(1);
  }
}
