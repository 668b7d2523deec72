/*
 * Zero-argument factory that returns a new DefaultState on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EffectServiceFactory extends LambdaBase implements Function0 {
  @Override
  public final Object invoke() {
    return new DefaultState();
  }

  public EffectServiceFactory() {
    super(0);
  }
}
