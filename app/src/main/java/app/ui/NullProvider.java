package app.ui;

import kotlin.jvm.functions.Function0;

public final class NullProvider extends LambdaBase implements Function0 {
   public NullProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return null;
   }
}
