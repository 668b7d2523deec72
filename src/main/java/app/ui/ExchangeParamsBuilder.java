/*
 * Adds shared query parameters: landscape_width of 100% only in landscape, and start_timestamp set
 * to the current epoch milliseconds.
 */
package app.ui;

import android.content.Context;

public final class ExchangeParamsBuilder {

  public static void addCommonParams(UrlBuilder uriBuilder, Context context) {
    if (LandscapeChecker2.isLandscape(context)) {
      uriBuilder.addParam("landscape_width", "100%");
    }
    uriBuilder.addLongParam(System.currentTimeMillis(), "start_timestamp");
  }
}
