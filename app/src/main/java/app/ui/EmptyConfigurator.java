package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Accepts any value, leaves it unchanged and returns Unit.
 */
public final class EmptyConfigurator extends LambdaBase implements Function1 {
  @Override
  public final Object invoke(Object value) {
    return Unit.INSTANCE;

  }

   public EmptyConfigurator() {
    super(1);
  }
}
