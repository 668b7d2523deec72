package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passed as the initializer in VideoDescViewModelHolder, so the resolved view model stays
 * unchanged.
 */
public final class IdentityLambda4 extends Lambda<Object> implements Function1<Object, Object> {

  // identity transform lambda
  public IdentityLambda4() {
    super(1);
  }

  @Override
  public Object invoke(Object arg) {
    // return the argument unchanged
    return arg;
  }
}
