package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns whatever it is given, unchanged, including null.
 */
public final class IdentityLambda35 extends LambdaBase implements Function1 {
  public IdentityLambda35() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    return obj;
  }
}
