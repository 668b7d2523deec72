/*
 * Zero-argument Kotlin function whose invoke returns null; ReliefHolder uses it as a lazy
 * initializer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullProvider extends Lambda implements Function0 {
   public NullProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return null;
   }
}
