/*
 * A zero-argument function object whose invoke returns the Keva repository named
 * "ecommerce_debug_panel" on each call.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DebugPanelKevaRepo extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return Keva.getRepo("ecommerce_debug_panel");
   }

   public DebugPanelKevaRepo() {
      super(0);
   }
}
