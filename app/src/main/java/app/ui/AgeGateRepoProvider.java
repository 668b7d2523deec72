/*
 * Supplies the Keva repository named "age_gate" as a no-argument Kotlin function, so it is fetched
 * only when invoke is called.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AgeGateRepoProvider extends Lambda implements Function0 {
   public AgeGateRepoProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Keva.getRepo("age_gate");
   }
}
