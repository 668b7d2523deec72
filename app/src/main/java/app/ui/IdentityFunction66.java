package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged, null included.
 */
public final class IdentityFunction66 extends LambdaBase implements Function1 {
  @Override
  public Object invoke(Object symbol) {
    return symbol;
  }

  public IdentityFunction66() {
    super(1);
  }
}
