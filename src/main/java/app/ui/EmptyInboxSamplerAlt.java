/*
 * Same sampling test as EmptyInboxSampler: invoke returns true only when nextInt(1000) is below
 * emptyInboxMonitorSampleRate.
 */
package app.ui;

import X._0mlQ;
import X._16nH;
import kotlin.jvm.functions.Function0;

public final class EmptyInboxSamplerAlt extends _0mlQ implements Function0 {
   @Override
   public final Object invoke() {
      int roll = _16nH.Default.nextInt(1000);
      DMSessionLoadConfig config = DMSessionLoadConfigHolder.getConfig();
      int sampleRate = config.emptyInboxMonitorSampleRate;
      // The rate is fetched each call; with rate 5, roll 4 yields true and roll 5 yields false.
      return roll < sampleRate;
   }

   public EmptyInboxSamplerAlt() {
      super(0);
   }
}
