/*
 * Sampling decision for empty-inbox monitoring: invoke returns true only when nextInt(1000) is
 * below the config's emptyInboxMonitorSampleRate.
 */
package app.ui;

import X._0mlQ;
import X._16nH;
import kotlin.jvm.functions.Function0;

public final class EmptyInboxSampler extends _0mlQ implements Function0 {
   @Override
   public final Object invoke() {
      int roll = _16nH.Default.nextInt(1000);
      DMSessionLoadConfig config = DMSessionLoadConfigHolder.getConfig();
      int sampleRate = config.emptyInboxMonitorSampleRate;
      // The config is read on every call; with rate 5, roll 3 yields true and roll 5 yields false.
      return roll < sampleRate;
   }

   public EmptyInboxSampler() {
      super(0);
   }
}
