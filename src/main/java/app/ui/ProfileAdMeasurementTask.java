/*
 * A callback holding a Kotlin-style result. When it is applied, it dispatches the item list of a
 * successful profile ad response under "others_homepage" with an empty source.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ams.context.MeasurementContext;
import com.ss.android.ugc.aweme.commercialize.profile.impl.ad.CommerceProfileAdResponse;

public final class ProfileAdMeasurementTask<T> implements MeasurementCallback {
   public final Object result;

   public ProfileAdMeasurementTask(Object result) {
      this.result = result;
   }

   @Override
   public final void apply(MeasurementContext context) {
      Object value = this.result;
      // A failed result becomes null, and dispatchAll then receives a null list.
      CommerceProfileAdResponse response = (CommerceProfileAdResponse)(ResultCompat.isFailure_impl(value) ? null : value);
      AdTargetDispatcher.dispatchAll(context, response != null ? response.awemeList : null, "others_homepage", "");
   }
}
