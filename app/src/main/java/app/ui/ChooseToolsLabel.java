/*
 * Supplies a fixed label string on demand: invoke reads no state and returns the same literal
 * every time.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ChooseToolsLabel extends Lambda implements Function0 {
   public ChooseToolsLabel() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return "Choose n tools";
   }
}
