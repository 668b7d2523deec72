/*
 * A callback that holds a list of items and a source string. When a measurement context is
 * applied, it passes both to AdTargetDispatcher.dispatchAll under the fixed label
 * "homepage_follow".
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ams.context.MeasurementContext;

import java.util.List;

public final class FollowMeasurementTask implements MeasurementCallback {
   public final List awemes;
   public final String source;

   public FollowMeasurementTask(List awemes, String source) {
      this.awemes = awemes;
      this.source = source;
   }

   @Override
   public final void apply(MeasurementContext context) {
      AdTargetDispatcher.dispatchAll(context, this.awemes, "homepage_follow", this.source);
   }
}
