/*
 * Zero-argument lambda that always returns a fixed log text saying adaption finished and
 * calculation runs; the static block builds one instance when the class loads.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CalculateLogMessage extends Lambda implements Function0 {
   public static final int index = 0;

   static {
      new CalculateLogMessage();
   }

   public CalculateLogMessage() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return "ScreenAdaptionComponent finish adapt => run calculate.";
   }
}
