/*
 * Kotlin no-argument function object whose invoke always returns the fixed text "[release]".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReleaseLabel extends Lambda implements Function0 {
   public ReleaseLabel() {
      super(0);
   }

   @Override
   public Object invoke() {
      return "[release]";
   }
}
