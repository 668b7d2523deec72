/*
 * Span lookup where position 0 uses the span count from the revamp experiment config and every
 * other position takes one span.
 */
package app.ui;

import com.ss.android.ugc.aweme.journey.experiment.RevampISExperiment;

public final class RevampSpanCountProvider extends SpanSizeLookup3 {
   @Override
   public final int getSpanSize(int position) {
      if (position == 0) {
         // Ensures the experiment is initialized before its lazy config is read.
         RevampISExperiment.ensureInitialized();
         return ((RevampISExperiment.ExperimentConfig) RevampISExperiment.configLazy.getValue()).spanCount;
      } else {
         return 1;
      }
   }
}
