/*
 * Fetches expand_follow_hotpot_anr as an int for ExpandFollowHotpotAnrLazy, and returns 0 when the
 * provider throws any Exception.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExpandFollowHotpotAnrFetcher extends Lambda implements Function0 {
   public ExpandFollowHotpotAnrFetcher() {
      super(0);
   }

   @Override
   public final Object invoke() {
      int value;
      try {
         value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "expand_follow_hotpot_anr", true);
      } catch (Exception e) {
         value = 0;
      }

      // Boxed to Integer, which callers unbox through Number.
      return value;
   }
}
