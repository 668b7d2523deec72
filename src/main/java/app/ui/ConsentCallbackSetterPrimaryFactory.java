/*
 * No-argument function that builds a new ConsentCallbackSetterPrimary, bound to this same monitor,
 * every time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConsentCallbackSetterPrimaryFactory extends LambdaBase implements Function0 {
   public final VideoPlayComplianceMonitor owner;

   public ConsentCallbackSetterPrimaryFactory(VideoPlayComplianceMonitor owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      return new ConsentCallbackSetterPrimary(this.owner);
   }
}
