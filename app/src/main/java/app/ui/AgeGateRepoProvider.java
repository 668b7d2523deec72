package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class AgeGateRepoProvider extends LambdaBase implements Function0 {
   public AgeGateRepoProvider() {
      super(0);
   }

   /**
    * Opens the key-value repo named age_gate on each call.
    */
   @Override
   public final Object invoke() {
      return Keva.getRepo("age_gate");
   }
}
