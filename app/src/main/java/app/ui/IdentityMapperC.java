/*
 * One-argument Kotlin function that returns its argument unchanged, null included, without copying
 * or casting.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapperC extends Lambda implements Function1 {
  @Override
  public Object invoke(Object obj) {
    return obj;
  }

  public IdentityMapperC() {
    super(1);
  }
}
