package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Identity function that returns its argument unchanged, including null.
 */
public final class PassThroughFunctionThree extends LambdaBase implements Function1 {
   public PassThroughFunctionThree() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      return value;
   }
}
