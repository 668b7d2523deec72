/*
 * Implements a one-argument function that ignores its input and returns Unit, leaving any
 * configuration target unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyConfigurator extends Lambda implements Function1 {
  @Override
  public final Object invoke(Object value) {
    return Unit.INSTANCE;

  }

   public EmptyConfigurator() {
    super(1);
  }
}
