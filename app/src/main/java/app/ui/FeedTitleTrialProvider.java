/*
 * Zero-argument function that reads the feed_title_timestamp_trial string setting from the primary
 * settings provider, passing "v0" along with the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import com.bytedance.ies.abmock.SettingsManager;
import kotlin.jvm.internal.Lambda;

public final class FeedTitleTrialProvider extends Lambda implements Function0 {
   public FeedTitleTrialProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager.getPrimaryProvider().getString(31744, "feed_title_timestamp_trial", "v0", true);
   }
}
