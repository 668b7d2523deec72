package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function object whose invoke returns whatever GsonHelper2.INSTANCE.getDefault()
 * yields at the time of each call.
 */
public final class SettingsProvider2 extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return GsonHelper2.INSTANCE.getDefault();
   }

   public SettingsProvider2() {
      super(0);
   }
}
