package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParityLazyFetcher extends LambdaBase implements Function0 {
   public ParityLazyFetcher() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Works for negatives too: -3 & 1 is 1, so odd; 4 & 1 is 0.
      boolean odd;
      // true when the lowest bit of the configured value is set
      if ((((Number)ConstantHolderBirchTwo.value.getValue()).intValue() & 1) == 1) {
         odd = true;
      } else {
         odd = false;
      }

      return odd;
   }
}
