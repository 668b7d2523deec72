package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged; super(1) matches the Function1 arity.
 */
public final class IdentityMapper23 extends LambdaBase implements Function1 {
  @Override
  public Object invoke(Object obj) {
    return obj;
  }
  public IdentityMapper23() {
    super(1);
  }
}
