/*
 * Measurement callback that passes each measurement context to AdTargetDispatcher.dispatchAll,
 * together with the stored video list, the tag and an empty string.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ams.context.MeasurementContext;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeMeasurementReporter<T> implements MeasurementCallback {
   public final List<Aweme> awemeList;
   public final String tag;

   @Override
   public final void reportMeasurement(MeasurementContext context) {
      AdTargetDispatcher.dispatchAll(context, this.awemeList, this.tag, "");
   }

   public AwemeMeasurementReporter(List<? extends Aweme> awemeList, String tag) {
      // The wildcard list is cast so it can be stored as List<Aweme>; the reference is kept as
      // given.
      this.awemeList = (List<Aweme>) awemeList;
      this.tag = tag;
   }
}
