package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class PerfTrackerFactory extends _0mlQ implements Function0 {
   public PerfTrackerFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Each call builds a new tracker; nothing is cached here.
      return new DataFlowPerfTracker();
   }
}
