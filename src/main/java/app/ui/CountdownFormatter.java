/*
 * Turns a banner countdown timer's state into display text and picks the display config for it.
 * findConfig chooses a config from a BannerCountdown by elapsed time, and formatCountdown formats
 * the timer found for a UI identifier according to that config's countdownType. The three
 * formatters are built once at class load and shared.
 */
package app.ui;

import android.content.Context;

import com.bytedance.bddatefmt.BDDateFormat;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerCountdown;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CountdownUiTypeConfig;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class CountdownFormatter {
   public static final BDDateFormat timeFormat;
   public static final BDDateFormat dateFormat;
   public static final SimpleDateFormat gmtTimeFormat;

   public static final String formatCountdown(String uiIdentifier, CountdownUiTypeConfig config, Context context) {
      BannerCountdownTimer countdownTimer = CountdownTracker.getOrCreateTimer(uiIdentifier);
      if (config != null) {
         Integer countdownType = config.countdownType;
         if (countdownType != null) {
            if (countdownType.intValue() == 2) {
               long startThreshold = countdownTimer.startThresholdMs;
               return context.getResources().getString(R.string.hy8, timeFormat.LIZIZ(startThreshold, Locale.getDefault()));
            }

            if (countdownType.intValue() == 3) {
               long startThreshold = countdownTimer.startThresholdMs;
               return dateFormat.LIZIZ(startThreshold, Locale.getDefault());
            }

            if (countdownType.intValue() == 4) {
               // The float division is truncated by the cast, so 129,600,000 ms is 1.5 days and
               // yields 1.
               int days = (int) (countdownTimer.remainingMs / 1000.0F / 60.0F / 60.0F / 24.0F);
               return context.getResources().getQuantityString(R.plurals.gl, days, Integer.valueOf(days));
            }
         }
      }

      // Reached for a null config, a null type or any other type value. 3,723,000 ms prints
      // 01:02:03, and 25 hours wraps to 01:00:00.
      long remaining = countdownTimer.remainingMs;
      return gmtTimeFormat.format(new Date(remaining));
   }

   public static final CountdownUiTypeConfig findConfig(BannerCountdown config, long elapsedMS) {
      List<CountdownUiTypeConfig> uiTypes = config.countdownUIType;
      if (uiTypes != null) {
         for (CountdownUiTypeConfig match : uiTypes) {
            // Partial seconds are dropped and the test is strict: with timeControlSecond 5, 5,999
            // ms fails and 6,000 ms matches. The first match in list order wins.
            if (elapsedMS / 1000 > match.timeControlSecond) {
               return match;
            }
         }

         return null;
      }

      return null;
   }

   static {
      timeFormat = new BDDateFormat("lt");
      dateFormat = new BDDateFormat("lll-Y");
      SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
      // GMT stops the device's offset from shifting the epoch-based Date.
      format.setTimeZone(TimeZone.getTimeZone("GMT"));
      gmtTimeFormat = format;
      new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
   }
}
