package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged, null included.
 */
public final class IdentityFunctionThird extends LambdaBase implements Function1 {
  @Override
  public Object invoke(Object p0) {
    return p0;
  }

  public IdentityFunctionThird() {
    super(1);
  }
}
