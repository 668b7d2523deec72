/*
 * Reads the float setting under assem_component_sample_rate from the primary provider and returns
 * it boxed as a Float; AssemComponentSampleRate wraps an instance in a Lazy, so this runs on first
 * getValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssemComponentSampleRateFetcher extends Lambda implements Function0 {
   public AssemComponentSampleRateFetcher() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getFloat(31744, "assem_component_sample_rate", true, 0.0F);
   }
}
