package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * A zero-argument function that always returns Boolean.FALSE.
 */
public final class AlwaysFalseAction extends LambdaBase implements Function0 {
   @Override
   public final Object invoke() {
      return Boolean.FALSE;
   }

   public AlwaysFalseAction() {
      super(0);
   }
}
