/*
 * Measurement callback that passes the friends-feed awemes and the response's measurement extra to
 * AdTargetDispatcher under the "homepage_friends" label.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ams.context.MeasurementContext;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedResponse;

import java.util.List;

public final class FriendsMeasurementReporter<T> implements MeasurementCallback {
   public final ValueBox<List<Aweme>> awemes;
   public final FriendsFeedResponse response;

   @Override
   public final void reportMeasurement(MeasurementContext context) {
      // Reads the box at report time, so a list stored into it after construction is the one
      // dispatched.
      AdTargetDispatcher.dispatchAll(context, awemes.element, "homepage_friends", response.measurementExtra);
   }

   public FriendsMeasurementReporter(ValueBox<List<Aweme>> awemes, FriendsFeedResponse response) {
      this.awemes = awemes;
      this.response = response;
   }
}
