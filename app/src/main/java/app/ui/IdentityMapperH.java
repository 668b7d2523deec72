/*
 * Identity mapper: invoke returns the object passed in, so any value, null included, passes
 * through.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapperH extends Lambda implements Function1 {
  @Override
  public Object invoke(Object obj) {
    return obj;
  }

  public IdentityMapperH() {
    super(1);
  }
}
