/*
 * Parsers for single values in an extra JSON string. Each returns a fallback instead of throwing
 * on bad input.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

import org.json.JSONObject;

public final class ExtraParamsKt {
   public static final boolean parseFullscreen(String extra) {
      boolean fallback = false;
      Object result;
      try {
         // A null extra is parsed as an empty string, which throws, so a null, empty or malformed
         // extra all end as false.
         result = new JSONObject(extra == null ? "" : extra).optBoolean("fullscreen", false);
         Result.constructor_impl(result);
      } catch (Throwable e) {
         result = new ResultFailure(e);
         Result.constructor_impl(result);
      }

      // A failure result becomes null, and null becomes the false fallback.
      Boolean fullscreen = (Boolean) (Result.isFailure_impl(result) ? null : result);
      return fullscreen != null ? fullscreen.booleanValue() : fallback;
   }

   public static final String parseDefaultTracking(String extra) {
      Object result;
      try {
         // A parsed extra without the key gives an empty string. Only unparsable input gives null.
         result = new JSONObject(extra == null ? "" : extra).optString("ame_default_tracking");
         Result.constructor_impl(result);
      } catch (Throwable e) {
         result = new ResultFailure(e);
         Result.constructor_impl(result);
      }

      return (String) (Result.isFailure_impl(result) ? null : result);
   }

   public static final Double performanceGradeOf(AssetsLibData.AssetsItemData item) {
      String realExtra = item.realExtra;
      // The grade is parsed only for a non-empty realExtra. A null or empty one gives null.
      return realExtra != null && realExtra.length() > 0 || false && realExtra != null ? parsePerformanceGrade(realExtra) : null;
   }

   public static final Double parsePerformanceGrade(String extra) {
      // An empty extra is handled like an absent one and returns null.
      if (extra.length() <= 0) {
         extra = null;
      }

      if (extra != null) {
         try {
            JSONObject json = new JSONObject(extra);
            // A key with a non-numeric value gives -1.0. For example,
            // {"ame_performance_grade":3.5} gives 3.5, and a missing key gives null.
            if (json.has("ame_performance_grade")) {
               return json.optDouble("ame_performance_grade", -1.0);
            }
         } catch (Throwable e) {
            // an unparsable extra has no grade
         }
      }

      return null;
   }
}
